/*
 * Shows the step before signup, where the user enters an email and is then sent to login or
 * signup. The fragment inflates a view binding that holds one ComposeView and fills it with
 * PreSignupScreen; the binding is cleared again in onDestroyView. Form values live in
 * formUserViewModel and reach the UI as collected state. All navigation and the email checks go
 * through the host StarterActivity. A known email leads to login, and every other outcome of the
 * checks leads to signup.
 */
package com.bravilio.featureGlobal.starter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.common.ui.composables.forms.user.ContentPreSignup
import com.bravilio.featureGlobal.common.ui.composables.global.ExplainCCUView
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserValues
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserViewModel
import com.bravilio.featureGlobal.databinding.FragmentPreSignupBinding
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.ui.composables.global.BackButton
import com.bravilio.ui.composables.global.CloseButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.makeTextStyle
import com.bravilio.utils.showAsBottomSheet
import kotlinx.coroutines.launch

class PreSignupFragment : BasicFragment() {

    /**
     * Non-null accessor over _binding; it throws if read before onCreateView assigns it or after
     * onDestroyView clears it.
     */
    val binding get() = _binding!!
        /**
         * Scoped to this fragment by viewModels(), so the pre-signup form state survives
         * configuration changes but is dropped when the fragment is removed.
         */
        private val formUserViewModel: FormUserViewModel by viewModels()

    /**
     * Assigned in onCreateView before updateScreen runs; the composable and its click handlers
     * read it, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var starterActivity: StarterActivity


    companion object {
        /**
         * Takes no arguments and sets no arguments bundle, so the screen's state comes only from
         * the view model and the host activity.
         */
        fun newInstance(): PreSignupFragment {
            return PreSignupFragment()
        }

