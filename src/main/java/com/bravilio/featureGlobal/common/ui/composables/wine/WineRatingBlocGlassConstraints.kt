/*
 * Constraint block that pins all four edges of an element to those of the given glass reference,
 * so the element overlays it exactly; instances holding the same reference compare equal.
 */
package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal data class WineRatingBlocGlassConstraints(val glass: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(glass.start)
        constrainAs.end.linkTo(glass.end)
        constrainAs.top.linkTo(glass.top)
        constrainAs.bottom.linkTo(glass.bottom)
    }
}
