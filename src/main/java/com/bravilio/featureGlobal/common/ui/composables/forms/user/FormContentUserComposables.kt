package com.bravilio.featureGlobal.common.ui.composables.forms.user

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.lazy.LazyListScope
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.CheckResponse
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.composables.forms.FormInput
import com.bravilio.featureGlobal.common.ui.composables.forms.FormSelectBox
import com.bravilio.featureGlobal.common.ui.composables.forms.FormSelector
import com.bravilio.featureGlobal.common.ui.composables.forms.ContentCommon
import com.bravilio.featureGlobal.common.ui.composables.forms.checkField
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserValues
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserViewModel
import com.bravilio.featureGlobal.common.viewmodels.forms.InputType
import com.bravilio.featureGlobal.starter.ui.InvitedModeFragment
import com.bravilio.featureGlobal.starter.ui.SignupFragment
import com.bravilio.ui.composables.global.PrimaryButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension

@Composable
internal fun ContentUser(
    modifier: Modifier,
    activity: BasicActivity? = null,
    fieldUsers: List<FieldUser>,
    emailReadOnly: Boolean = false,
    check: MutableState<Boolean> = mutableStateOf(false),
    showInfos: Boolean = false,
    allSizeHeight: Boolean = false,
    isCreation: Boolean? = null,
    userViewModel: UserViewModel? = null,
    checkEmail: ((String) -> Unit)? = null,
    checkUsername: ((String, () -> Unit, () -> Unit) -> Unit)? = null,
    onClickLostPassword: (() -> Unit)? = null,
    onClickAvatar: ((FieldUser) -> Unit)? = null,
    onOpenChoiceShop: ((FieldUser) -> Unit)? = null,
    onValueChanged: ((FieldUser, Any?, Int) -> Unit)?,
    validateText: String? = null,
    secondaryText: String? = null,
    bringIntoViewRequester: BringIntoViewRequester? = null,
    onValidate: (() -> Unit)? = null,
) {
    // Keeps the state received on the first composition
    val checkDone = remember { check }
    // Null when no view model is given, which ContentFusion allows.
    val usernameResponse = userViewModel?.usernameResponse?.collectAsState()?.value
    val ciam = userViewModel?.ciam?.collectAsState()?.value
    // Lite-only (or unknown) accounts show the secondary text when one is given
    val tertiaryText = if (ciam == null || ciam.liteOnly) {
        // A blank secondary text falls back to validateText. In ContentFusion, a lite-only or
        // unknown account shows the create label, otherwise the link label.
        secondaryText?.takeIf { it.isNotBlank() } ?: validateText
    } else {
        validateText
    }

    ContentCommon(
        modifier = modifier,
        fields = fieldUsers,
        bringIntoViewRequester = bringIntoViewRequester,
        allSizeHeight = allSizeHeight,
        primaryButtonText = tertiaryText,
        onValidate = {
            onValidate?.let {
                // Validation only happens when onValidate is supplied. Without one, as in
                // ContentCommunications, the validate click does nothing. An unset isCreation is
                // derived from the account the same way as the button label.
                validateForm(
                    fieldUsers = fieldUsers,
                    isCreation = isCreation ?: (ciam == null || ciam.liteOnly),
                    checked = { checkDone.value = true },
                    checkUsername = checkUsername,
                    onValidate = it
                )
            }
        }
    ) { field, actions, imeAction ->
        when (field.type) {
            InputType.SHOP -> FormSelector(
                field = field,
                checkDone = checkDone.value,
                showInfos = showInfos,
                onClick = remember(onOpenChoiceShop, field) {
                    {
                        onOpenChoiceShop?.invoke(field as FieldUser)
                    }
                }
            )
            InputType.DATE -> FormInput(
                modifier = Modifier,
                field = field,
                checkDone = checkDone.value,
                showInfos = showInfos,
                keyboardActions = actions,
                imeAction = imeAction,
                onValueChanged = remember(onValueChanged, field) {
                    { value ->
                        onValueChanged?.invoke(field as FieldUser, value, 0)
                    }
                }
            )
            InputType.TAGS -> FormSelectBox(
                field = field,
                checkDone = checkDone.value,
                onClick = remember(onValueChanged, field) {
                    { value ->
                        onValueChanged?.invoke(field as FieldUser, value, 0)
                    }
                }
            )
            // Only the string "true" selects the choice. A Boolean true stored in value does not
            // match.
            InputType.RADIOBUTTON -> FormCGURadioButton(
                activity = activity,
                fieldUser = field as FieldUser,
                checkDone = checkDone.value,
                selected = field.value == true.toString(),
                onValueChanged = { fieldUser, value, extra -> onValueChanged?.invoke(fieldUser, value, extra ?: 0) }
            )
            InputType.AVATAR -> FormAvatar(
                avatar = field.value as String?,
                isDefault = field.value == activity?.preferenceManager?.config?.images?.randomAvatar,
                onClick = remember(onClickAvatar, field) {
                    {
                        onClickAvatar?.invoke(field as FieldUser)
                    }
                }
            )
            InputType.TOGGLE -> FormOptin(
                modifier = Modifier,
                fieldUser = field as FieldUser,
                onClick = remember(onValueChanged, field) {
                    { value ->
                        onValueChanged?.invoke(field, value, 0)
                    }
                }
            )
            else -> {
                // A read-only email field is not rendered at all, rather than shown disabled.
                if(field.type==InputType.EMAIL && emailReadOnly){
                }else {
                    FormInput(
                        modifier = Modifier,
                        field = field,
                        checkDone = checkDone.value,
                        isPasswordCreation = isCreation ?: (ciam == null || ciam.liteOnly),
                        showInfos = showInfos,
                        usernameError = usernameResponse != null,
                        keyboardActions = actions,
                        imeAction = imeAction,
                        onClickLostPassword = onClickLostPassword,
                        onValueChanged = remember(onValueChanged, field, checkEmail) {
                            { value ->
                                onValueChanged?.invoke(field as FieldUser, value, 0)
                                // The value is reported before the email check runs, and it must
                                // be a String or the cast throws.
                                if (field.type == InputType.EMAIL) checkEmail?.invoke(value as String)
                            }
                        }
                    )
                }
            }
        }
    }
}


