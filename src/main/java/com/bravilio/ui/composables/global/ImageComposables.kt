/*
 * Draws a round color swatch: a plain circle of the given color, size dp across, or with
 * withBorder a white circle with a 2 dp gray ring around a centered colored dot.
 */
package com.bravilio.ui.composables.global

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.bravilio.ui.style.Color

/**
 * The color parameter is written as the full Compose type because Color in this file refers to the
 * app's style object.
 */
@Composable
fun ColorCircle(
    modifier: Modifier = Modifier,
    color: androidx.compose.ui.graphics.Color,
    size: Float = 12f,
    withBorder: Boolean = false
) {
    if (withBorder) {
        // White bordered ring with the colored dot centered inside
        Box(
            modifier = modifier
                .size(size.dp)
                .clip(CircleShape)
                .background(Color.white)
                .border(width = 2.dp, color = Color.grayFour, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The dot stays 19 dp whatever size is, and it starts from a fresh Modifier, so the
            // caller's modifier only reaches the outer circle.
            Box(
                modifier = Modifier
                    .size(19.dp)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    } else {
        Box(
            modifier = modifier
                .size(size.dp)
                .clip(CircleShape)
                .background(color)
        )
    }
}
