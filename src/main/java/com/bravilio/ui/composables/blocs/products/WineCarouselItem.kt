/*
 * Renders one carousel entry by taking the item at index from wines and showing it in a
 * BaseWineVertical 260 dp wide. Each nullable handler is wrapped together with that item, so the
 * child gets no-argument callbacks that do nothing when a handler is absent.
 */
package com.bravilio.ui.composables.blocs.products

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bravilio.models.Infos

@Composable
private fun LazyItemScope.WineCarouselItem(
    wines: List<Infos>,
    index: Int,
    actionOriginalPrice: ((Infos) -> Unit)? = null,
    actionPrice: ((Infos) -> Unit)? = null,
    actionOnItem: ((Infos) -> Unit)? = null,
) {
    // index must lie within wines, or the lookup throws.
    val wine = wines[index]

    BaseWineVertical(
        modifier = Modifier.width(260.dp),
        wine = wine,
        actionOriginalPrice = OriginalPriceClick(actionOriginalPrice, wine),
        actionPrice = PriceClick(actionPrice, wine),
        actionOnItem = ItemClick(actionOnItem, wine),
    )
}
