/*
 * Hosts a Compose form that links the current account with another identity account. onCreateView
 * reads a User from the arguments, and formUserViewModel holds the form state, which the
 * composition collects. Validating the form runs a chain of calls: updateValues may check the
 * username, checkDatasForSign checks the email, sign builds a signup request from the form with
 * fallbacks to the stored profile, and updateUser merges the returned token and form fields into
 * the stored user and saves it. The shop picker caches the device location in a field, so later
 * picks skip the location lookup.
 */
package com.bravilio.featureGlobal.starter.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.IntSize
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.reach5.identity.sdk.core.models.requests.ProfileSignupRequest
import com.reach5.identity.sdk.core.models.responses.AuthToken
import com.bravilio.R
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.models.user.CheckResponse
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.ui.MainActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.common.viewmodels.ShopViewModel
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.common.ui.composables.forms.user.ContentFusion
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserValues
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserViewModel
import com.bravilio.featureGlobal.databinding.FragmentFusionBinding
import com.bravilio.featureGlobal.utils.DateUtils
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.style.Color
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FusionFragment : BasicFragment() {

    /**
     * Backing field for the view binding; set in onCreateView and cleared in onDestroyView so the
     * fragment does not keep the view hierarchy after it is destroyed.
     */
    var _binding: FragmentFusionBinding? = null
    /**
     * Throws while _binding is null, so read it only between onCreateView and onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Set from the USER argument in onCreateView, and used as the key of the LaunchedEffect in
     * updateScreen.
     */
    var user: User? = null

    private val userViewModel: UserViewModel by viewModel()

    /**
     * Fragment-scoped holder of the form state; userIdentifierFusion is collected by the
     * composition and also read directly by each step of the validation chain.
     */
    internal val formUserViewModel: FormUserViewModel by viewModels()

    private val shopViewModel: ShopViewModel by viewModel()

    /**
     * Null until openShopDetails gets a location the first time, then reused for every later shop
     * pick.
     */
    private var location: BraviLioLocation? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFusionBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val args = requireArguments()
        // From API 33 the class-typed getSerializable is used; older versions use the untyped call
        // with a safe cast, which yields null for a value of another type.
        val argumentUser = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(USER, User::class.java)
        } else {
            args.getSerializable(USER) as? User
        }
        // user is assigned only when the argument is a User, so a missing or mistyped argument
        // leaves it null.
        if (argumentUser != null) {
            val userArgs = requireArguments()
            user = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                userArgs.getSerializable(USER, User::class.java)
            } else {
                userArgs.getSerializable(USER) as? User
            }
        }

        // Builds the Compose content right after inflation, while binding is valid.
        updateScreen()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
    fun updateScreen() {
        //Initialisation of the compose content
        binding.fusionComposeView.apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed, which
            // matches the lifetime of the binding.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val focusManager = LocalFocusManager.current
                val keyboardController = LocalSoftwareKeyboardController.current
                // Collected as state so each form update in formUserViewModel recomposes
                // FusionForm with the new field values.
                val formUserIdentifierFusion by formUserViewModel.userIdentifierFusion.collectAsState()
                //region Keypad management
                val bringButtonIntoViewRequester = remember { BringIntoViewRequester() }
                val bringButtonIntoViewScope = rememberCoroutineScope()
                // Wraps the suspending bringIntoView in the remembered scope so it can be called
                // from the non-suspending size-change callback.
                val bringButtonIntoView: () -> Unit = {
                    bringButtonIntoViewScope.launch {
                        bringButtonIntoViewRequester.bringIntoView()
                    }
                }
                //endregion

                LaunchedEffect(user) {
                    // Runs on first composition and again whenever a recomposition sees a
                    // different user reference; the effect object is built with this fragment and
                    // invoked at once.
                    UpdateScreenEffect(this@FusionFragment)()
                }


                // When the list is resized, for example as the soft keyboard opens, the requester
                // passed to FusionForm scrolls its target back into view.
                LazyColumn(
                    modifier = Modifier
                        .background(Color.grayFour)

                        .onSizeChanged(
                            remember(bringButtonIntoView) {
                                { _: IntSize -> bringButtonIntoView() }
                            }
                        ),
                    content = {
                        item {
                            // The validate action hides the keyboard before starting the
                            // updateValues chain.
                            FusionForm(
                                userIdentifier = formUserIdentifierFusion,
                                bringIntoViewRequester = bringButtonIntoViewRequester,
                                onShopClick = { field -> openShopDetails(field) },
                                onValidate = {
                                    keyboardController?.hide()
                                    updateValues()
                                }
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Form of the account to merge: the missing fields, the shop picker, lost password and the
     * validate button.
     */
    @Composable
    internal fun FusionForm(
        userIdentifier: FormUserValues.UserIdentifier,
        bringIntoViewRequester: BringIntoViewRequester,
        onShopClick: (FieldUser) -> Unit,
        onValidate: () -> Unit
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        // Value changes are forwarded to formUserViewModel with the value cast to String?, and the
        // third callback argument is ignored; the email, username and lost-password checks are
        // callback objects built on this fragment.
        ContentFusion(
            modifier = Modifier,
            fieldUsers = userIdentifier.fieldUsers,
            model = userViewModel,
            bringIntoViewRequester = bringIntoViewRequester,
            checkEmail = CheckCiamCallback(this),
            checkUsername = CheckUsernameCallback(this),
            openChoiceShop = onShopClick,
            onClickLostPassword = LostPasswordCallback(keyboardController, this),
            onValueChanged = { field, value, _ -> formUserViewModel.onFormInputFusion(field, value as String?) },
            onValidate = onValidate
        )
    }

    /**
     * Opens the shop bottom sheet for the given field and writes the picked merchant's name and id
     * into that field. The progress dialog covers only the location lookup: with a cached location
     * it is hidden at once, otherwise it is hidden after getPermissionLocation delivers a
     * location, which is then cached for later calls.
     */
    fun openShopDetails(fieldUser: FieldUser) {
        showProgressDialog()
        if (location != null) {
            hideProgressDialog()
            getBasicActivity()?.shopBottomSheet(location, shopViewModel) { response ->
                run {
                    formUserViewModel.onFormInputFusion(
                        fieldUser = fieldUser,
                        value = response.merchantName,
                        merchantId = response.merchantId
                    )
                }
            }
        } else {
            getPermissionLocation { location ->
                this.location = location
                hideProgressDialog()
                getBasicActivity()?.shopBottomSheet(
                    location,
                    shopViewModel
                ) { response ->
                    formUserViewModel.onFormInputFusion(
                        fieldUser = fieldUser,
                        value = response.merchantName,
                        merchantId = response.merchantId
                    )
                }
            }
        }
    }

    /**
     * Starts the validation chain. A non-blank username is checked first, and checkDatasForSign
     * runs only from that check's callback; a null or blank username goes straight to it. The
     * progress dialog shown here is hidden later, in updateUser.
     */
    fun updateValues() {
        showProgressDialog()
        Log.d("WAD", "updateValues ${formUserViewModel.userIdentifierFusion.value.username}")
        if (!formUserViewModel.userIdentifierFusion.value.username.isNullOrBlank()) {
            getBasicActivity()?.checkUsername(formUserViewModel.userIdentifierFusion.value.username!!) {
                checkDatasForSign()
            }
        } else {
            checkDatasForSign()
        }
    }

    /**
     * Requires a non-null email, since the !! throws otherwise. checkCiam either calls the first
     * callback with a CheckResponse or calls the second with none, and both paths continue to
     * sign.
     */
    fun checkDatasForSign() {
        Log.d("WAD", "checkDatasForSign ${formUserViewModel.userIdentifierFusion}")
        // The copy clears the password so it is not written to the log.
        Log.d("WAD", "checkDatasForSign ${formUserViewModel.userIdentifierFusion.value.copy(password = null)}")
        getBasicActivity()?.checkCiam(formUserViewModel.userIdentifierFusion.value.email!!, {
            sign(checkResponse = it)
        }, {
            sign()
        })
    }

    /**
     * Builds the signup request from the form, falling back to the stored profile for first name,
     * last name and birthdate when the form or formatted value is null; gender always comes from
     * the stored profile. Consents are passed only when a check response marked liteOnly is
     * present. The request is null when ccuManager is null.
     */
    fun sign(checkResponse: CheckResponse? = null) {
        val request: ProfileSignupRequest? = ccuManager?.formalizeProfileSignupRequest(
            consentList = if (checkResponse != null && checkResponse.liteOnly) checkResponse.consents else null,
            firstName = formUserViewModel.userIdentifierFusion.value.firstName ?: preferenceManager.user?.profile?.firstname,
            lastName = formUserViewModel.userIdentifierFusion.value.lastName ?: preferenceManager.user?.profile?.lastname,
            gender = preferenceManager.user?.profile?.gender,
            type = formUserViewModel.userIdentifierFusion.value.email,
            password = formUserViewModel.userIdentifierFusion.value.password ?: "",
            dateOfBirth = DateUtils.formatDate(formUserViewModel.userIdentifierFusion.value.birthdate) ?: preferenceManager.user?.profile?.birthdate
        )
        // The callback receives an AuthToken, which updateUser merges into the stored user.
        sign(userViewModel, request, checkResponse) { authToken ->
            updateUser(authToken)
        }
    }

    /**
     * Does nothing when no user is stored. Otherwise it stores the token and its user id on the
     * account, then overwrites email, first name, last name, username and birthdate only with
     * non-blank form values, so blank fields keep the stored data. For example, a form with only
     * the email filled changes the account email and leaves the profile names unchanged.
     */
    fun updateUser(authToken: AuthToken) {
        val currentUser = preferenceManager.user
        if (currentUser != null) {
            currentUser.account?.ccuId = authToken.user?.id
            currentUser.account?.ccuAuthToken = authToken
            Log.d("WAD", "updateUser ${formUserViewModel.userIdentifierFusion.value.copy(password = null)}")
            if (!formUserViewModel.userIdentifierFusion.value.email.isNullOrBlank()) {
                currentUser.account?.email = formUserViewModel.userIdentifierFusion.value.email
            }
            if (!formUserViewModel.userIdentifierFusion.value.firstName.isNullOrBlank()) {
                currentUser.profile?.firstname = formUserViewModel.userIdentifierFusion.value.firstName
            }
            if (!formUserViewModel.userIdentifierFusion.value.lastName.isNullOrBlank()) {
                currentUser.profile?.lastname = formUserViewModel.userIdentifierFusion.value.lastName
            }
            if (!formUserViewModel.userIdentifierFusion.value.username.isNullOrBlank()) {
                currentUser.profile?.username = formUserViewModel.userIdentifierFusion.value.username
            }
            if (!formUserViewModel.userIdentifierFusion.value.birthdate.isNullOrBlank()) {
                // The birthdate is stored in the form DateUtils.formatDate returns, the same
                // conversion sign applies to the request.
                currentUser.profile?.birthdate = DateUtils.formatDate(formUserViewModel.userIdentifierFusion.value.birthdate)
            }

            // The result is observed with the fragment as lifecycle owner; statuses other than
            // SUCCESS and ERROR are ignored, so the progress dialog stays up until one of them
            // arrives.
            userViewModel.updateUser(currentUser).observe(this) {
                when (it.status) {
                    DataResult.Status.SUCCESS -> {
                        if (it.data != null) {
                            hideProgressDialog()
                            // The saved user replaces the stored one and is shared with
                            // MainActivity, whose flags mark the merge as closed and successful
                            // before the fragment is popped.
                            preferenceManager.user  = it.data!!
                            (requireActivity() as MainActivity).fusionIsOpen = false
                            (requireActivity() as MainActivity).fusionIsOk = true
                            (requireActivity() as MainActivity).user = preferenceManager.user
                            Toast.makeText(
                                requireContext(),
                                "Votre compte a été lié avec succès",
                                Toast.LENGTH_LONG
                            ).show()
                            (requireActivity() as MainActivity).onBackPressed()
                        } else {
                            // A success without data is shown as the generic error.
                            hideProgressDialog()
                            showErrorDialog(requireContext().getString(R.string.error_other))
                        }
                    }
                    DataResult.Status.ERROR -> {
                        hideProgressDialog()
                        showErrorDialog(it.message)
                    }
                    else -> { }
                }
            }
        }
    }

    companion object {
        const val TAG = "FusionFragment"
        const val USER = "user"

        /**
         * The User is stored as a Serializable under USER, the key that onCreateView reads back.
         */
        fun newInstance(user: User): FusionFragment {
            val fragment = FusionFragment()
            fragment.arguments = bundleOf(USER to user)
            return fragment
        }
    }

}
