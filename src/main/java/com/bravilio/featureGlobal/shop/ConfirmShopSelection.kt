/*
 * Confirms the current shop choice: when an address is selected, the keyboard is hidden and that
 * address is passed to the selection callback.
 */
package com.bravilio.featureGlobal.shop

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress

internal class ConfirmShopSelection(
  private val selected: MutableState<ShopAddress?>,
  private val keyboardController: SoftwareKeyboardController?,
  private val actionToSelect: (ShopAddress) -> Unit
) : () -> Unit {
  override fun invoke() {
    // With no selection the call does nothing, so neither the keyboard nor the callback is
    // touched.
    selected.value?.let {
      keyboardController?.hide()
      actionToSelect(it)
    }
  }
}
