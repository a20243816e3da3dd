/*
 * Draws a filled circle of the given color, 12 dp wide by default, as a sized Box clipped to a
 * circle.
 */
package com.bravilio.ui.composables.global

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ColorCircle(
    modifier: Modifier = Modifier,
    color: Color,
    size: Dp = 12.dp,
) {
    // The clip comes before the background so that the fill is cut to the circle instead of
    // filling the whole square.
    Box(
        modifier
            .size(size)
            .clip(CircleShape)
            .background(color)
    )
}
