/*
 * Draws a wine picture loaded from a URL through toAsyncImagePainter. It fills the available
 * height and crops the overflow, just like the picture inside the vertical wine card.
 */
package com.bravilio.ui.composables.blocs.products

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.bravilio.utils.toAsyncImagePainter

/** Picture of a wine at [url], cropped to the card's height. */
@Composable
internal fun WineImageContent(
    url: String?
) {
    // A null url composes nothing, which leaves the surrounding space empty.
    url?.let {
        Image(
            painter = it.toAsyncImagePainter,
            contentDescription = null,
            modifier = Modifier.fillMaxHeight(),
            contentScale = ContentScale.Crop
        )
    }
}
