/*
 * Constraint block that anchors a composable to its parent's top edge and links its start and end
 * to the parent's sides.
 */
package com.bravilio.featureGlobal.shop

import androidx.constraintlayout.compose.ConstrainScope

internal data object ChoiceShopViewTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
