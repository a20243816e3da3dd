package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.common.models.config.Config
import com.bravilio.models.local.scan.ProductPriceInfo
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Typography
import com.bravilio.utils.convertToDouble
import com.bravilio.utils.PromoBadgeType

@Composable
fun LabelGroup(
    modifier: Modifier = Modifier,
    priceInfo: ProductPriceInfo,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.Top,
    ) {
        val promoTitle = priceInfo.promoTitle
        // A blank title is treated like no title, so no promo label appears.
        if (!promoTitle.isNullOrBlank()) {
            // The BRII badge type gets an orange label with white text; every other type gets
            // yellow with dark text.
            LabelPrice(
                promo = promoTitle,
                promoSubtitle = priceInfo.promoSubtitle,
                backgroundColor = if (priceInfo.promoBadgeType == PromoBadgeType.BRII.value) Color.orange else Color.yellow,
                textColor = if (priceInfo.promoBadgeType == PromoBadgeType.BRII.value) Typography.bold8White else Typography.bold8Dark,
                promoColor = Typography.bold8Red
            )
        }
        // A year of 0 or 1 counts as absent and shows no year label.
        if (priceInfo.year != null && priceInfo.year!! > 1) {
            LabelPrice(
                promo = priceInfo.year.toString(),
                backgroundColor = Color.grayFour,
                textColor = Typography.bold8Dark
            )
        }
        // Empty transparent label, always shown
        LabelPrice(
            promo = "",
            backgroundColor = androidx.compose.ui.graphics.Color.Transparent
        )
    }
}

@Composable
fun PriceAndPromoBlock(
    modifier: Modifier,
    priceInfo: ProductPriceInfo,
    config: Config? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Without a price the price part is skipped, but the promo badge can still show.
        priceInfo.price?.let {
            PricePart(
                modifier = Modifier.align(Alignment.Top),
                it
            )
        }
        // A null promoText2 adds nothing; the two texts are joined before parsing, so the badge
        // depends on their combined value.
        val promoPrice =
            (priceInfo.promoText1 + (priceInfo.promoText2 ?: "")).convertToDouble()
        val promoIcon = config?.getPromoIcon(priceInfo.promoBadgeType)

        // The badge needs both a numeric promo price and a non-blank icon for this badge type, so
        // a null config never shows it.
        if (promoPrice != null && !promoIcon.isNullOrBlank()) {
            PromoBadge(
                modifier = Modifier
                    .height(44.dp)
                    .wrapContentWidth()
                    .padding(start = 14.dp)
                    .align(Alignment.CenterVertically),
                priceInfo = priceInfo,
                config = config,
            )
        }
    }
}