/**
 * True when checkField returns null or blank for every field. An empty list is therefore valid.
 */
fun checkFields(fieldUsers: List<FieldUser>, isPasswordCreation: Boolean = false): Boolean = fieldUsers.none { !checkField(field = it, isPasswordCreation = isPasswordCreation).isNullOrBlank() }


/**
 * Null or blank is rejected. Without a regex, any non-blank value passes.
 */
fun checkFieldEmail(fieldUser: FieldUser, value: String?): Boolean {
    if (value.isNullOrBlank()) return false
    else if (fieldUser.regex != null) {
        // Regex.matches needs the whole value to match, so a match inside a longer string still
        // fails.
        if (!fieldUser.regex!!.matches(value)) return false
    }
    return true
}

@Composable
fun ContentLogin(
    modifier: Modifier,
    fieldUsers: List<FieldUser>,
    bringIntoViewRequester: BringIntoViewRequester,
    onClickLostPassword: () -> Unit,
    onValueChanged: (FieldUser, Any?, Int) -> Unit,
    onValidate: () -> Unit
) {
    val context = LocalContext.current
    // Login never applies creation password rules, whatever the account state.
    ContentUser(
        modifier = Modifier
            .padding(horizontal = Dimension.margin15, vertical = 0.dp)
            .then(other = modifier),
        fieldUsers = fieldUsers,
        isCreation = false,
        onClickLostPassword = onClickLostPassword,
        onValueChanged = onValueChanged,
        validateText = context.getString(R.string.to_continue),
        bringIntoViewRequester = bringIntoViewRequester,
        onValidate = remember(onValidate) {
            {
                onValidate()
            }
        },
    )
}

@Composable
fun ContentSignup(
    fragment: SignupFragment,
    ccuFieldUsers: List<FieldUser>,
    userFieldUsers: List<FieldUser>,
    emailReadOnly: Boolean,
    isCreation: Boolean? = null,
    formUserViewModel: FormUserViewModel,
    userViewModel: UserViewModel,
    onValidate: () -> Unit
) {
    val context = LocalContext.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Shared between the list and the button, so a failed submit flags fields inside the
    // LazyColumn.
    val check = remember { mutableStateOf(false) }
    val ciam: CheckResponse? by userViewModel.ciam.collectAsState()
    val userCcuSignup: FormUserValues.UserIdentifier? by formUserViewModel.getUserCcuSignup().collectAsState()
    val constraints = contentSignupTitleConstraints

    ConstraintLayout(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        val (title, btn) = createRefs()
        Column(
            Modifier.constrainAs(title, constraints),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(
                modifier = Modifier.background(Color.grayFour),
                content = contentSignupLazyColumn(
                    ccuFieldUsers = ccuFieldUsers,
                    emailReadOnly = emailReadOnly,
                    check = check,
                    userViewModel = userViewModel,
                    context = context,
                    fragment = fragment,
                    userFieldUsers = userFieldUsers,
                    ciam = ciam,
                    userCcuSignup = userCcuSignup,
                    softwareKeyboardController = softwareKeyboardController,
                    focusManager = focusManager,
                    formUserViewModel = formUserViewModel
                ),
            )
        }
        Column(
            modifier = Modifier
                .background(Color.white)
                .wrapContentHeight()
                .constrainAs(btn, contentSignupButtonConstraints)
                .padding(Dimension.margin15),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Dimension.margin15, end = Dimension.margin15),
                text = context.getString(R.string.signup_step_1_create_account),
                action = contentSignupPrimaryClick(
                    fragment = fragment,
                    softwareKeyboardController = softwareKeyboardController,
                    ccuFieldUsers = ccuFieldUsers,
                    userFieldUsers = userFieldUsers,
                    isCreation = isCreation,
                    onValidate = onValidate,
                    ciamResponse = ciam,
                    check = check
                ),
            )
        }
    }
}


