package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.models.local.scan.ProductInfoCard
import com.bravilio.ui.style.Shape

// A single wine card that wraps the shared content card and its click handlers.
@Composable
fun WineOneCard(
    modifier: Modifier = Modifier,
    merchantName: String? = null,
    currentUser: User? = null,
    onClickInfo: (() -> Unit)? = null,
    onClickFavorite: (() -> Unit)? = null,
    openMore: (() -> Unit)? = null,
    onEditQuantity: ((Int, () -> Unit) -> Unit)? = null,
    onClickItem: (() -> Unit)? = null,
    infoCard: ProductInfoCard? = null,
) {
    // The shadow uses the card's shape so it follows the rounded corners. The card is clickable
    // even when onClickItem is null; a tap then does nothing.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 10.dp,
                shape = Shape.roundedCard,
            )
            .clickable { onClickItem?.invoke() },
        shape = Shape.roundedCard,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null infoCard is passed on as null.
            val infoCard2 = infoCard?.copy()

            // Arguments are positional, so they must stay in WineContentCard's parameter order.
            // The info handler is wrapped so the content card always gets a non-null callback,
            // even when onClickInfo is null.
            WineContentCard(
                Modifier,
                merchantName,
                infoCard2,
                currentUser,
                false,
                null,
                onEditQuantity,
                { onClickInfo?.invoke() },
                onClickFavorite,
                openMore,
            )
        }
    }
}
