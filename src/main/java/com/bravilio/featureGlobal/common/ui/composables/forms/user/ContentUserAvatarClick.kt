package com.bravilio.featureGlobal.common.ui.composables.forms.user

import com.bravilio.featureGlobal.common.viewmodels.forms.Field
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser

/**
 * Content - Action relatives au Formulaire utilisateur
 *
 * @property onClickAvatar Fonction pour ajuster une image à un champ
 * @property field Champ concerné
 *
 * @constructor Content - Action relatives au Formulaire utilisateur
 */
class ContentUserAvatarClick(private val onClickAvatar: ((FieldUser) -> Unit)?, private val field: Field): () -> Unit {

    /**
     * Invoke
     *
     */
    override fun invoke() {
        // Does nothing when onClickAvatar is null, and the cast is then skipped. Otherwise field
        // must be a FieldUser or the cast throws ClassCastException.
        onClickAvatar?.invoke(field as FieldUser)
    }

}
