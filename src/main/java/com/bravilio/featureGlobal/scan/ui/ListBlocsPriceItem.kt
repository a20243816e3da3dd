/*
 * Renders the price section as a top-aligned column: labels first, then the price block whose info
 * icon opens the regular-price dialog, then shipping options when there are any. The same
 * ProductPriceInfo feeds all three parts. The activity supplies both the dialog and the cart view
 * model that the shipping block uses.
 */
package com.bravilio.featureGlobal.scan.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bravilio.featureGlobal.common.ui.composables.blocs.product.LabelGroup
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.PriceBlock
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.ShippingBlock
import com.bravilio.models.local.scan.ProductPriceInfo
import com.bravilio.ui.style.Dimension

internal class ListBlocsPriceItem(
    private val priceInfo: ProductPriceInfo,
    private val activity: ProductActivity
) {
    /**
     * Invoked as a composable, so it must run inside a composition.
     */
    @Composable
    operator fun invoke() {
        val saleShipping = priceInfo
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Labels au-dessus du bloc prix
            LabelGroup(
                modifier = Modifier.padding(start = Dimension.margin15),
                priceInfo = saleShipping
            )
            // Top padding is margin0 and bottom padding is margin15, which spaces the price block
            // from whatever follows.
            PriceBlock(
                modifier = Modifier
                    .padding(horizontal = Dimension.margin15)
                    .padding(top = Dimension.margin0, bottom = Dimension.margin15),
                priceInfo = saleShipping,
                onClickInfo = ListBlocsPriceInfoAction(saleShipping, activity)
            )
            // A null list and an empty list both hide the shipping block.
            if (!saleShipping.saleShippingTypes.isNullOrEmpty()) {
                ShippingBlock(
                    modifier = Modifier,
                    activity,
                    activity.cartViewModel,
                    saleShipping.saleShippingTypes
                )
            }
        }
    }
}
