/*
 * Constraint block that links an element's top, start and end to the parent's matching edges. This
 * places the element at the top of the parent, between its two side edges.
 */
package com.bravilio.ui.composables.blocs.products

import androidx.constraintlayout.compose.ConstrainScope

private object ParentConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
