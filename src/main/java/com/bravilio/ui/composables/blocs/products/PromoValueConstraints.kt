/*
 * Constraint block for the promotion badge, built with the picture card's reference: places it
 * near the card's top-start corner, 5dp down from the card's top and 3dp in from its start.
 */
package com.bravilio.ui.composables.blocs.products

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import kotlin.jvm.internal.Lambda

internal class PromoValueConstraints(private val image: ConstrainedLayoutReference)
    : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(receiver: ConstrainScope) {
        with(receiver) {
            top.linkTo(image.top, 5.dp)
            start.linkTo(image.start, 3.dp)
        }
    }
}
