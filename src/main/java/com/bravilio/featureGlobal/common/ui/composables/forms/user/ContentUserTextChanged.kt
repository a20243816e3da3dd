package com.bravilio.featureGlobal.common.ui.composables.forms.user

import com.bravilio.featureGlobal.common.viewmodels.forms.Field
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.common.viewmodels.forms.InputType

/**
 * OnTextChanged
 *
 * @property onValueChanged Fonction pour tracer les changements de valeurs des contrôles. Permet d'informer un ou des champs du Formulaire modifié
 * @property field Champ surveillé
 * @property checkEmail Function
 */
class ContentUserTextChanged(private val onValueChanged: (FieldUser, Any?, Int?) -> Unit, private val field: Field, private val checkEmail: ((String) -> Unit)?): (String) -> Unit {

    /**
     * OnTextChanged
     *
     */
    override fun invoke(newText: String) {
        // Every text change is reported first, whatever the field type or email validity, so the
        // form keeps the text even when it fails the email check.
        onValueChanged.invoke(field as FieldUser, newText, null)

        // Pour un champ email, on ne lance la vérification qu'avec un email valide
        if (field.type == InputType.EMAIL && checkFieldEmail(field, newText)) {
            // Skipped when checkEmail is null, so the text still reaches the form without a check.
            checkEmail?.invoke(newText)
        }
    }

}
