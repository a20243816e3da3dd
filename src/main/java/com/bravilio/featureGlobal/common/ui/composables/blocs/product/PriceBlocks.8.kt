package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.R
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.convertToPriceFormat
import com.bravilio.utils.noRippleClickable

/**
 * Pill-shaped price label with an optional second text, each with its own style.
 */
@Composable
fun LabelPrice(
    text: String,
    text2: String? = null,
    backgroundColor: Color = Color.Transparent,
    textStyle: TextStyle = Typography.bold8Dark,
    textStyle2: TextStyle = Typography.bold8Dark,
) {
    // Clip comes before background so the fill takes the shape: square top corners, 2dp rounded
    // bottom corners, fixed 19dp height.
    val modifier =
        Modifier
            .clip(RoundedCornerShape(0.dp, 0.dp, 2.dp, 2.dp))
            .wrapContentWidth()
            .height(19.dp)
            .background(backgroundColor)
            .padding(horizontal = Dimension.margin5, vertical = 0.dp)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        Log.d("WAD", "text : $text")
        Log.d("WAD", "text2 : $text2")

        Text(
            text = text,
            modifier = Modifier.wrapContentWidth(),
            style = textStyle,
        )
        if (text2 != null) {
            // The leading space is the only gap between the two texts, since Arrangement.Center
            // adds no spacing.
            Text(
                text = " $text2",
                modifier =
                    Modifier
                        .wrapContentWidth(),
                style = textStyle2,
            )
        }
    }
}

/**
 * Shows a price struck through, and forwards taps on the whole row to onClickInfo.
 */
@Composable
fun RegularPriceBlock(
    modifier: Modifier = Modifier,
    price: Double? = null,
    onClickInfo: () -> Unit = {},
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .noRippleClickable {
                    onClickInfo()
                },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        // A null price renders an empty struck-through Text rather than removing it, so the row
        // keeps its layout; the row stays clickable even then.
        val formattedRegularPrice = price?.convertToPriceFormat() ?: ""

        Text(
            text = formattedRegularPrice,
            style =
                Typography.medium11GrayOne.copy(
                    textDecoration = TextDecoration.LineThrough,
                ),
        )
        // The info icon appears only when there is a price to explain.
        if (price != null) {
            Image(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null,
                modifier =
                    Modifier
                        .height(12.dp)
                        .width(12.dp),
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}
