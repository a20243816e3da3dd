/*
 * Constraint block that anchors a composable to its parent's bottom edge and links its start and
 * end to the parent's sides.
 */
package com.bravilio.featureGlobal.shop

import androidx.constraintlayout.compose.ConstrainScope

internal data object ChoiceShopViewBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
