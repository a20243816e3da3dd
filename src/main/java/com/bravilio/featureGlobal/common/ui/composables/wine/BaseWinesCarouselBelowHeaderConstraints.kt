/*
 * Places a carousel against a given header: aligned to the header's start edge, with its top
 * pulled 85 dp above the header's bottom so it overlaps the header's lower part.
 */
package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BaseWinesCarouselBelowHeaderConstraints(
    private val header: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(references: ConstrainScope) {
        references.top.linkTo(header.bottom, margin = (-85).dp)
        references.start.linkTo(header.start)
    }
}
