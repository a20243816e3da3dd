/*
 * Starts signup validation: it shows the progress dialog, hides the keyboard, merges the CCU and
 * user field lists, decides whether the form is a creation, and hands everything to validateForm.
 * validateForm also receives two callbacks: SignupCheckDoneAction marks checkDone and hides the
 * progress dialog, and SignupCheckUsernameAction delegates username availability checks to
 * starterActivity.checkUsername.
 */
package com.bravilio.featureGlobal.common.ui.composables.forms.user

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.bravilio.featureGlobal.common.models.user.CheckResponse
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.starter.ui.SignupFragment

@OptIn(ExperimentalComposeUiApi::class)
internal class SignupValidateAction(
    private val fragment: SignupFragment,
    private val keyboardController: SoftwareKeyboardController?,
    private val ccuFieldUsers: List<FieldUser>,
    private val userFieldUsers: List<FieldUser>,
    private val isCreation: Boolean?,
    private val onValidate: () -> Unit,
    private val ciamDelegate: State<CheckResponse?>,
    private val checkDone: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        fragment.showProgressDialog()
        keyboardController?.hide()
        // The CCU fields come first in the combined list, followed by the user fields.
        val fields = ccuFieldUsers + userFieldUsers
        // Without an explicit flag, a lite-only or missing CIAM account is handled as a creation
        val isCreationForm = isCreation ?: (ciamDelegate.value?.liteOnly ?: true)
        // For example, a null isCreation with liteOnly false gives false, and a null CIAM state
        // gives true.
        validateForm(
            fields,
            isCreationForm,
            onValidate,
            SignupCheckDoneAction(checkDone, fragment),
            SignupCheckUsernameAction(fragment)
        )
    }
}

internal class SignupCheckDoneAction(
    private val checkDone: MutableState<Boolean>,
    private val fragment: SignupFragment
) : () -> Unit {
    /**
     * Hides the progress dialog that SignupValidateAction.invoke showed before validation began.
     */
    override fun invoke() {
        checkDone.value = true
        fragment.hideProgressDialog()
    }
}

internal class SignupCheckUsernameAction(
    private val fragment: SignupFragment
) : (String, () -> Unit, () -> Unit) -> Unit {
    override fun invoke(username: String, alreadyUseCallback: () -> Unit, isFreeCallback: () -> Unit) {
        fragment.starterActivity.checkUsername(username, alreadyUseCallback, isFreeCallback)
    }
}
