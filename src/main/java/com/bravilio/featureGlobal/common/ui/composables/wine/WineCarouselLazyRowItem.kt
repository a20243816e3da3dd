package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bravilio.models.Infos

/**
 * The lazy list's item count must match items, or indexing past its end throws.
 */
class WineCarouselLazyRowItem(
    private val items: List<Infos>,
    private val merchantName: String,
    private val onClickInfo: ((info: Infos) -> Unit)?,
    private val onClickItem: ((info: Infos) -> Unit)?
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val info = items[index]

        WineCarouselCard(
            modifier = Modifier,
            merchantName = merchantName,
            // keeps the first, second and fifth fields, clears the others
            carouselInfo = info.infoCard.run { copy(component1(), component2(), null, null, component5(), null) },
            onClickInfo = { onClickInfo?.invoke(info) },
            onClickItem = { onClickItem?.invoke(info) }
        )
    }
}
