/*
 * A shop-selection callback that takes a shop address and ignores it.
 */
package com.bravilio.featureGlobal.shop

import com.bravilio.featureGlobal.common.models.purchase.ShopAddress

internal data object ChoiceShopViewShopSelected : (ShopAddress) -> Unit {
    override fun invoke(shopAddress: ShopAddress) {}
}
