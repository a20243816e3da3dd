package com.bravilio.featureGlobal.common.ui.composables.forms.user

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.bravilio.featureGlobal.common.models.user.CheckResponse
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserValues
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserViewModel
import com.bravilio.featureGlobal.starter.ui.SignupFragment

/**
 * Holds every state and callback ContentSignupItem needs, so the list content can be passed around as
 * one object. The states are passed through as State objects rather than read values, so
 * ContentSignupItem reads their current values itself.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal class SignupItemsBuilder(
    private val ccuFieldUsers: List<FieldUser>,
    private val emailReadOnly: Boolean,
    private val checkDone: MutableState<Boolean>,
    private val userViewModel: UserViewModel,
    private val context: Context,
    private val fragment: SignupFragment,
    private val userFieldUsers: List<FieldUser>,
    private val ciamDelegate: State<CheckResponse?>,
    private val userCcuSignupDelegate: State<FormUserValues.UserIdentifier>,
    private val keyboardController: SoftwareKeyboardController?,
    private val localFocusManager: FocusManager,
    private val formUserViewModel: FormUserViewModel
) : (LazyListScope) -> Unit {
    /**
     * Each call adds exactly one item. The whole form therefore scrolls and recomposes as one
     * unit, not as a separate item per field.
     */
    override fun invoke(scope: LazyListScope) {
        // The whole signup form is rendered as a single lazy item
        scope.item {
            ContentSignupItem(
                ccuFieldUsers = ccuFieldUsers,
                emailReadOnly = emailReadOnly,
                checkDone = checkDone,
                userViewModel = userViewModel,
                context = context,
                fragment = fragment,
                userFieldUsers = userFieldUsers,
                ciamState = ciamDelegate,
                userCcuSignupState = userCcuSignupDelegate,
                keyboardController = keyboardController,
                localFocusManager = localFocusManager,
                formUserViewModel = formUserViewModel
            )
        }
    }
}
