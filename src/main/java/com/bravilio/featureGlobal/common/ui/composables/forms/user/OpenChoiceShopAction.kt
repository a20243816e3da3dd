/*
 * Passes the field, cast to FieldUser, to onOpenChoiceShop; when no callback is supplied the call
 * does nothing.
 */
package com.bravilio.featureGlobal.common.ui.composables.forms.user

import com.bravilio.featureGlobal.common.viewmodels.forms.Field
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser

internal class OpenChoiceShopAction(
    private val onOpenChoiceShop: ((FieldUser) -> Unit)?,
    private val field: Field
) : () -> Unit {
    override fun invoke() {
        onOpenChoiceShop?.invoke(field as FieldUser)
    }
}
