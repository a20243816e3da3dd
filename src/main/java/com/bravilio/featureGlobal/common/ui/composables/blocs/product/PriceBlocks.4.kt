package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.common.models.config.Config
import com.bravilio.models.local.scan.ProductPriceInfo
import com.bravilio.ui.style.Typography
import com.bravilio.utils.PromoBadgeType
import com.bravilio.utils.PromoSymbolType
import com.bravilio.utils.toAsyncImagePainter

// Promo badge: draws an optional promo icon and the promo texts
// for a product's price.
@Composable
fun PromoBadge(
    modifier: Modifier = Modifier,
    priceInfo: ProductPriceInfo,
    config: Config? = null
) {
    // Only the BRII badge type gets white text; every other value, null included, gets blue.
    val isWhite = priceInfo.promoBadgeType == PromoBadgeType.BRII.value
    val text1Style = if (isWhite) Typography.edouardBold22White else Typography.edouardBold22Blue
    val text2Style = if (isWhite) Typography.edouardBold8White else Typography.edouardBold8Blue
    val symbolTextStyle = if (isWhite) Typography.edouardBold10White else Typography.edouardBold10Blue
    // A missing symbol type falls back to the euro layout.
    val promoSymbolType = priceInfo.promoSymbolType ?: PromoSymbolType.EURO

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Nothing is drawn behind the texts when config is null or has no icon for this badge
        // type; declared first, the icon sits underneath the Row.
        config?.getPromoIcon(priceInfo.promoBadgeType)?.let {

            Image(
                modifier = Modifier
                    .height(44.dp)
                    .width(44.dp)
                    .align(Alignment.Center),
                painter = it.toAsyncImagePainter(),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
        }
        Row(
            modifier = Modifier
                .height(22.dp)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // The minus is drawn on its own at 12 size, then the main text follows with every
            // hyphen removed, so "-30" renders as a small "-" beside a large "30".
            if (priceInfo.promoText1?.contains("-") == true)
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = "-",
                    style = if (isWhite) Typography.edouardBold12White else Typography.edouardBold12Blue
                )
            priceInfo.promoText1?.replace("-", "")?.let { text ->
                Text(
                    modifier = Modifier.align(Alignment.Top),
                    text = text,
                    style = text1Style
                )
            }

            // The symbol is pinned to the top and the second text to the bottom of this 22dp box,
            // so they stack beside the main text.
            Box(
                modifier = Modifier
                    .padding(top = 3.dp, bottom = 1.dp)
                    .height(22.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Any symbol type other than EURO or PERCENT draws neither a symbol nor the second
                // text.
                when (promoSymbolType) {
                    PromoSymbolType.EURO -> {

                        Text(
                            modifier = Modifier.align(Alignment.TopStart),
                            text = "€",
                            style = symbolTextStyle
                        )
                        priceInfo.promoText2?.let { text ->
                            Text(
                                modifier = Modifier.align(Alignment.BottomStart),
                                text = text,
                                style = text2Style
                            )
                        }
                    }

                    PromoSymbolType.PERCENT -> {
                        Text(
                            modifier = Modifier.align(Alignment.TopStart),
                            text = "%",
                            style = symbolTextStyle
                        )
                        priceInfo.promoText2?.let { text ->
                            if (text.isNotBlank() && text != "00") {
                                Text(
                                    modifier = Modifier.align(Alignment.BottomStart),
                                    text = text,
                                    style = text2Style
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
