/*
 * Hides the software keyboard, when a controller is present, before running the supplied close
 * action; a null controller only skips the hide.
 */
package com.bravilio.featureGlobal.shop

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class CloseAfterHidingKeyboard(
  private val keyboardController: SoftwareKeyboardController?,
  private val actionToClose: () -> Unit
) : () -> Unit {
  override fun invoke() {
    keyboardController?.hide()
    actionToClose()
  }
}
