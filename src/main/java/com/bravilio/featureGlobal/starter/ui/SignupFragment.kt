/*
 * Runs the signup step of the starter flow. It hosts a Compose signup form inside the fragment's
 * view and picks which identity fields to show from the `userViewModel.ciam` response. On
 * validation it checks the email with `checkCiam`, builds a `ProfileSignupRequest`, signs in to
 * get a token, loads the CCU profile, settles the avatar, and then posts the user with
 * `signupWithEmail`. Form state lives on the host activity's `formUserViewModel`, so the host must
 * be a `StarterActivity`. `starterActivity` is only assigned in `onCreateView`, so the launcher
 * callbacks and the compose content depend on the view having been created first.
 */
package com.bravilio.featureGlobal.starter.ui

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.reach5.identity.sdk.core.models.requests.ProfileSignupRequest
import com.reach5.identity.sdk.core.models.responses.AuthToken
import com.bravilio.R
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.common.ui.composables.forms.user.ContentSignup
import com.bravilio.featureGlobal.common.viewmodels.ShopViewModel
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserValues
import com.bravilio.featureGlobal.databinding.FragmentSignupBinding
import com.bravilio.featureGlobal.utils.DateUtils
import com.bravilio.featureGlobal.utils.FileUtils
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.models.BraviLioLocation

class SignupFragment : BasicFragment() {

