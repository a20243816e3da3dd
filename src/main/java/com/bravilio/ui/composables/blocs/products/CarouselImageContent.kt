/*
 * Renders a carousel tile: a remote image 170 dp tall, cropped to fit, darkened by a horizontal
 * gradient from GradientOverlayCache, with the item's title drawn over it when one exists. The Box
 * stacks its children in order, so the image is laid out first and the title paints on top of it.
 */
package com.bravilio.ui.composables.blocs.products

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bravilio.models.Infos
import com.bravilio.ui.style.Typography
import com.bravilio.utils.toAsyncImagePainter

@Composable
private fun CarouselImageContent(
    img: String,
    wines: Infos,
) {
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        // drawWithCache rebuilds the gradient brush only when the drawn size changes, not on every
        // frame.
        Image(
            painter = img.toAsyncImagePainter,
            contentDescription = null,
            modifier =
                Modifier
                    .height(170.dp)
                    .drawWithCache(GradientOverlayCache),
            contentScale = ContentScale.Crop,
        )

        // A null title skips the text. The 85 dp bottom padding comes before fillMaxSize, so it
        // shrinks the text's area from below. Longer titles stop at two lines and end with an
        // ellipsis.
        wines.title?.let {
            Text(
                modifier =
                    Modifier
                        .padding(horizontal = 15.dp)
                        .padding(bottom = 85.dp)
                        .fillMaxSize()
                        .align(Alignment.Center),
                text = it,
                style = Typography.medium17White,
                lineHeight = 25.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}
