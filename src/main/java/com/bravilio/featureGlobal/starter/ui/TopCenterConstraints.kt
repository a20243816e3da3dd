/*
 * Constraint block that pins a composable to the parent's top and links both its start and end to
 * the parent, which centres it horizontally.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object TopCenterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