@Composable
fun ContentCommunications(
    modifier: Modifier,
    fieldUsers: List<FieldUser>,
    onValueChanged: (FieldUser, Any?, Int) -> Unit
) {
    // No onValidate or validateText is passed, so validating this form has no effect.
    ContentUser(
        modifier = Modifier.padding(horizontal = Dimension.margin15, vertical = 0.dp)
            .then(other = modifier),
        fieldUsers = fieldUsers,
        onValueChanged = onValueChanged
    )
}

@Composable
fun ContentInvitedMode(
    modifier: Modifier,
    fragment: InvitedModeFragment,
    fieldUsers: List<FieldUser>,
    bringIntoViewRequester: BringIntoViewRequester,
    openChoiceShop: (FieldUser) -> Unit,
    onValueChanged: (FieldUser, Any?, Int) -> Unit,
    onValidate: () -> Unit
) {
    val activity = fragment.starterActivity
    val context = LocalContext.current
    ContentUser(
        modifier = Modifier
            .padding(horizontal = Dimension.margin15, vertical = 0.dp)
            .then(other = modifier),
        activity = activity,
        fieldUsers = fieldUsers,
        isCreation = false,
        allSizeHeight = true,
        onOpenChoiceShop = openChoiceShop,
        onValueChanged = onValueChanged,
        validateText = context.getString(R.string.validate),
        bringIntoViewRequester = bringIntoViewRequester,
        onValidate = remember(onValidate) {
            {
                onValidate()
            }
        },
    )
}

@Composable
fun ContentPreSignup(
    modifier: Modifier,
    fieldUsers: List<FieldUser>,
    bringIntoViewRequester: BringIntoViewRequester,
    onValueChanged: (FieldUser, Any?, Int) -> Unit,
    onValidate: () -> Unit
) {
    val context = LocalContext.current
    ContentUser(
        modifier = Modifier
            .padding(horizontal = Dimension.margin15, vertical = 0.dp)
            .then(other = modifier),
        fieldUsers = fieldUsers,
        isCreation = false,
        onValueChanged = onValueChanged,
        validateText = context.getString(R.string.starter_create_or_signup),
        bringIntoViewRequester = bringIntoViewRequester,
        onValidate = remember(onValidate) {
            {
                onValidate()
            }
        },
    )
}

@Composable
fun ContentFusion(
    modifier: Modifier,
    fieldUsers: List<FieldUser>,
    model: UserViewModel?,
    bringIntoViewRequester: BringIntoViewRequester,
    checkEmail: (String) -> Unit,
    checkUsername: (String, () -> Unit, () -> Unit) -> Unit,
    openChoiceShop: (FieldUser) -> Unit,
    onClickLostPassword: () -> Unit,
    onValueChanged: (FieldUser, Any?, Int) -> Unit,
    onValidate: () -> Unit
) {
    val context = LocalContext.current
    // isCreation is left unset here, so password creation rules follow the account state:
    // lite-only or unknown accounts are treated as a creation.
    ContentUser(
        modifier = Modifier
            .padding(horizontal = Dimension.margin15, vertical = 0.dp)
            .then(other = modifier),
        fieldUsers = fieldUsers,
        userViewModel = model,
        checkEmail = remember(checkEmail) {
            {
                checkEmail(it)
            }
        },
        checkUsername = remember(checkUsername) {
            { username, alreadyUseCallback, isFreeCallback ->
                checkUsername(
                    username,
                    alreadyUseCallback,
                    isFreeCallback
                )
            }
        },
        onClickLostPassword = onClickLostPassword,
        onOpenChoiceShop = openChoiceShop,
        onValueChanged = onValueChanged,
        validateText = context.getString(R.string.fusion_cta_to_link),
        secondaryText = context.getString(R.string.fusion_cta_create),
        bringIntoViewRequester = bringIntoViewRequester,
        onValidate = remember(onValidate) {
            {
                onValidate()
            }
        },
    )
}

