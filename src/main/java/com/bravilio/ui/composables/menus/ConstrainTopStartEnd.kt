/*
 * Constraint block that pins a composable's top, start and end edges to the matching edges of its
 * parent.
 */
package com.bravilio.ui.composables.menus

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopStartEnd: (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // The bottom edge is left unconstrained, so height comes from content.
        constrainScope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
