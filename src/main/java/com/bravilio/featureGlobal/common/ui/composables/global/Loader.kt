package com.bravilio.featureGlobal.common.ui.composables.global

import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bravilio.ui.style.Color

/**
 * this component renders a circular loader
 * size represents the width of the loader
 */
@Composable
fun CustomLoader(
    modifier: Modifier = Modifier,
    size: Int = 30,
) {
    // Only the width is set from size, so the default of 30 gives a width of 30.dp.
    CircularProgressIndicator(
        modifier = modifier
            .width(size.dp),
        color = Color.primary
    )
}
