/*
 * Renders one merchant's share of the cart as a header naming the merchant, followed by one card
 * per cart item. Each card reports quantity edits and taps back to the CartActivity. Edits go
 * through editQuantity, which builds a request and runs the update on the activity's
 * cartViewModel. Tapping a card opens a scan only for items that have an external wine id.
 */
package com.bravilio.featureGlobal.purchase.ui.cart.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.coroutineScope
import com.google.gson.JsonObject
import com.bravilio.featureGlobal.common.models.purchase.CartItemRequest
import com.bravilio.featureGlobal.common.models.purchase.CartMerchant
import com.bravilio.featureGlobal.common.ui.composables.wine.WineOneCard
import com.bravilio.featureGlobal.purchase.ui.cart.CartActivity
import com.bravilio.featureGlobal.purchase.ui.delivery.composables.PackageSendByHeader
import com.bravilio.models.payment.CartItem
import com.bravilio.ui.style.Dimension
import kotlinx.coroutines.launch

@Composable
fun CartMerchant(
    modifier: Modifier,
    activity: CartActivity,
    merchant: CartMerchant,
) {
    val context = LocalContext.current

    Column(
        modifier = modifier.padding(horizontal = Dimension.margin15),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PackageSendByHeader(
            modifier = Modifier.padding(vertical = Dimension.margin15),
            merchantName = merchant.merchantName
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(Dimension.margin15)
        ) {
            // Items render in list order. An empty list shows only the header.
            for (item in merchant.merchantCartItems) {
                CartMerchantItem(
                    modifier = Modifier,
                    activity = activity,
                    merchant = merchant,
                    item = item
                )
            }
        }
    }
}

@Composable
fun CartMerchantItem(
    modifier: Modifier,
    activity: CartActivity,
    merchant: CartMerchant,
    item: CartItem
) {
    // The card data comes from item.toInfo(), with its cartInfo replaced by item.getCartInfo().
    // The callback's second argument is ignored.
    WineOneCard(infoCard = item.toInfo().infoCard.copy(cartInfo = item.getCartInfo()), onEditQuantity = { quantity: Int, _ ->
        // A quantity of zero or less removes the item, after the user confirms
        if (quantity <= 0) {
            // The edit is passed in as the delete action, so no request is sent unless the dialog
            // invokes it.
            activity.showDeleteDialog(actionDelete = {
                editQuantity(activity, merchant, item, quantity)
            })
        } else {
            editQuantity(activity, merchant, item, quantity)
        }
    }, onClickItem = {
        val externalWineId = item.externalWineId
        if (externalWineId != null) {
            activity.createScanFromWine(
                wineId = externalWineId
            )
        }
    })

}

fun editQuantity(
    activity: CartActivity,
    merchant: CartMerchant,
    item: CartItem,
    quantity: Int
) {
    activity.showProgressDialog()
    // The request carries the new total quantity rather than a change. The line is identified by
    // merchant, capacity and vintage, plus an empty JsonObject.
    val iteMReq = CartItemRequest(
        quantity = quantity,
        merchantId = merchant.merchantId,
        capacityId = item.capacityId,
        vintageId = item.vintageId,
        JsonObject()
    )
    // editQuantity returns before the update finishes. The coroutine is tied to the activity's
    // lifecycle, so it is cancelled when that lifecycle is destroyed.
    activity.lifecycle.coroutineScope.launch {
        activity.cartViewModel.updateCartItem(iteMReq)
    }
}
