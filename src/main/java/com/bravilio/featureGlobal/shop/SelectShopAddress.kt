/*
 * Click action bound to one shop address; invoking it writes that address into the shared selected
 * state and replaces any earlier selection.
 */
package com.bravilio.featureGlobal.shop

import androidx.compose.runtime.MutableState
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress

internal class SelectShopAddress(
  private val address: ShopAddress,
  private val selected: MutableState<ShopAddress?>
) : () -> Unit {
  override fun invoke() {
    selected.value = address
  }
}
