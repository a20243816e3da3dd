/*
 * Constraint block for the promotion band, built with the picture card's reference: lines the
 * band's bottom up with the card's bottom and spans it between the parent's start and end.
 */
package com.bravilio.ui.composables.blocs.products

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import kotlin.jvm.internal.Lambda

internal class PromoTextConstraints(private val image: ConstrainedLayoutReference)
    : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(receiver: ConstrainScope) {
        with(receiver) {
            bottom.linkTo(image.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
