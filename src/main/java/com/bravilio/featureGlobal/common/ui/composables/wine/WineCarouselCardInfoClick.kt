/*
 * Adapts an optional callback into a click handler that does nothing when the callback is null.
 */
package com.bravilio.featureGlobal.common.ui.composables.wine

class WineCarouselCardInfoClick(private val onClickInfo: (() -> Unit)?) : () -> Unit {
  override fun invoke() {
    onClickInfo?.invoke()
  }
}
