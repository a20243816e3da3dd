/*
 * Constraint block that pins a composable's bottom to the top of the given reference and its start
 * to the parent's start.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CtaBottomConstraints(
    private val cta: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        // No top or end link is set, so the element has no constraint on those sides.
        constrainScope.bottom.linkTo(cta.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
