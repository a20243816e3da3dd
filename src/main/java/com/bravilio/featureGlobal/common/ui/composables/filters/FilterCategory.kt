/*
 * Draws a selectable category tile: a card whose border colour shows selection, an optional
 * cropped image darkened by an overlay, and centred white label text followed by a check icon when
 * selected. The composable keeps no state; taps only call onClick, so the caller must change
 * selected and recompose to update the border and icon.
 */
package com.bravilio.featureGlobal.common.ui.composables.filters

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.toAsyncImagePainter

@Composable
fun TagCategory(
    modifier: Modifier = Modifier,
    text: String? = null,
    image: String? = null,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // Runs on every recomposition, so this debug line repeats whenever the parent recomposes, not
    // only when selection changes.
    Log.d("WAD", "tag category : $selected")
    // With elevation 0 there is no shadow, so the 1dp border (success when selected, grayThree
    // otherwise) is the only visible outline.
    Card(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight(), shape = Shape.roundedCard,
        border = BorderStroke(1.dp, if (selected) Color.success else Color.grayThree),
        elevation = 0.dp) {
        // The click handler sits on this inner Box, so taps anywhere on the image or label reach
        // onClick.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable {
                    onClick()
                },
            contentAlignment = Alignment.TopStart) {
            // Without an image the tile's height comes only from the Row, the label height plus
            // 40dp of vertical padding.
            if (image != null) {
                Image(
                    painter = image.toAsyncImagePainter,
                    contentDescription = null,
                    modifier = Modifier
                        .height(100.dp)
                        .drawWithCache {
                                       // Dark overlay drawn over the image
                                       onDrawWithContent {
                                           // Drawing the content first and the rectangle second
                                           // puts the 20% dark layer on top of the image, which
                                           // helps the white label text read over bright pictures.
                                           drawContent()
                                           drawRect(color = Color.dark, alpha = 0.2f)
                                       }
                        },
                    contentScale = ContentScale.Crop
                )
            }

            // As the Box's later child, the Row is drawn over the image, and align(Center)
            // overrides the Box's TopStart alignment for this child only.
            Row(
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 20.dp)
                    .wrapContentSize()
                    .align(alignment = Alignment.Center), verticalAlignment = Alignment.CenterVertically
            ) {
                if (text != null) {
                    // Long labels are cut to two lines and end in an ellipsis.
                    Text(
                        text = text,
                        modifier = Modifier,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = Typography.medium15White
                    )
                }
                if (selected) {
                    // The padding comes after the 20dp size, so the icon fits in the remaining
                    // 15dp by 20dp area beside the text.
                    Image(
                        painter = painterResource(
                            id = R.drawable.ic_check_ok
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .height(20.dp)
                            .width(20.dp)
                            .padding(start = 5.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
