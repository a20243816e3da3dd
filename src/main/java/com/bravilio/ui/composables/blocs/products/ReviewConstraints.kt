/*
 * Constraint block for the rating bubble: lines its top up with the picture card's top and its end
 * with the card's end, so it sits flush in that corner.
 */
package com.bravilio.ui.composables.blocs.products

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import kotlin.jvm.internal.Lambda

internal class ReviewConstraints(private val image: ConstrainedLayoutReference)
    : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(receiver: ConstrainScope) {
        with(receiver) {
            top.linkTo(image.top)
            end.linkTo(image.end)
        }
    }
}
