/*
 * Renders two cart shipping blocks with Jetpack Compose, both stateless and driven only by their
 * arguments. ShippingType turns a SaleShippingType into one line of text in which the title and
 * the price text carry different styles, with the price tinted by an optional color, and then
 * draws an optional price icon. ShippingClickAndCollect puts a thin divider above an optional
 * pickup line and an optional delivery line.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bravilio.models.scan.SaleShippingType
import com.bravilio.ui.style.Color.Companion.dark
import com.bravilio.ui.style.Color.Companion.grayThree
import com.bravilio.ui.style.Dimension.Companion.margin15
import com.bravilio.ui.style.Dimension.Companion.margin5
import com.bravilio.ui.style.Typography.Companion.bold13GrayOne
import com.bravilio.ui.style.Typography.Companion.bold15
import com.bravilio.ui.style.Typography.Companion.regular13GrayOne
import com.bravilio.ui.style.Typography.Companion.regular15Dark
import com.bravilio.utils.makeTextStyles
import com.bravilio.utils.parseColor
import com.bravilio.utils.toAsyncImagePainter

@Composable
fun ShippingType(modifier: Modifier, shippingType: SaleShippingType) {

    val title = shippingType.title;
    val priceText = shippingType.priceText;
    val priceIcon = shippingType.priceIcon;
    val priceColor = shippingType.priceColor;

    // With no priceColor the price falls back to the dark theme color; otherwise the string goes
    // through parseColor and is wrapped in a Compose Color.
    val color = priceColor?.let { Color(it.parseColor()) } ?: dark

    // Both parts must be non-null and non-blank, so a missing title or price hides the whole text
    // row rather than showing half of it.
    if (!title.isNullOrBlank() && !priceText.isNullOrBlank()) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The full string, for example "Standard Free", is passed with pairs that give each
            // substring its style; merge lets the price keep bold15 but take the chosen color.
            Text(
                text = makeTextStyles(
                    "$title $priceText",
                    listOf                    (
                            Pair(
                                title,
                                regular15Dark
                            ),
                            Pair(
                                priceText,
                                bold15.merge(
                                    TextStyle(color = color)
                                )

                            )
                        )
                )
            )
        }
    }

    // The icon sits outside the Row, so it is laid out by whatever calls ShippingType and still
    // appears when the text row is skipped.
    priceIcon?.let { icon ->
        Image(
            painter = icon.toAsyncImagePainter,
            contentDescription = null,
            modifier = Modifier
                .height(22.dp)
                .width(22.dp),
            contentScale = ContentScale.FillHeight,
        )
    }
}


@Composable
fun ShippingClickAndCollect(modifier: Modifier = Modifier, pickup: String? = null, delivery: String? = null) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // The divider is outside the padded Column, so it spans the full width while the text
        // below it is inset by margin15.
        Divider(modifier = Modifier.fillMaxWidth(), color = grayThree, thickness = 0.5.dp)
        Column(
            modifier = Modifier.padding(margin15),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            pickup?.let {
                Text(
                    text = it,
                    textAlign = TextAlign.Start,
                    style = bold13GrayOne
                )
            }
            // Delivery keeps its margin5 top padding even when there is no pickup line above it.
            delivery?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = margin5),
                    style = regular13GrayOne
                )
            }
        }
    }

}
