/*
 * Draws the shop row for one list index and links it to the shared selection state. The row reads
 * the state to show whether it is highlighted, and on click it writes its own address into that
 * state.
 */
package com.bravilio.featureGlobal.shop

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.ui.composables.blocs.shop.ShopItem

internal class ShopAddressItem(
  private val items: List<ShopAddress>,
  private val selected: MutableState<ShopAddress?>
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    // The index must fall within items; an out-of-range index throws.
    val shopItem: ShopAddress = items[index]
    // Selection is matched with ==, so ShopAddress equality decides which row is highlighted; the
    // city line joins postcode and city with a space, e.g. postcode 1000 and city Lyon give "1000
    // Lyon".
    ShopItem(modifier = Modifier.padding(horizontal = 15.dp, vertical = 5.dp),
      shopName = shopItem.pdrInformation.name,
      shopAddress = shopItem.address,
      shopCity = "${shopItem.postcode} ${shopItem.city}",
      shopDistance = shopItem.distance,
      selected = shopItem == selected.value,
      onclick = SelectShopAddress(shopItem, selected))
  }
}
