/*
 * Hosts a Compose login screen inside a view-binding ComposeView and runs a chained email/password
 * sign-in. onCreateView inflates the binding, reads the optional email argument and calls
 * updateScreen, which sets the Compose content. Validating the form runs emailConnect, then
 * loginCcu against ccuManager; on success caseCCUSuccess fetches and updates the profile. The
 * ccuManager callbacks shown all end in loginMaCave, which either opens the main screen or raises
 * the error banner. The three view models hold the shared state: the dialog flag in
 * layoutViewModel, the errorLogin flag and form fields in formUserViewModel, and the error
 * messages in userViewModel.
 */
package com.bravilio.featureGlobal.starter.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.reach5.identity.sdk.core.models.responses.AuthToken
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.payload.EmailLoginPayload
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.common.ui.composables.forms.user.ContentLogin
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserValues
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserViewModel
import com.bravilio.featureGlobal.core.manager.RecaptchaManager
import com.bravilio.featureGlobal.databinding.FragmentLoginBinding
import com.bravilio.ui.composables.global.BackButton
import com.bravilio.ui.composables.global.CustomDialog
import com.bravilio.ui.composables.global.DialogContent
import com.bravilio.ui.composables.global.LegalWarningFull
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.viewmodels.LayoutViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BasicFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter uses !!, so reading it
     * outside that window throws NullPointerException.
     */
    var _binding: FragmentLoginBinding? = null
    val binding: FragmentLoginBinding get() = _binding!!
    /**
     * Assigned in onCreateView by casting the host activity. Reading it earlier throws because it
     * is lateinit, and a host that is not a StarterActivity makes the cast throw
     * ClassCastException.
     */
    internal lateinit var starterActivity: StarterActivity
    /**
     * dialogContent and dialogAction are handed to CustomDialog whenever the layout view model's
     * dialog flag is true.
     */
    private var dialogContent: DialogContent? = null
    private var dialogAction: (() -> Unit)? = null
    private var recaptchaManager: RecaptchaManager? = null

    /**
     * The form and layout view models are scoped to this fragment through viewModels().
     * userViewModel is resolved through Koin's viewModel().
     */
    internal val formUserViewModel: FormUserViewModel by viewModels()
    internal val layoutViewModel: LayoutViewModel by viewModels()
    internal val userViewModel: UserViewModel by viewModel()

    /**
     * Prefill email read from the fragment arguments. Null or blank means the form starts with an
     * empty email field.
     */
    private var email: String? = null

    companion object {

        const val TAG = "LoginFragment"
        private const val EMAIL = "email"

        /**
         * Stores the email, which may be null, under EMAIL. onCreateView reads it with
         * requireArguments, so an instance built without arguments throws IllegalStateException
         * there.
         */
        fun newInstance(email: String? = null) =
            LoginFragment().apply {
                arguments = bundleOf(EMAIL to email)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentLoginBinding.inflate(inflater, container, false)

        email = requireArguments().getString(EMAIL)

        // The activity is cast first because the RecaptchaManager and every later navigation call
        // use starterActivity.
        starterActivity = activity as StarterActivity
        recaptchaManager = RecaptchaManager(starterActivity)
        // This must run after inflation, because updateScreen reads binding.loginComposeView.
        updateScreen()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view hierarchy from being held by the
        // fragment.
        _binding = null
    }

    fun updateScreen() {
        binding.loginComposeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which matches
            // the lifetime of the binding.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // The dialog is composed before LoginScreen in the same content, so it shows over
                // the screen. Its dismiss callback writes the new flag back through setDialog.
                val state by layoutViewModel.dialog.collectAsState()

                if (state) {
                    CustomDialog(
                        dialogContent,
                        dialogAction,
                        { layoutViewModel.setDialog(it) }
                    )
                }

                LoginScreen()
            }
        }
    }

    @Composable
    private fun LoginScreen() {
        // Drives whether the LoginError banner is shown. loginMaCave sets it to true and the
        // banner's close icon sets it to false.
        val state by formUserViewModel.errorLogin.collectAsState()

        LaunchedEffect(Unit) {
            formUserViewModel.setFieldsLogin(if (!email.isNullOrBlank()) {
                formUserViewModel.userIdentifier.value

                listOf(
                    FieldUser.Email(email!!),
                    FieldUser.Password()
                )
            } else {
                listOf(
                    FieldUser.Email(),
                    FieldUser.Password()
                )
            })
        }

        // The same requester is passed to ContentLogin, so bringIntoView scrolls to whatever that
        // composable attaches it to.
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val coroutineScope = rememberCoroutineScope()

        // Scrolls the login form back into view, e.g. when the keyboard resizes the screen
        val bringButtonIntoView: () -> Unit = {
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }

        // onSizeChanged calls bringButtonIntoView on every size change of the scrollable column.
        // So when the keyboard shrinks the layout, the form is scrolled back into view.
        val loginScreenModifier = Modifier
            .background(Color.GrayFour)
            .padding(top = 10.dp)
            .verticalScroll(rememberScrollState())
            .onSizeChanged { bringButtonIntoView() }

        Column(modifier = loginScreenModifier) {
            // The header, the optional error banner and the form share this weighted column, and
            // the legal footer follows after it.
            Column(modifier = Modifier.weight(1f)) {
                LoginHeader()
                if (state) {
                    LoginError()
                }
                LoginForm(bringIntoViewRequester = bringIntoViewRequester)
            }

            LoginFooter()
        }
    }

    @Composable
    fun LoginHeader() {
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(Dimension.margin15)
        ) {
            BackButton(
                Modifier.padding(vertical = Dimension.margin15),
                32,
                {
                    // Back navigation is delegated to the host activity.
                    starterActivity.onBackPressed()
                }
            )

            Text(
                text = getString(R.string.glad_to_see_again),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(),
                textAlign = TextAlign.Center,
                style = Typography.bold21Dark
            )
        }
    }

    @Composable
    fun LoginError() {
        // A null message falls back to the generic email/password string resource.
        val messageError by userViewModel.loginErrorMessage.collectAsState()

        Row(
            modifier = Modifier
                .background(Color.Orange)
                .fillMaxWidth()
                .padding(15.dp)
        ) {
            Text(
                text = messageError ?: getString(R.string.error_password_or_email),
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                style = Typography.bold13White
            )
            Image(
                painter = painterResource(id = com.bravilio.R.drawable.ic_new_close),
                contentDescription = null,
                modifier = Modifier
                    .size(22.dp)
                    .clickable {
                        // Clearing the flag hides the banner. The message held in userViewModel is
                        // left as it is.
                        formUserViewModel.get_errorLogin().value = false
                    },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }

    @Composable
    fun LoginForm(bringIntoViewRequester: BringIntoViewRequester) {
        val keyboard = LocalSoftwareKeyboardController.current
        // Kept as a State object and read through state.value inside the callbacks. This way
        // onValidate sends the values current at click time, not the values from the last
        // composition.
        val state = formUserViewModel.userIdentifier.collectAsState()

        ContentLogin(
            modifier = Modifier
                .padding(top = Dimension.margin15),
            fieldUsers = state.value.fieldUsers,
            bringIntoViewRequester = bringIntoViewRequester,
            onClickLostPassword = {
                keyboard?.hide()
                starterActivity.openForgotPassword()
            },
            onValueChanged = { field, value, _ ->
                value?.let {
                    // Null values are ignored. Non-null values are cast to String, and any other
                    // type throws ClassCastException.
                    formUserViewModel.onFormInputLogin(field, it as String)
                }
            },
            onValidate = { emailConnect(state.value) }
        )
    }

    @Composable
    fun LoginFooter() {
        Column(modifier = Modifier.wrapContentHeight()) {
            LegalWarningFull(Modifier)
        }
    }

    /**
     * Sign-in starts only when the email is not null or blank. Otherwise nothing happens and no
     * error is shown.
     */
    private fun emailConnect(userIdentifier: FormUserValues.UserIdentifier) {
        Log.d("WAD", "validate ${userIdentifier.email}")
        val email = userIdentifier.email
        val password = userIdentifier.password
        if (!email.isNullOrBlank()) {
            loginCcu(
                email = email,
                password = password,
                actionError = {}
            )
        }
    }

    private fun loginCcu(email: String, password: String?, actionError: (String) -> Unit) {
        // The progress dialog stays up until loginMaCave either hides it on ERROR or the success
        // path opens the main screen.
        showProgressDialog()

        // When ccuManager is null the safe call skips everything, so no callback and no
        // loginMaCave run. On success the stored ReachFive error is cleared. On error it is stored
        // for findReachFiveErrorMessage, and sign-in still continues through caseCCUFailed.
        this.ccuManager?.loginWithPassword(
            // Login
            email = email,
            password = password,
            // Success
            onSuccess = {

                Log.d("WAD", "ccu success")

                userViewModel.setReachFiveError(null)

                caseCCUSuccess(
                    authToken = it,
                    email = email,
                    password = password,
                    actionError = actionError
                )

            },
            // Error
            onError = {

                Log.d("WAD", "ccu failed $it")
                userViewModel.setReachFiveError(it)

                caseCCUFailed(
                    email = email,
                    password = password,
                    actionError = actionError
                )

            }
        )
    }

    /**
     * Reads the profile, adds the custom flag and writes the profile back. Each callback shown
     * then calls loginMaCave. Failures also show an error dialog first, and a failed update
     * additionally clears the session user.
     */
    fun caseCCUSuccess(
        authToken: AuthToken,
        email: String,
        password: String?,
        actionError: (String) -> Unit
    ) {
        this.ccuManager?.getProfile(
            authToken,
            // Success
            {
                // Example: customFields {"x": 1, "mel_org_bravilio": false} becomes {"x": 1,
                // "mel_org_bravilio": true}, and null becomes {"mel_org_bravilio": true}.
                val custom = mapOf(
                    "mel_org_bravilio" to true
                )

                // If customFields is null, the flag is added to an empty map.
                // Otherwise the flag is merged in, replacing any existing value for that key.
                val profile = it.copy(
                    customFields = it.customFields.orEmpty().plus(custom)
                )

                ccuManager?.updateProfile(
                    authToken = authToken,
                    profile = profile,
                    onSuccess = {
                        loginMaCave(
                            email = email,
                            password = password,
                            actionError = actionError
                        )
                    },
                    onError = {
                        starterActivity.sessionManager.user = null
                        val errorDescription = it.data?.errorDescription ?: it.message
                        showErrorDialog(message = errorDescription)
                        loginMaCave(
                            email = email,
                            password = password,
                            actionError = actionError
                        )
                    }
                )
            },
            // Error
            {
                // Prefers the server's errorDescription and falls back to the error's message.
                val errorDescription = it.data?.errorDescription ?: it.message
                showErrorDialog(message = errorDescription)
                loginMaCave(
                    email = email,
                    password = password,
                    actionError = actionError
                )
            }
        )
    }

    fun caseCCUFailed(
        email: String,
        password: String?,
        actionError: (String) -> Unit
    ) {
        // A failed ccu login only forwards to loginMaCave. Its error was already stored by
        // loginCcu, so loginMaCave can show it if the second login fails.
        loginMaCave(
            email = email,
            password = password,
            actionError = actionError
        )
    }

    internal fun loginMaCave(
        email: String,
        password: String?,
        actionError: (String) -> Unit
    ) {
        // A null password is sent as an empty string.
        val payload = EmailLoginPayload(
            email = email,
            password = password ?: ""
        )

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. Each
        // call to loginMaCave observes the result newly returned by loginWithEmail.
        userViewModel.loginWithEmail(payload).observe(
            viewLifecycleOwner,
            {
                // Statuses other than SUCCESS and ERROR are ignored, so the progress dialog stays
                // visible while in them.
                when (it.status) {
                    DataResult.Status.SUCCESS -> {
                        // On success with a user, the email and user are persisted and pushed to
                        // the activity and session manager before the main screen opens.
                        val user = it.data?.user
                        if (user != null) {
                            preferenceManager.email = payload.email

                            preferenceManager.user = user

                            starterActivity.setUser(user)

                            starterActivity.sessionManager.user = user

                            starterActivity.openMainScreen()
                        } else {
                            // On success without a user, the activity fetches the user itself, and
                            // its error path calls actionError with an empty message.
                            starterActivity.getUser(
                                actionError = { actionError("") }
                            )
                        }
                    }
                    DataResult.Status.ERROR -> {
                        // The progress dialog is hidden before the error banner appears.
                        hideProgressDialog()

                        // Message precedence: the stored ReachFive error message first, then the
                        // result's message, then a fixed fallback text.
                        val message =
                            userViewModel.findReachFiveErrorMessage(requireContext())
                                ?: it.message
                                ?: "Une erreur est survenue"

                        userViewModel.setLoginErrorMessage(message)

                        // The message is set before the flag, so the banner that this flag shows
                        // reads the new text.
                        formUserViewModel.get_errorLogin().value = true

                        // The same message is also passed to the caller's actionError callback.
                        actionError(message)
                    }
                    else -> {}
                }
            }
        )
    }
}
