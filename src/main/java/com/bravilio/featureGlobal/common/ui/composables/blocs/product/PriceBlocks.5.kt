package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.common.ui.composables.blocs.cart.ShippingClickAndCollect
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.models.scan.SaleShippingType
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension

// Shipping block of the product price section: a list of selectable shipping options,
// each showing its pickup, delivery and merchant details once chosen.
@Composable
fun ShippingBlock(
    modifier: Modifier,
    activity: AbstractActivity?,
    cartViewModel: CartViewModel,
    shippingTypes: List<SaleShippingType>? = null,
) {
    // Collected as state so that a tap, which calls setShippingType, recomposes every card and
    // moves the expanded details to the chosen option.
    val selectedShippingType by cartViewModel.shippingType.collectAsState()

    Column(
        modifier = Modifier
            .background(color = Color.grayThree)
            .fillMaxWidth()
            .padding(all = Dimension.margin15),
        verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null list renders an empty gray column.
        shippingTypes?.forEach { shipping ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { cartViewModel.setShippingType(shipping) },
                shape = RoundedCornerShape(10.dp),
                backgroundColor = androidx.compose.ui.graphics.Color.White,
                elevation = 0.dp,
                content = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The selector row needs both a title and a price text; without them the
                        // card stays clickable but shows no selector.
                        if (shipping.title.isNullOrBlank().not() && shipping.priceText.isNullOrBlank().not()) {
                            ShippingSelector(
                                Modifier.padding(15.dp),
                                shipping,
                                selected = (shipping.shippingType == selectedShippingType?.shippingType),
                            )
                        }

                        // Selection is matched on the shippingType field, not the whole object.
                        // Entries sharing a type expand together, and an entry with a null type
                        // counts as selected while nothing is selected.
                        if (shipping.shippingType == selectedShippingType?.shippingType) {
                            // Both branches render the same block, so it shows when either pickup
                            // or delivery is non-blank. Both values are passed even if one is
                            // blank.
                            when {
                                shipping.pickup.isNullOrBlank().not() -> ShippingClickAndCollect(
                                    click = shipping.pickup,
                                    collect = shipping.delivery
                                )

                                shipping.delivery.isNullOrBlank().not() -> ShippingClickAndCollect(
                                    click = shipping.pickup,
                                    collect = shipping.delivery
                                )

                                else -> {}
                            }

                            // Shown only when the list is non-null and non-empty, which is what
                            // lets the !! below pass.
                            shipping.deliveryTypes?.isNotEmpty()
                                .takeIf { it == true }
                                ?.let {
                                    ShippingDelivery(deliveryTypes = shipping.deliveryTypes!!)
                                }

                            // Needs both the sale details and the merchant name; the terms URL may
                            // be null.
                            if (shipping.merchantSaleDetails.isNullOrBlank().not()
                                && shipping.merchantName.isNullOrBlank().not()
                            ) {
                                ShippingMerchant(
                                    activity,
                                    shipping.merchantSaleDetails!!,
                                    shipping.merchantName!!,
                                    shipping.merchantGtcUrl
                                )
                            }
                        }
                    }
                }
            )
        }
    }
}
