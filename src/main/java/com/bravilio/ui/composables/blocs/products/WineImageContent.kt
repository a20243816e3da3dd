package com.bravilio.ui.composables.blocs.products

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.bravilio.utils.toAsyncImagePainter

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class WineImageContent(
    private val url: String?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        p2: Int
    ) {
        // Skips recomposition when nothing changed and the composer allows skipping.
        if ((p2 and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null URL draws nothing; no placeholder is shown.
            url?.let {
                Image(
                    painter = it.toAsyncImagePainter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight(),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
