/*
 * Pins an element's top to its parent's top and links both its start and end to the parent, which
 * centres it horizontally.
 */
package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.constraintlayout.compose.ConstrainScope

object BaseWinesCarouselTopStartEndConstraints : (ConstrainScope) -> Unit {

    override fun invoke(references: ConstrainScope) {
        references.top.linkTo(references.parent.top)
        references.start.linkTo(references.parent.start)
        references.end.linkTo(references.parent.end)
    }
}
