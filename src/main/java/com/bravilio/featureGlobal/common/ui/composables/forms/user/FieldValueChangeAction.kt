/*
 * Forwards a changed value to formUserViewModel.onFormInputUserSignup; null values are dropped,
 * the index is ignored, and a non-String value throws ClassCastException.
 */
package com.bravilio.featureGlobal.common.ui.composables.forms.user

import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserViewModel

internal class FieldValueChangeAction(
    private val formUserViewModel: FormUserViewModel
) : (FieldUser, Any?, Int?) -> Unit {
    override fun invoke(field: FieldUser, value: Any?, index: Int?) {
        value?.let { formUserViewModel.onFormInputUserSignup(field, it as String) }
    }
}
