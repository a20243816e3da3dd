/*
 * Constraint block, shared as a single object, that links all four edges of an element to the
 * matching edges of its parent, so the element spans the parent.
 */
package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.constraintlayout.compose.ConstrainScope

internal object WineRatingBlocRootConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
