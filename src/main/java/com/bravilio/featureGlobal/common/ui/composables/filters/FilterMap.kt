/*
 * Draws a selectable filter tag as a bordered card, with an optional image above an optional
 * centered label. The caller owns the selection state, which only changes the colors and adds a
 * check icon. A tap is passed up through onClick, so the caller must flip selected for the card to
 * change.
 */
package com.bravilio.featureGlobal.common.ui.composables.filters

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

/**
 * Both text and image may be null; with neither given, the card still shows its border around an
 * empty 25dp label row.
 */
@Composable
fun TagMap(
    modifier: Modifier = Modifier,
    text: String? = null,
    image: String? = null,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // The border color is the only card-level sign of selection: success when selected, grayThree
    // otherwise. Elevation is zero, so the border alone outlines the card.
    Card(
        modifier = modifier
            .fillMaxWidth().wrapContentHeight()
        , shape = Shape.roundedCard,
        elevation = 0.dp,
        border = BorderStroke(1.dp, if (selected) Color.success else Color.grayThree),
    ) {
        // The clickable is on the inner Box, which fills the card's width, so taps on both the
        // image and the label rows reach onClick.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { onClick() },
            contentAlignment = Alignment.TopStart
        ) {
            Column {
                // When image is null, the whole gray row is skipped and the card shrinks to the
                // label row.
                if (image != null) {
                    Row(
                        modifier = Modifier
                            .background(Color.grayFour)
                            .fillMaxWidth().wrapContentHeight()
                            .padding(top = 10.dp, bottom = 4.dp),
                    ) {
                        // The height is fixed at 125dp and ContentScale.Fit scales the image to
                        // fit inside it, so images of different shapes keep the same card height
                        // against the grayFour background.
                        Image(
                            painter = image.toAsyncImagePainter,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(125.dp)
                            ,
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .height(25.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    if (text != null) {
                        // softWrap is false, so the label stays on one line and ends in an
                        // ellipsis when it is too wide for the row.
                        Text(
                            text,
                            modifier = Modifier,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 2,
                            style = if (selected) Typography.medium15Success else Typography.medium15Dark,
                        )
                    }
                    if (selected) {
                        // The 5dp start padding is applied inside the 20dp box, so the icon itself
                        // is drawn in 15dp of width, spaced off the label.
                        Image(
                            painter = painterResource(id = R.drawable.ic_check_ok),
                            contentDescription = null,
                            modifier = Modifier
                                .height(20.dp)
                                .width(20.dp)
                                .padding(start = 5.dp),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            }
        }
    }
}
