/*
 * Writes a chosen shop into the form field fixed at construction, sending the shop's merchant name
 * as the field value and its merchant id alongside it through onFormInputFusion.
 */
package com.bravilio.featureGlobal.starter.ui

import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser

internal class OpenShopDetailsCallback(
    private val fragment: FusionFragment,
    private val fieldUser: FieldUser,
) : (ShopAddress) -> Unit {

    override fun invoke(shopAddress: ShopAddress) {
        fragment.formUserViewModel.onFormInputFusion(
            fieldUser = fieldUser,
            value = shopAddress.merchantName,
            merchantId = shopAddress.merchantId
        )
    }
}
