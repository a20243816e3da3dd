/*
 * Cached draw logic that paints the content, then darkens it with a vertical gradient from
 * transparent at the top to black50 at the bottom.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import com.bravilio.ui.style.Color

internal object GradientOverlay : (CacheDrawScope) -> DrawResult {
    override fun invoke(drawScope: CacheDrawScope): DrawResult {
        // The brush is built in the cache phase, so it is rebuilt only when the size changes, and
        // endY always matches the current height.
        val gradient = Brush.verticalGradient(
            colors = listOf(
                Color.transparent,
                Color.black50
            ),
            startY = 0f,
            endY = drawScope.size.height
        )
        return drawScope.onDrawWithContent {
            // The content is drawn first so that the Multiply rect darkens the pixels already
            // there instead of covering them.
            drawContent()
            drawRect(
                brush = gradient,
                blendMode = BlendMode.Multiply
            )
        }
    }
}
