/*
 * Routes a fusion form input, with its optional merchant name and merchant id, straight to the
 * fragment's form view model.
 */
package com.bravilio.featureGlobal.starter.ui

import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser

internal class FormInputFusionCallback(
    private val fragment: FusionFragment,
) : (FieldUser, String?, Int?) -> Unit {
    override fun invoke(
        field : FieldUser,
        merchantName: String?,
        merchantId : Int?
    ) {
        fragment.formUserViewModel.onFormInputFusion(field, merchantName, merchantId)
    }
}
