package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.bravilio.ui.style.Typography
import com.bravilio.utils.getDecimalPart

// Lays out a price as an integer part, a currency symbol and a decimal part in a row.
@Composable
fun PricePart(
    modifier: Modifier = Modifier,
    price: Double = 0.0,
    integerSize: Int = 55,
    symbolSize: Int = 28,
    decimalSize: Int = 22
) {
    val edouardBoldPrimary = Typography.edouardBoldPrimary

    // Offsets derived from each part's font size
    val textToEmRatio = 0.0946
    val base = integerSize.toDouble()
    val symbolOffset = symbolSize * textToEmRatio / 2
    val decimalOffset = decimalSize * textToEmRatio / 2
    // Box height is the integer size minus one em ratio of it and both part offsets; with the
    // defaults 55 - 5.203 - 1.3244 - 1.0406 ≈ 47.43 dp.
    val symbolYOffset = base - base * textToEmRatio / 2 * 2 - symbolOffset - decimalOffset
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // toInt() truncates toward zero, so 12.99 shows 12.
        Text(
            text = price.toInt().toString(),
            modifier = Modifier.align(Alignment.Top),
            style = Typography.mergeFontSize(edouardBoldPrimary, integerSize),
        )
        // The symbol is pinned to the top and the decimal part to the bottom of this Box, so its
        // height sets the gap between them.
        Box(modifier = Modifier.height(Dp(symbolYOffset.toFloat())),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "€",
                modifier = Modifier
                    .padding(top = Dp(symbolOffset.toFloat()))
                    .align(Alignment.TopStart),
                style = Typography.mergeFontSize(edouardBoldPrimary, symbolSize),
            )
            Text(
                text = "," + price.getDecimalPart(),
                modifier = Modifier
                    .padding(bottom = Dp(decimalOffset.toFloat()))
                    .align(Alignment.BottomStart),
                style = Typography.mergeFontSize(edouardBoldPrimary, decimalSize),
            )
        }
    }
}