    // permission stockage and camera
    lateinit var stockagePermissionRequest: ActivityResultLauncher<Array<String>>
    // camera result
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The picked image's Uri comes back as the result Intent's data. A cancelled
                // result or a null Uri leaves the avatar path unchanged.
                val returnUri: Uri? = result.data?.data
                returnUri?.let {
                    starterActivity.formUserViewModel.setAvatarPath(it.toString())
                }
            }
        }

    /**
     * Assigned in `onCreateView` by casting the host activity. Reading it earlier throws
     * `UninitializedPropertyAccessException`, and a host that is not a `StarterActivity` throws
     * `ClassCastException`.
     */
    lateinit var starterActivity: StarterActivity
    /**
     * The email passed in through the arguments. `SignupScreen` falls back to it when the form's
     * own email is blank.
     */
    private var email: String? = null
    /**
     * Holds the first location returned by `getPermissionLocation`. Later calls to
     * `openShopDetails` reuse it and skip the location request.
     */
    private var location: BraviLioLocation? = null
    private val shopViewModel: ShopViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModel()
    var _binding: FragmentSignupBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`. Outside that window `!!` throws a
     * `NullPointerException`.
     */
    val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignupBinding.inflate(inflater, container, false)
        val v = binding.root

        // `requireArguments` throws if no arguments were set, which `newInstance` prevents. A
        // missing key gives a null email.
        email = requireArguments().getString(EMAIL)

        initPermission()

        // Assigned before `updateScreen` because the composable reads
        // `starterActivity.formUserViewModel` as soon as it is composed.
        starterActivity = activity as StarterActivity

        updateScreen()

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy so the fragment does not keep it
        // alive.
        _binding = null
    }

    fun updateScreen() {
        val signupComposeView = binding.signupComposeView
        signupComposeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle, which follows the
            // fragment's view lifecycle rather than the fragment's own.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SignupScreen()
            }
        }
    }

    @Composable
    private fun SignupScreen() {

        val focusManager = LocalFocusManager.current
        val userSignupCcu by starterActivity.formUserViewModel.getUserCcuSignup().collectAsState()
        val userSignup by starterActivity.formUserViewModel.getUserSignup().collectAsState()

        val ciamResponse by userViewModel.ciam.collectAsState()
        // Re-runs every time the ciam response changes. While the response is null, no field list
        // is pushed.
        LaunchedEffect(key1 = ciamResponse) {
            // update field signup ccu
            val listSignupCcu: MutableList<FieldUser> = mutableListOf()
            val mail = if (userSignupCcu.email.isNullOrBlank()) email else userSignupCcu.email

            ciamResponse?.let { checkResponse ->
                if (checkResponse.liteOnly) {
                    listSignupCcu.addAll(
                        listOf(
                            FieldUser.Email(mail!!),
                            FieldUser.Password(),
                            FieldUser.Civility(),
                            FieldUser.LastName(),
                            FieldUser.FirstName(),
                            FieldUser.Birthdate()
                        )
                    )
                } else {
                    listSignupCcu.addAll(
                        listOf(
                            FieldUser.Email(mail!!),
                            FieldUser.Password(),
                            FieldUser.Birthdate(),
                        )
                    )
                }

                starterActivity.formUserViewModel.setFieldsCcuSignup(listSignupCcu)
            }
        }

        val defaultAvatar = starterActivity.preferenceManager.config?.images?.randomAvatar
        // Keyed on the configured random avatar. Each time the key changes, the effect overwrites
        // the form's avatar path with the current config value.
        LaunchedEffect(defaultAvatar) {
            starterActivity.preferenceManager.config?.images?.randomAvatar?.let {
                starterActivity.formUserViewModel.setAvatarPath(it)
            }
        }

        // The email field is read-only here. The trailing lambda is the form's validate action,
        // and it starts `updateValues`.
        ContentSignup(
            fragment = this,
            ccuFieldUsers = userSignupCcu.fieldUsers,
            userFieldUsers = userSignup.fieldUsers,
            emailReadOnly = true,
            formUserViewModel = starterActivity.formUserViewModel,
            userViewModel = userViewModel
        ) {
            Log.d("WAD", "on validate ")
            updateValues()
        }
    }


    /**
     * Picks a shop for the given field. With a cached location the bottom sheet opens at once;
     * otherwise the location is fetched first and then cached. The chosen shop's `merchantName`
     * and `merchantId` are written into the field, and `choiceShopOpen` is reset to false.
     */
    fun openShopDetails(fieldUser: FieldUser) {
        showProgressDialog()

        if (location != null) {
            hideProgressDialog()
            starterActivity.shopBottomSheet(location!!, shopViewModel) { shopAddress ->
                starterActivity.formUserViewModel.onFormInputUserSignup(
                    fieldUser,
                    shopAddress.merchantName,
                    shopAddress.merchantId
                )
                starterActivity.choiceShopOpen = false
            }
        } else {
            getPermissionLocation { braviLioLocation ->
                location = braviLioLocation

                // Hide the progress dialog
                hideProgressDialog()

                starterActivity.shopBottomSheet(braviLioLocation, shopViewModel) { shopAddress ->
                    starterActivity.formUserViewModel.onFormInputUserSignup(
                        fieldUser,
                        shopAddress.merchantName,
                        shopAddress.merchantId
                    )
                    starterActivity.choiceShopOpen = false
                }
            }
        }
    }

    fun initPermission() {
        // Registers the storage permission request. The callback checks the same permission that
        // `getPermissionStockage` asks for: `READ_MEDIA_IMAGES` on API 33 and above,
        // `READ_EXTERNAL_STORAGE` below that. The camera intent starts only if that permission was
        // granted; a denial does nothing.
        stockagePermissionRequest =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { map ->
                val permission =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
                    else Manifest.permission.READ_EXTERNAL_STORAGE

                // `Map.getOrDefault` is only available from API 24, so older devices use indexing
                // with an elvis instead. Both paths give false when the key is absent.
                val grant =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) map.getOrDefault(
                        permission,
                        false
                    )
                    else map[permission] ?: false
                if (grant) {
                    FileUtils.createCameraIntent(starterActivity, resultLauncher)
                }
            }
    }

    /**
     * Opens the camera intent directly if storage is already granted. Otherwise it requests the
     * permission, but only once `initPermission` has set the launcher; before that the call does
     * nothing.
     */
    fun getPermissionStockage() {
        if (starterActivity.permissionsManager.stockageWasGranted()) {
            FileUtils.createCameraIntent(starterActivity, resultLauncher)
        } else if (this::stockagePermissionRequest.isInitialized) {
            // You can directly ask for the permission.
            // The registered ActivityResultCallback gets the result of this request.
            val permission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
                else Manifest.permission.READ_EXTERNAL_STORAGE
            stockagePermissionRequest.launch(arrayOf(permission))
        }
    }

    fun updateValues() {
        // Reads the current snapshot of the identity form. A blank or null email skips the ciam
        // check and shows the generic error.
        val userSignupCcu: FormUserValues.UserIdentifier = starterActivity.formUserViewModel.getUserCcuSignup().value

        val email = userSignupCcu.email
        if (!email.isNullOrBlank()) {
            getBasicActivity()?.checkCiam(email, {
                val data: ProfileSignupRequest?
                if (it.liteOnly) { // user profile migrated in CCU with data in list
                    val consent = it.consents
                    data = ccuManager?.formalizeProfileSignupRequest(
                        consentList = consent,
                        firstName = userSignupCcu.firstName,
                        lastName = userSignupCcu.lastName,
                        gender = userSignupCcu.civility,
                        type = userSignupCcu.email,
                        password = userSignupCcu.password ?: "",
                        dateOfBirth = DateUtils.formatDate(userSignupCcu.birthdate)
                    )
                } else { // the user has a profile not migrated in CCU
                    data = ccuManager?.formalizeProfileSignupRequest(
                        consentList = null,
                        firstName = userSignupCcu.firstName,
                        lastName = userSignupCcu.lastName,
                        gender = userSignupCcu.civility,
                        type = userSignupCcu.email,
                        password = userSignupCcu.password ?: "",
                        dateOfBirth = DateUtils.formatDate(userSignupCcu.birthdate)
                    )

                }
                // The ciam response goes to `sign` along with the request. Once a token arrives,
                // the CCU profile is fetched.
                sign(userViewModel, data, it) { token ->
                    getProfileCcu(token)
                }
            }, {
                // This is `checkCiam`'s second callback. It leaves `consentList` at the
                // formalizer's default and signs with a null response.
                val data: ProfileSignupRequest? = ccuManager?.formalizeProfileSignupRequest(
                    firstName = userSignupCcu.firstName,
                    lastName = userSignupCcu.lastName,
                    gender = userSignupCcu.civility,
                    type = userSignupCcu.email,
                    password = userSignupCcu.password ?: "",
                    dateOfBirth = DateUtils.formatDate(userSignupCcu.birthdate)
                )

                sign(userViewModel, data, null) { token ->
                    getProfileCcu(token)
                }
            })
        } else {
            showErrorDialog(getString(R.string.error_other))
        }
    }

    fun getProfileCcu(token: AuthToken) {
        // On success it stores the profile in the form view model's profile state and then builds
        // the user. On failure it shows the error's description, falling back to its message.
        ccuManager?.getProfile(token, {
            starterActivity.formUserViewModel.get_profileCcu().value = it

            // create User object
            createUser(token)
        }, {
            val message = it.data?.errorDescription ?: it.message
            showErrorDialog(message)
        })
    }

    /**
     * Settles the avatar before signup. For example, with no form avatar and a default "d",
     * `pathAvatar` is "d" and it is used without any upload. A local Uri is decoded and uploaded,
     * and the returned file name is used. If the upload returns a blank name, or the image cannot
     * be decoded, the default is used when one is set.
     */
    private fun createUser(token: AuthToken) {
        val userSignup: FormUserValues.UserIdentifier = starterActivity.formUserViewModel.getUserSignup().value

        // avatar
        val defaultAvatar = preferenceManager.config?.images?.randomAvatar

        val pathAvatar = userSignup.avatar ?: defaultAvatar

        // The null check stops the case where both values are null from counting as "default",
        // which would send a null avatar path.
        if (pathAvatar != null && pathAvatar == defaultAvatar) {
            starterActivity.formUserViewModel.setAvatarPath(pathAvatar)
            signup(starterActivity.formUserViewModel.createUser(token))
        } else { // upload local avatar
            val bitmap = pathAvatar?.let { FileUtils.imageLocalToBitmap(requireContext(), Uri.parse(it)) }
            if (bitmap != null) {
                starterActivity.uploadAvatar(bitmap) { avatar ->
                    if (!avatar?.fileName.isNullOrBlank()) {
                        starterActivity.formUserViewModel.setAvatarPath(avatar?.fileName!!)
                    } else if (!defaultAvatar.isNullOrBlank()) {
                        starterActivity.formUserViewModel.setAvatarPath(defaultAvatar)
                    }
                    signup(starterActivity.formUserViewModel.createUser(token))
                }
            } else {
                if (!defaultAvatar.isNullOrBlank()) {
                    starterActivity.formUserViewModel.setAvatarPath(defaultAvatar)
                }
                signup(starterActivity.formUserViewModel.createUser(token))
            }
        }
    }

    /**
     * Promotes any cached invitation token to the active one, then observes the signup LiveData
     * with the activity as lifecycle owner. On success it stores the user in preferences, clears
     * both invitation tokens, keeps the response user, opens the communications screen and logs
     * the signup event. On error it hides the progress dialog and shows the message. Any other
     * status is ignored.
     */
    fun signup(user: User) {
        showProgressDialog()

        if (!userViewModel.getCacheInvitedToken().isNullOrBlank()) {
            userViewModel.setInvitedToken(userViewModel.getCacheInvitedToken())
        }

        userViewModel.signupWithEmail(user).observe(starterActivity) {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    it.data?.let { userResponse ->
                        // Hide the progress dialog
                        hideProgressDialog()
                        preferenceManager.user = user
                        userViewModel.clearInvitedToken()
                        userViewModel.clearCacheInvitedToken()
                        starterActivity.formUserViewModel.user = userResponse!!
                        starterActivity.openCommunicationsScreen()
                        EventUtils.eventSignUp(starterActivity)
                    }
                }
                DataResult.Status.ERROR -> {
                    // Hide the progress dialog
                    hideProgressDialog()
                    showErrorDialog(it!!.message)
                }
                else -> {}
            }
        }
    }

    companion object {
        const val TAG = "SignupFragment"
        private const val EMAIL = "email"
        /**
         * Stores the email under `EMAIL`, which is the key `onCreateView` reads back with
         * `requireArguments`.
         */
        fun newInstance(email: String): SignupFragment {
            return SignupFragment().apply {
                arguments = bundleOf(EMAIL to email)
            }
        }
    }
}
