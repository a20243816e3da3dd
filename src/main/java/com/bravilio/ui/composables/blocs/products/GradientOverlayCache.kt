/*
 * Builds the draw cache for the carousel image. For each size, it makes a horizontal brush running
 * from black50 at x = 0 to transparent at the full width, and hands it to GradientOverlayDraw,
 * which paints it.
 */
package com.bravilio.ui.composables.blocs.products

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush
import com.bravilio.ui.style.Color

internal object GradientOverlayCache : Function1<CacheDrawScope, DrawResult> {
    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
        val gradient =
            Brush.horizontalGradient(
                colors = listOf(Color.black50, Color.transparent),
                startX = 0f,
                endX = cacheDrawScope.size.width,
            )

        return cacheDrawScope.onDrawWithContent(GradientOverlayDraw(gradient))
    }
}
