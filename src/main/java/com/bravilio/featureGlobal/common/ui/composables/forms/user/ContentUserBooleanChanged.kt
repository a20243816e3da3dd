package com.bravilio.featureGlobal.common.ui.composables.forms.user

import com.bravilio.featureGlobal.common.viewmodels.forms.Field
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser

/**
 * ValueChanged
 *
 * @property onValueChanged Fonction pour tracer les changements de valeurs des contrôles. Permet d'informer un ou des champs du Formulaire modifié
 * @property field Champ surveillé
 *
 * @constructor ValueChanged
 */
class ContentUserBooleanChanged(private val onValueChanged: (FieldUser, Any?, Int?) -> Unit, private val field: Field): (Boolean) -> Unit {

        /**
         * Invoke
         *
         */
        override fun invoke(value: Boolean) {
            // Throws ClassCastException unless field is a FieldUser. This handler always passes
            // null as the third argument, and the boolean is passed as the value unchanged.
            onValueChanged.invoke(field as FieldUser, value, null)
        }

}
