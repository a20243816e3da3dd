package com.bravilio.ui.composables.global

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** Picture loaded from [data] (an address or a file) and scaled by [contentScale]. */
@Composable
fun ImageEngine(
    modifier: Modifier = Modifier,
    data: Any?,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit
) {
    AsyncImage(model = data, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}
