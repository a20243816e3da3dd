/*
 * Wraps onValueChanged as a one-argument text callback: the field is cast to FieldUser (throwing
 * if it is another type) and the index is always null.
 */
package com.bravilio.featureGlobal.common.ui.composables.forms.user

import com.bravilio.featureGlobal.common.viewmodels.forms.Field
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser

internal class ContentUserTextAction(
    private val onValueChanged: (FieldUser, Any?, Int?) -> Unit,
    private val field: Field
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        onValueChanged(field as FieldUser, newValue, null)
    }
}
