/*
 * Constraint block for the picture card: pins its top to the parent's top and centres it between
 * the parent's start and end.
 */
package com.bravilio.ui.composables.blocs.products

import androidx.constraintlayout.compose.ConstrainScope

import kotlin.jvm.internal.Lambda

internal object ImageConstraints : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(receiver: ConstrainScope) {
        with(receiver) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
