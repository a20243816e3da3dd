package com.bravilio.featureGlobal.shop

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.AbstractActivity

internal class ChoiceShopListContent(
    private val currentActivity: AbstractActivity?,
    private val shopsList: MutableState<List<ShopAddress>?>,
    private val context: Context,
    private val location: MutableState<BraviLioLocation?>,
    private val selected: MutableState<ShopAddress?>
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val shops = this.shopsList.value
        // Null and empty lists both render a single empty-state item. The list is also empty while
        // the fetch runs, so the dialog is left to ChoiceShopView, which hides it when the fetch ends.
        if (shops.isNullOrEmpty()) {
            scope.item {
                EmptyLocationMessage(context, location)(this)
            }
        } else {
            // Dismissed only once shops exist, so loading stays visible until there is something
            // to list.
            this.currentActivity?.hideProgressDialog()
            scope.item {
                NearShopsTitle(context)(this)
            }
            val currentShops = this.shopsList.value!!
            scope.items(currentShops.size) { index ->
                ShopAddressItem(currentShops, selected)(this, index)
            }
        }
    }
}
