package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bravilio.models.Infos

/**
 * One card of a wine carousel row: the wine's card without its third, fourth and sixth fields;
 * its info and card clicks report this wine.
 */
@Composable
fun WineCarouselItem(
    info: Infos,
    merchantName: String?,
    onClickInfo: ((info: Infos) -> Unit)?,
    onClickItem: ((info: Infos) -> Unit)?
) {
    WineCarouselCard(
        modifier = Modifier,
        merchantName = merchantName,
        // keeps the first, second and fifth fields, clears the others
        infoCard = info.infoCard.run { copy(component1(), component2(), null, null, component5(), null) },
        onClickInfo = { onClickInfo?.invoke(info) },
        onClickItem = { onClickItem?.invoke(info) }
    )
}
