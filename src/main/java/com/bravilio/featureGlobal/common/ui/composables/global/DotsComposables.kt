/*
 * Draws a row of small dots, count taken from number and spacing from Dimension.margin5. Only the
 * first dot is dark and the rest are light grey, so the highlighted position never moves.
 */
package com.bravilio.featureGlobal.common.ui.composables.global

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bravilio.ui.composables.global.ColorCircle
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension

@Composable
fun DotsGalleryComposable(
    modifier: Modifier,
    number: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimension.margin5),
        verticalAlignment = Alignment.Top
    ) {
        // The range is half-open, so number 3 gives i = 0, 1, 2, while zero or a negative number
        // draws no dots.
        for (i in 0..< number) {
            ColorCircle(
                modifier = Modifier,
                color = if (i == 0) Color.dark else Color.grayThree,
                size = 6f,
            )
        }
    }
}
