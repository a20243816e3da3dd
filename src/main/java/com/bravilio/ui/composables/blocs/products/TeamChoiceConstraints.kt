/*
 * Constraint block for the team's-choice heart: its top sits 6dp below the bottom of the reference
 * passed as rating, which BaseWineVerticalContent fills with the rating bubble's reference. Its
 * end sits 2dp inside the picture card's end.
 */
package com.bravilio.ui.composables.blocs.products

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import kotlin.jvm.internal.Lambda

internal class TeamChoiceConstraints(
        private val rating: ConstrainedLayoutReference,
        private val image: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(receiver: ConstrainScope) {
        with(receiver) {
            top.linkTo(rating.bottom, 6.dp)
            end.linkTo(image.end, 2.dp)
        }
    }
}