@Composable
fun ContentLostPassword(
    modifier: Modifier,
    fieldUsers: List<FieldUser>,
    bringIntoViewRequester: BringIntoViewRequester,
    onValueChanged: (FieldUser, Any?, Int) -> Unit,
    onValidate: () -> Unit
) {
    ContentUser(
        modifier = Modifier
            .padding(horizontal = Dimension.margin15, vertical = 0.dp)
            .then(other = modifier),
        fieldUsers = fieldUsers,
        isCreation = false,
        onValueChanged = onValueChanged,
        validateText = "Valider",
        bringIntoViewRequester = bringIntoViewRequester,
        onValidate = remember(onValidate) {
            {
                onValidate()
            }
        }
    )
}

/**
 * Runs the validate action unless fields fail or a username check is pending. A non-blank username
 * hands the outcome to checkUsername, so when checkUsername is null and a username is filled in,
 * neither checked nor onValidate runs.
 */
fun validateForm(
    fieldUsers: List<FieldUser>,
    isCreation: Boolean,
    onValidate: () -> Unit,
    checked: () -> Unit,
    checkUsername: ((String, () -> Unit, () -> Unit) -> Unit)? = null
) {
    val isOk = checkFields(fieldUsers = fieldUsers, isPasswordCreation = isCreation)
    // Only the first USERNAME field is considered if several are present.
    val fieldUsername = fieldUsers.firstOrNull { it.type == InputType.USERNAME }

    if (isOk) {
        // The cast throws if a USERNAME field holds a non-String value.
        if (fieldUsername != null && !(fieldUsername.value as String?).isNullOrBlank()) {
            // Callback order follows ContentFusion's names (alreadyUseCallback, isFreeCallback): a
            // taken name only marks the form as checked, and a free one proceeds to onValidate.
            checkUsername?.invoke(fieldUsername.value as String, checked, onValidate)
        }
        else {
            // Marks the form as checked before continuing, so field errors are flagged even if
            // onValidate navigates away.
            checked()
            onValidate()
        }
    }
    else if (fieldUsername != null && !(fieldUsername.value as String?).isNullOrBlank()) {
        // Fields failed, but the username is still checked. Both outcomes only mark the form as
        // checked, so onValidate is never reached from this branch.
        checkUsername?.invoke(fieldUsername.value as String, checked, checked)
    }
    else checked()
}

/** Signup list pinned under the top of the screen. */
private val contentSignupTitleConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/** Create-account button pinned to the bottom of the screen. */
private val contentSignupButtonConstraints: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/** The signup list: one item holding the account and profile forms. */
private fun contentSignupLazyColumn(
    ccuFieldUsers: List<FieldUser>,
    emailReadOnly: Boolean,
    check: MutableState<Boolean>,
    userViewModel: UserViewModel,
    context: Context,
    fragment: SignupFragment,
    userFieldUsers: List<FieldUser>,
    ciam: CheckResponse?,
    userCcuSignup: FormUserValues.UserIdentifier?,
    softwareKeyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    formUserViewModel: FormUserViewModel,
): LazyListScope.() -> Unit = {
    item {
        ContentSignupItem(ccuFieldUsers, emailReadOnly, check, userViewModel, context, fragment, userFieldUsers, ciam, userCcuSignup, softwareKeyboardController, focusManager, formUserViewModel)
    }
}

/**
 * Create-account click: hides the keyboard, flags the fields as checked and runs [onValidate]
 * when both forms are valid.
 */
private fun contentSignupPrimaryClick(
    fragment: SignupFragment,
    softwareKeyboardController: SoftwareKeyboardController?,
    ccuFieldUsers: List<FieldUser>,
    userFieldUsers: List<FieldUser>,
    isCreation: Boolean?,
    onValidate: () -> Unit,
    ciamResponse: CheckResponse?,
    check: MutableState<Boolean>,
): () -> Unit = {
    softwareKeyboardController?.hide()
    validateForm(
        fieldUsers = ccuFieldUsers + userFieldUsers,
        isCreation = isCreation ?: (ciamResponse == null || ciamResponse.liteOnly),
        checked = { check.value = true },
        onValidate = onValidate,
    )
}
