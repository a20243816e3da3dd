package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.bravilio.models.local.scan.ProductInfoCard
import com.bravilio.ui.style.Shape

// Shadowed, clickable card of fixed width that hosts the wine content card.
@Composable
fun WineCarouselCard(
    modifier: Modifier = Modifier,
    merchantName: String? = null,
    infoCard: ProductInfoCard? = null,
    onClickInfo: (() -> Unit)? = null,
    onClickItem: (() -> Unit)? = null
) {
    // The card is always clickable, so a null onClickItem still takes taps but does nothing.
    // Shadow clips to the rounded shape before clickable, keeping the ripple inside the corners.
    Card(
        shape = Shape.roundedCard,
        modifier = modifier
            .width(230.dp)
            .shadow(
                elevation = 10.dp,
                shape = Shape.roundedCard
            )
            .clickable { onClickItem?.invoke() }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The positional copy depends on ProductInfoCard's constructor order and six-parameter
            // count. A null infoCard stays null. Inner card taps go to onClickInfo, not
            // onClickItem.
            WineContentCard(
                modifier = Modifier,
                merchantName = merchantName,
                // The carousel shows the card without its third, fourth and sixth fields
                infoCard = infoCard?.run { copy(component1(), component2(), null, null, component5(), null) },
                isInCarousel = true,
                onCardClick = {
                    onClickInfo?.invoke()
                }
            )
        }
    }
}