        const val TAG = "PreSignupFragment"
    }


    //Life cycle.
    // -----------

    var _binding: FragmentPreSignupBinding? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentPreSignupBinding.inflate(inflater, container, false)
        val view = binding.root
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // StarterActivity.
        starterActivity = activity as StarterActivity
        // This must run after _binding and starterActivity are set, since it reads the binding and
        // the composable reads the activity.
        updateScreen()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive while
        // it sits on the back stack.
        _binding = null
    }


    // UI.
    // ----


    fun updateScreen() {

        binding.preSignupComposeView.apply {
            // Ties disposal of the composition to the lifecycle of the view tree it is attached
            // to, not to the fragment object.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
               PreSignupScreen()
            }
        }

    }


    @Composable
    private fun PreSignupScreen() {

        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // Any change to the pre-signup state in the view model recomposes this screen with the new
        // field list.
        val userPreSignupValue = formUserViewModel.getUserPreSignup().collectAsState()

        // remember keeps one requester across recompositions, so the instance handed to
        // ContentPreSignup is the same one that bringButtonTopIntoView scrolls to.
        val bringButtonIntoViewRequester = remember {
            BringIntoViewRequester()
        }

        val coroutineScope = rememberCoroutineScope()

        // bringIntoView is a suspend call, so it is launched in the composition's scope and is
        // cancelled when the screen leaves composition.
        val bringButtonTopIntoView: () -> Unit = {
            coroutineScope.launch {
                bringButtonIntoViewRequester.bringIntoView()
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .background(Color.white)
                    .padding(top = 10.dp)
                    .padding(Dimension.margin15)
            ) {

                // Close button.
                if (!starterActivity.userViewModel.getCacheInvitedToken().isNullOrBlank()) {
                    // When a cached invited token exists, the close action writes it back through
                    // setInvitedToken before opening the main screen; with no token, the back
                    // button is shown instead.
                    CloseButton(
                        modifier = Modifier.padding(vertical = Dimension.margin15),
                        size = 32,
                        action = {
                            starterActivity.userViewModel.setInvitedToken(starterActivity.userViewModel.getCacheInvitedToken())
                            starterActivity.openMainScreen()
                        } )
                }
                else {
                    // Leaves this screen through the activity's own back handling, so the activity
                    // decides where the user returns to.
                    BackButton(
                        modifier = Modifier.padding(vertical = Dimension.margin15),
                        size = 32,
                        action = {
                            starterActivity.onBackPressed() } )

                }

                // getString here is the fragment's resource lookup, called during composition.
                Text(
                    text = getString(R.string.presignup_title),
                    style = Typography.bold21Dark,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding())


            }

            // Lower area with grey background. Whenever its size changes, for example when the
            // soft keyboard shrinks the viewport, onSizeChanged asks the shared requester to
            // scroll its target back into view.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .background(Color.grayFour)
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .onSizeChanged {
                        bringButtonTopIntoView()
                    }
            ) {

                with(Modifier) {
                    Column(
                        Modifier.padding(horizontal = Dimension.margin15, vertical = Dimension.margin25),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // Decorative image; with a null contentDescription, accessibility services
                        // skip it.
                        Image(
                            modifier = Modifier
                                .width(86.dp)
                                .wrapContentHeight()
                                .padding(bottom = Dimension.margin25),
                            painter = painterResource(id = com.bravilio.R.drawable.ic_presignup),
                            contentScale = ContentScale.Fit,
                            contentDescription = null)


                        // The title text is split across two centered lines; only the second adds
                        // bottom spacing before the body text.
                        Text(

                            text = getString(R.string.presignup_subtitle_1),
                            style = Typography.bold18Dark,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                        Text(
                            text = getString(R.string.presignup_subtitle_2),
                            style = Typography.bold18Dark,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = Dimension.margin8)
                        )
                        Text(
                            text = getString(R.string.presignup_text),
                            style = Typography.regular15Dark,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }
                    // onValueChanged ignores null values and expects every non-null value to
                    // be a String; any other type throws.
                    ContentPreSignup(
                        modifier = Modifier.padding(top = Dimension.margin15),
                        fieldUsers = userPreSignupValue.value.fieldUsers,
                        bringIntoViewRequester = bringButtonIntoViewRequester,
                        onValueChanged = { scFieldContract, value, _ ->
                            if (value != null)
                                formUserViewModel.onFormInputPreSignup(scFieldContract, value as String)
                        },
                        onValidate = {

                            showProgressDialog()
                            val userIdentifier = formUserViewModel.getUserPreSignup().value as FormUserValues.UserIdentifier
                            if (userIdentifier.email != null) {
                                // onValidate first shows the progress dialog, then casts the
                                // current state to UserIdentifier, which throws ClassCastException
                                // for any other FormUserValues subtype. The email is copied into a
                                // local so both callbacks use the same value.
                                val email = userIdentifier.email!!

                                // Routing trace: if checkEmail succeeds, the dialog is hidden and
                                // login opens for this email. If it fails, checkCiam runs, and
                                // both its success and its error hide the dialog and open signup
                                // with the same email.
                                starterActivity.checkEmail(email = email,
                                    callbackSuccess = { _ -> hideProgressDialog(); starterActivity.openLoginScreen(email)
                                    },
                                    callbackError = {
                                        starterActivity.checkCiam(email = email,
                                            callbackSuccess = { hideProgressDialog(); starterActivity.openSignupScreen(email) },
                                            callbackError = { hideProgressDialog(); starterActivity.openSignupScreen(email) }
                                        )
                                    }
                                )
                            }
                        }
                    )
                }

                Box(modifier = Modifier.weight(1f))

                with(Modifier) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(vertical = Dimension.margin15),
                    ) {

                        // Takes the contact address from the session config; if sessionManager,
                        // config, emailConfig or contactEmail is null, it falls back to the
                        // bundled string resource.
                        val emailSupport = sessionManager?.config?.emailConfig?.contactEmail ?: getString(R.string.starter_issue_contact_email)

                        Text(
                            text = getString(R.string.starter_issue_contact_text),
                            style = Typography.regular15Dark,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth())

                        // The full sentence is the label followed by a space and the address. The
                        // address is passed again together with an underlined primary style, so
                        // makeTextStyle can style that part. Tapping anywhere on the line opens a
                        // mail contact to emailSupport.
                        Text(
                            text = makeTextStyle(getString(R.string.starter_issue_contact) + " " + emailSupport,
                                emailSupport,
                                Typography.underline(Typography.medium15Primary)),
                            style = Typography.regular15Dark,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    Navigator.openMailContact(
                                        activity = starterActivity,
                                        mail = emailSupport
                                    )
                                }
                                .padding(top = 4.dp))

                        // Modifier order matters here: the top padding sits outside the clickable
                        // area, while the bottom padding comes after clickable and so still reacts
                        // to taps.
                        Text(
                            text = getString(R.string.fusion_link
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 40.dp)
                                .clickable {
                                    explainCCUBottomSheet()
                                }
                                .padding(
                                    bottom = Dimension.margin30
                                ),
                            textAlign = TextAlign.Center,
                            style = Typography.medium15Primary
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens a partial-height bottom sheet. The content lambda receives the sheet's hide function
     * and passes it to ExplainCCUView as its close action. If getBasicActivity() returns null, the
     * sheet renders no content.
     */
    fun explainCCUBottomSheet(){
        showAsBottomSheet(fragment = this, isFull = false, contentView = { hideSheetDialog ->
            getBasicActivity()?.let {
                ExplainCCUView(it, actionToClose = {
                    hideSheetDialog()
                })
            }
        })
    }

}
