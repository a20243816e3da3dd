/*
 * Constraint block that links an element's top to the header's bottom with a margin of -85 dp, and
 * matches its start edge to the header's start.
 */
package com.bravilio.ui.composables.blocs.products

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class HeaderBelowConstraints(private val header: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(header.bottom, margin = (-85).dp)
        constrainAs.start.linkTo(header.start)
    }
}
