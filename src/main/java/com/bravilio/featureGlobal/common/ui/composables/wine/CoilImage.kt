package com.bravilio.featureGlobal.common.ui.composables.wine

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Loads [imageUrl] with Coil to fill its parent, showing [placeholder] while it loads and
 * [errorPainter] if it fails.
 */
@Composable
internal fun CoilImage(
    imageUrl: String,
    configuration: Context,
    contentDescription: String?,
    placeholder: Painter,
    errorPainter: Painter,
) {
    AsyncImage(
        model = ImageRequest.Builder(configuration).data(imageUrl).build(),
        contentDescription = contentDescription,
        modifier = Modifier.fillMaxSize(),
        placeholder = placeholder,
        error = errorPainter,
        contentScale = ContentScale.Crop,
    )
}
