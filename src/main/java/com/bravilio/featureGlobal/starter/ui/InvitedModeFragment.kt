/*
 * Shows an invited-mode sign-up screen, built with Compose inside a view-binding layout, and turns
 * it into an invited user account. onCreateView inflates the binding, casts the host to
 * StarterActivity and calls updateScreen, which sets the Compose content. The screen reads form
 * state from FormUserViewModel, sends field edits back to it, and opens shop selection through
 * openShopDetails. That method gets a location, caching it in a field, and opens the activity's
 * bottom sheet. Validation calls createInvitedUser, which observes UserViewModel's result, stores
 * the user and asks StarterActivity to load it.
 */
package com.bravilio.featureGlobal.starter.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.common.ui.composables.forms.user.ContentInvitedMode
import com.bravilio.featureGlobal.common.viewmodels.ShopViewModel
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserViewModel
import com.bravilio.featureGlobal.databinding.FragmentInvitedModeBinding
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.composables.global.BackButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class InvitedModeFragment : BasicFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException from the !! operator.
     */
    var _binding: FragmentInvitedModeBinding? = null
    val binding get() = _binding!!
    /**
     * Assigned in onCreateView by an unchecked cast, so hosting this fragment in any other
     * activity throws ClassCastException, and using it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var starterActivity: StarterActivity
    /**
     * Scoped to this fragment by the androidx delegate, while the two view models below come from
     * Koin's viewModel delegate.
     */
    internal val formUserViewModel: FormUserViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModel()
    private val shopViewModel: ShopViewModel by viewModel()
    /**
     * Null until the first permission callback in openShopDetails sets it; later shop choices
     * reuse it and skip the permission request.
     */
    private var location: BraviLioLocation? = null

    companion object {
        fun newInstance(): InvitedModeFragment = InvitedModeFragment()
        const val TAG = "InvitedModeFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInvitedModeBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Cast before updateScreen so the screen's callbacks, which call into the activity, can
        // reach it.
        starterActivity = activity as StarterActivity

        updateScreen()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * setContent replaces any previous composition, so calling this again rebuilds the screen on
     * the same ComposeView.
     */
    fun updateScreen() {
        // composable
        binding.invitedModeComposeView.apply {
            //Dispose of the Composition when the view's LifecycleOwner is destroyed (Activity.onDestroy(), Fragment.onDestroyView())
            setViewCompositionStrategy(strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                InvitedModeScreen()
            }
        }
    }

    @Composable
    private fun InvitedModeScreen() {
        val context = LocalContext.current
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager2 = LocalFocusManager.current
        // collectAsState recomposes whenever the form flow emits, and the validation lambda reads
        // invitedMode.value when it is clicked, so it always sees the latest form state.
        val invitedMode = formUserViewModel.getUserInvitedMode().collectAsState()

        // Remembered so the same requester survives recompositions; it is handed to
        // ContentInvitedMode to attach to the element it should scroll to.
        val pivotRequester = remember { BringIntoViewRequester() }
        val coroutineScope = rememberCoroutineScope()

        fun bringButtonIntoView() {
            coroutineScope.launch {
                pivotRequester.bringIntoView()
            }
        }

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .background(Color.grayFour)
        ) {
            // Padding placed after background lies inside the white area, so the back button and
            // title are inset from the white edges.
            Column(
                modifier = Modifier
                    .background(Color.white)
                    .padding(top = 10.dp)
                    .padding(Dimension.margin15)
            ) {
                BackButton(
                    modifier = Modifier
                        .padding(vertical = Dimension.margin15),
                    size = 32
                ) {
                    starterActivity.onBackPressed()
                }
                Text(
                    text = getString(R.string.invited_mode_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(),
                    textAlign = TextAlign.Center,
                    style = Typography.bold21Dark
                )
            }

            Column(
                modifier = Modifier
                    .padding(top = Dimension.margin25, bottom = (Dimension.margin25 - (Dimension.margin15 / 2)))
                    .background(Color.white)
                    .padding(vertical = Dimension.margin25)
            ) {

                Text(
                    text = context.getString(R.string.invited_mode_subtitle_1),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = Dimension.margin15),
                    style = Typography.bold18Dark
                )

                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Dimension.margin25),
                    color = Color.grayThree,
                    thickness = 1.dp,
                    startIndent = 0.dp
                )

                Text(
                    text = context.getString(R.string.invited_mode_subtitle_2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = Dimension.margin15, end = Dimension.margin15, bottom = Dimension.margin15),
                    style = Typography.regular15Dark
                )
            }

            Column(
                modifier = Modifier.fillMaxHeight().weight(1f)
            ) {
                // Opening a shop hides the keyboard, clears focus and sets choiceShopOpen on the
                // activity; the flag is reset only once a shop is picked in openShopDetails. Null
                // input values are dropped, and any other value is passed on as a string.
                ContentInvitedMode(
                    modifier = Modifier.padding(bottom = Dimension.margin25).fillMaxHeight(),
                    fragment = this@InvitedModeFragment,
                    fieldUsers = invitedMode.value.fieldUsers,
                    bringIntoViewRequester = pivotRequester,
                    openChoiceShop = { fieldUser ->
                        keyboardController?.hide()
                        focusManager2.clearFocus()
                        starterActivity.choiceShopOpen = true
                        openShopDetails(fieldUser)
                    },
                    onValueChanged = { field, value, shopId ->
                        if(value != null) {
                            formUserViewModel.onFormInputInvitedMode(field, value.toString(), shopId)
                        }
                    }
                ) {
                    // The progress dialog is shown before the checks below, and each branch that
                    // does not create a user hides it again.
                    showProgressDialog()
                    // Logs each piece of form state read at validation time.
                    Log.d("WAD", "validate invited mode : ${invitedMode.value.birthdate}")
                    Log.d("WAD", "validate invited mode : ${invitedMode.value.cgu}")
                    Log.d("WAD", "validate invited mode : ${invitedMode.value.merchantId}")
                    Log.d("WAD", "validate invited mode : ${invitedMode.value.fieldUsers}")

                    // A null birthdate, a blank one such as "  ", or a null merchantId hides the
                    // dialog, so only a non-blank birthdate together with a merchant starts
                    // creation.
                    invitedMode.value.birthdate?.let { birthdate ->
                        if(birthdate.isNotBlank() && invitedMode.value.merchantId != null) {
                            createInvitedUser(birthdate, invitedMode.value.merchantId)
                        } else {
                            hideProgressDialog()
                        }
                    } ?: hideProgressDialog()
                }
            }
        }
    }

    /**
     * Each call starts a new request and registers a new observer bound to viewLifecycleOwner, so
     * results stop being delivered once the view is destroyed.
     */
    fun createInvitedUser(date: String, merchantId: Int? = null) {
        showProgressDialog()

        // The observer is tied to the fragment view's lifecycle, so it is removed when this view
        // is destroyed. Each call adds a new observer.
        userViewModel.createInvitedUser(date, merchantId).observe(viewLifecycleOwner) { dataResult ->
            when (dataResult.status) {
                // Only a SUCCESS with non-null data hides the dialog, stores the user and asks the
                // activity to reload it; other statuses besides ERROR are ignored.
                DataResult.Status.SUCCESS -> {
                    dataResult.data?.let { user ->
                        hideProgressDialog()

                        // The user is saved to preferences and the invited token handed to
                        // UserViewModel before StarterActivity loads the user.
                        preferenceManager.user = dataResult.data
                        userViewModel.setInvitedToken(dataResult.data?.account?.invitedToken)

                        // Named argument: a bare getUser() would call Context.getUser() instead.
                        starterActivity.getUser(actionSuccess = null)
                    }
                }
                // An ERROR hides the progress dialog first, so the error dialog is the only one
                // left showing.
                DataResult.Status.ERROR -> {
                    hideProgressDialog()
                    showErrorDialog(dataResult.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Shows progress, then opens the activity's shop bottom sheet with the cached location, or
     * with a new one once permission is granted. The chosen shop writes its merchantName as the
     * field value and its merchantId as the shop id.
     */
    fun openShopDetails(fieldUser: FieldUser) {
        showProgressDialog()
        // Cached path: the dialog is hidden right away because no permission request is needed.
        location?.let { coordinate ->
            hideProgressDialog()
            // When a shop is picked, the form gets the shop name and merchant id, and the flag set
            // when shop selection opened is cleared.
            starterActivity.shopBottomSheet(coordinate, shopViewModel) { shop ->
                formUserViewModel.onFormInputInvitedMode(fieldUser, shop.merchantName, shop.merchantId)
                starterActivity.choiceShopOpen = false
            }
        } ?: run {
            // No cached location: the callback stores the location it receives, so the next call
            // takes the cached path.
            getPermissionLocation { locationSetting ->
                location = locationSetting
                hideProgressDialog()

                // Same selection handling as the cached path, but using the newly received
                // location.
                starterActivity.shopBottomSheet(locationSetting, shopViewModel) { shop ->
                    formUserViewModel.onFormInputInvitedMode(fieldUser, shop.merchantName, shop.merchantId)
                    starterActivity.choiceShopOpen = false
                }
            }
        }
    }
}
