/*
 * Paints the wrapped content, then covers its whole bounds with the given brush in Multiply mode,
 * so the content darkens where the brush is opaque.
 */
package com.bravilio.ui.composables.blocs.products

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class GradientOverlayDraw(private val gradient: Brush) : Function1<ContentDrawScope, Unit> {
    override fun invoke(contentDrawScope: ContentDrawScope) {
        contentDrawScope.drawContent() // Draw the image first
        contentDrawScope.drawRect(brush = gradient, blendMode = BlendMode.Multiply) // Apply the gradient overlay
    }
}
