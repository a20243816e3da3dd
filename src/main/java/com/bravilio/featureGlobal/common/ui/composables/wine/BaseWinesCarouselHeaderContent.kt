/*
 * Draws a carousel header: a 170 dp image darkened by a left-to-right gradient, with the optional
 * title in white on top. The image and the title are stacked in one Box, with the image first so
 * the title paints over it. The title is centered in the area above an 85 dp strip at the bottom.
 */
package com.bravilio.featureGlobal.common.ui.composables.wine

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
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bravilio.models.Infos
import com.bravilio.ui.style.Typography
import com.bravilio.utils.toAsyncImagePainter

class BaseWinesCarouselHeaderContent(
    private val img: String,
    private val wines: Infos
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val containerModifier = Modifier.fillMaxWidth().wrapContentHeight()

        val imageModifier =
            Modifier.height(170.dp)
                .drawWithCache {
                    // The cache block is rebuilt only when the drawn size changes. The gradient
                    // runs from black50 at the left edge to transparent at the right, across the
                    // full measured width.
                    val gradient =
                        Brush.horizontalGradient(
                            colors = listOf(com.bravilio.ui.style.Color.black50, com.bravilio.ui.style.Color.transparent),
                            startX = 0f,
                            endX = size.width,
                        )

                    // The image is drawn first and the rect is multiplied over it, so the left
                    // side darkens behind the title while the right keeps its colours. Drawing the
                    // rect first would let the image cover it.
                    onDrawWithContent {
                        drawContent()
                        drawRect(gradient, blendMode = BlendMode.Multiply)
                    }
                }

        Box(modifier = containerModifier) {
            // BoxScope.align is only available inside the Box content
            val textModifier =
                Modifier.padding(horizontal = 15.dp)
                    .padding(bottom = 85.dp)
                    .fillMaxSize()
                    .align(Alignment.Center)

            Image(
                painter = img.toAsyncImagePainter,
                modifier = imageModifier,
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )

            // With a null title only the image shows. Long titles stop at two lines and end with
            // an ellipsis.
            wines.title?.let { txt ->
                Text(
                    text = txt,
                    style = Typography.bold18White,
                    maxLines = 2,
                    lineHeight = 25.sp,
                    overflow = TextOverflow.Ellipsis,
                    modifier = textModifier,
                )
            }
        }
    }
}
