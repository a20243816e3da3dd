/*
 * Shows a signup step where the user picks communication opt-ins, rendered in a Compose view that
 * sits inside a view-binding layout. onCreateView inflates the layout, keeps the host
 * StarterActivity and sets the Compose content. The content draws the screen only while
 * preferenceManager holds a user. When the form view model's profile flow emits, the screen builds
 * the opt-in list, hands it to that view model and draws the fields it exposes back, sending each
 * toggle to onFormCommunications. Both actions at the bottom call updateConsents, which sends the
 * updated user through UserViewModel and, on success, stores the returned user and asks
 * StarterActivity to reload it.
 */
package com.bravilio.featureGlobal.starter.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.common.ui.composables.forms.user.ContentCommunications
import com.bravilio.featureGlobal.common.ui.composables.global.LegalPersonnalData
import com.bravilio.featureGlobal.common.ui.composables.global.PersonnalDataDetails
import com.bravilio.featureGlobal.common.ui.composables.global.ShowCGUAndCharte
import com.bravilio.featureGlobal.common.ui.composables.global.SignMerchDetails
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.common.viewmodels.forms.OptinKey
import com.bravilio.featureGlobal.databinding.FragmentCommunicationsBinding
import com.bravilio.featureGlobal.utils.BatchUtils
import com.bravilio.ui.composables.global.PrimaryButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunicationsFragment : BasicFragment() {

    /**
     * Assigned in onCreateView before the Compose content is set, because CommunicationsScreen and
     * updateConsents read formUserViewModel and getUser from it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var starterActivity: StarterActivity

    //region IMPLEMENT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager attaches the returned root to the
        // container itself.
        _binding = FragmentCommunicationsBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root
        // Unchecked cast: if this fragment is hosted by any other activity, it throws
        // ClassCastException here, before any content is set.
        starterActivity = activity as StarterActivity

        updateScreen()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep views after they are destroyed; from here until
        // the next onCreateView, reading binding throws.
        _binding = null
    }

    //endregion

    //region PRIVATE UPDATE

    fun updateScreen() {
        binding.communicationsComposeView.apply {
            // Ties the composition's disposal to the view tree's lifecycle, so it is released
            // along with this fragment's view rather than with the ComposeView's detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The user check runs inside composition, so it is evaluated when content is
                // composed, not once in onCreateView.
                if (preferenceManager.user != null) {
                    CommunicationsScreen()
                } else {
                    showErrorDialog(requireContext().getString(com.bravilio.R.string.error_other))
                }
            }
        }
    }

    //endregion

    //region SCREEN

    @Composable
    private fun CommunicationsScreen() {
        val context = LocalContext.current
        // collectAsState turns both view-model flows into Compose state, so the screen recomposes
        // whenever either emits.
        val userCommunications by starterActivity.formUserViewModel.getUserCommunications().collectAsState()
        val profileCcu by starterActivity.formUserViewModel.getProfileCcu().collectAsState()

        // Keyed on profileCcu, so the list is rebuilt each time a new profile value arrives; a
        // null profile does nothing and leaves the current fields as they are.
        LaunchedEffect(profileCcu) {
            profileCcu?.let { profile ->

                ////////////////COMMUNICATIONS/////////
                val communications = arrayListOf<FieldUser.Optin>()

                // Base order is email, commercial email, location; the two optional entries below
                // are inserted relative to this order.
                listOf(
                    FieldUser.Optin(
                        description = context.getString(R.string.communications_email),
                        title = context.getString(R.string.communications_email_title),
                        key = OptinKey.ALLOW_BRAVILIO_EMAIL.value
                    ),
                    FieldUser.Optin(
                        description = context.getString(R.string.communications_commercials_email),
                        title = context.getString(R.string.communications_commercials_email_title),
                        key = OptinKey.ALLOW_BRAVILIO_COMMERCIALS_EMAIL.value
                    ),
                    FieldUser.Optin(
                        description = context.getString(R.string.communications_location),
                        title = context.getString(R.string.communications_location_title),
                        key = OptinKey.ALLOW_LOCATION.value
                    )
                ).let { communications.addAll(it) }

                // A missing consents map or a missing "mail" entry counts the same as a consent
                // that is not granted, so the opt-in is shown in all three cases.
                val consentMail = profile.consents?.get("mail")
                if (consentMail == null || !consentMail.granted) {
                    // Index 2 puts it just before location: [email, commercial, location] becomes
                    // [email, commercial, mail-consent, location].
                    FieldUser.Optin(
                        description = context.getString(R.string.communications_leclerc_commercials_email),
                        title = context.getString(R.string.communications_leclerc_commercials_email_title),
                        key = OptinKey.ALLOW_LECLERC_COMMERCIALS_EMAIL.value
                    ).let { communications.add(2, it) }
                }

                val consentProfilage = profile.consents?.get("profilage")
                // Same rule as the mail consent: absent or not granted means the opt-in is
                // offered.
                if (consentProfilage == null || !consentProfilage.granted) {
                    // Inserted at size - 1, which is always just before location. With both
                    // optional entries the list goes from 4 to 5 items, [email, commercial,
                    // mail-consent, profiling, location]; with only this one it goes from 3 to 4,
                    // [email, commercial, profiling, location].
                    FieldUser.Optin(
                        description = context.getString(R.string.communications_profilage),
                        title = context.getString(R.string.communications_profilage_title),
                        key = OptinKey.ALLOW_PROFILING.value
                    ).let { communications.add(communications.size - 1, it) }
                }

                // The view model receives the full ordered list; what the screen draws comes from
                // userCommunications, not from this local list.
                starterActivity.formUserViewModel.setFieldsCommunications(communications)
            }
        }

        LazyColumn(
            modifier = Modifier
                .background(Color.grayFour)
        ) {
            item {

                // The outer padding is applied before background, so it shows the grayFour list
                // background as a gap below the white header; the inner padding sits inside the
                // white area.
                Column(
                    modifier = Modifier
                        .padding(bottom = Dimension.margin25 / 2 - Dimension.margin15 / 2f)
                        .background(Color.white)
                        .padding(
                            start = Dimension.margin15,
                            top = Dimension.margin25 + Dimension.margin15,
                            end = Dimension.margin15,
                            bottom = Dimension.margin15
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = context.getString(R.string.signup_step_2),
                            style = Typography.bold21Primary,
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(bottom = 10.dp)
                        )

                        Text(
                            text = context.getString(R.string.signup_steps),
                            style = Typography.regular15Primary,
                            modifier = Modifier
                                .wrapContentWidth()
                        )
                    }

                    Text(
                        text = context.getString(R.string.signup_title_step_2),
                        style = Typography.bold21Dark,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        textAlign = TextAlign.Center
                    )
                }

                // The value is cast to Boolean?: null becomes false, and any non-null value that
                // is not a Boolean throws ClassCastException. The third callback argument is
                // ignored.
                ContentCommunications(Modifier.padding(vertical = Dimension.margin25 / 2 - Dimension.margin15 / 2)
                    , userCommunications.fieldUsers) { field, value, _ ->

                    starterActivity.formUserViewModel.onFormCommunications(field, value as Boolean? ?: false)
                }

                Text(
                    text = context.getString(R.string.signup_info_update),
                    modifier = Modifier
                        .padding(horizontal = Dimension.margin15, vertical = Dimension.margin25 / 2),
                    style = Typography.regular13GrayOne,
                    textAlign = TextAlign.Center
                )

                // Sends the update with allAllow = true.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimension.margin15, vertical = Dimension.margin25 / 2)
                    ,
                    text = context.getString(R.string.signup_all_and_continue)
                ) { updateConsents(true) }

                // Text link for the other path: sends the update with allAllow = false.
                Text(
                    text = context.getString(R.string.signup_continue),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimension.margin15, vertical = Dimension.margin25 / 2)
                        .clickable {
                            updateConsents(false)
                        },
                    textAlign = TextAlign.Center,
                    style = Typography.underline(Typography.medium15Primary)
                )

                // Links are read from preferenceManager.config at composition time, with "" passed
                // when config or a URL is null.
                ShowCGUAndCharte(
                    modifier = Modifier
                        .padding(horizontal = Dimension.margin15, vertical = Dimension.margin25 / 2),
                    cguLink = preferenceManager.config?.cguUrl ?: "",
                    charteLink = preferenceManager.config?.charte ?: "",
                    activity = starterActivity
                )

                LegalPersonnalData(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = Dimension.margin15,
                            top = Dimension.margin25 / 2,
                            end = Dimension.margin15
                        )
                    , starterActivity
                )

                SignMerchDetails(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = Dimension.margin15,
                            top = Dimension.margin25 / 2,
                            end = Dimension.margin15,
                            bottom = Dimension.margin15 / 2
                        )
                    , starterActivity
                )

                PersonnalDataDetails(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = Dimension.margin15,
                            top = Dimension.margin25 / 2,
                            end = Dimension.margin15,
                            bottom = 50.dp
                        )
                    , starterActivity
                )
            }
        }
    }

    //endregion

    //region UTILS

    private fun updateConsents(allAllow: Boolean = false) {
        // Shown before the user null check. It is hidden only in the ERROR branch and in the
        // SUCCESS branch when data is non-null.
        showProgressDialog()

        Log.d("WAD", "update consents = ${starterActivity.formUserViewModel.user?.profile}")
        // When the form view model has no user, the block is skipped and no request is sent.
        // Otherwise updateUserOptins receives the user and the allAllow flag and returns the user
        // object that gets sent.
        starterActivity.formUserViewModel.user?.let { user ->
            val userUpdated = starterActivity.formUserViewModel.updateUserOptins(user, allAllow)

            // Observed with the fragment's view lifecycle as owner, so the observer is removed
            // when this fragment's view is destroyed.
            userViewModel.updateUser(userUpdated).observe(viewLifecycleOwner) { dataResult ->
                when (dataResult.status) {
                    // Every status other than ERROR and SUCCESS falls into the empty else branch,
                    // so the progress dialog stays up until a final status arrives.
                    DataResult.Status.ERROR -> {
                        hideProgressDialog()
                        showErrorDialog(dataResult.message)
                    }
                    // With null data, this branch does nothing: the dialog stays shown and nothing
                    // is stored.
                    DataResult.Status.SUCCESS -> {
                        dataResult.data?.let { user ->
                            hideProgressDialog()
                            // The returned user replaces the cached copy in preferenceManager
                            // first, then in the form view model, so the two hold the same object
                            // before BatchUtils and getUser run.
                            preferenceManager.user = user
                            starterActivity.formUserViewModel.user = user
                            // Receives the server's returned user, not the locally built
                            // userUpdated.
                            BatchUtils.saveOptins(user)
                            // Named argument: a bare getUser() would call Context.getUser() instead.
                            starterActivity.getUser(actionSuccess = null)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    //endregion

    private val userViewModel by viewModel<UserViewModel>()

    /**
     * Backing field for binding; non-null only between onCreateView and onDestroyView.
     */
    var _binding: FragmentCommunicationsBinding? = null
    /**
     * Non-null assertion: reading this outside that window throws NullPointerException instead of
     * returning null.
     */
    val binding get() = _binding!!

    companion object {
        /**
         * Constant string with this class's name, available to callers without an instance.
         */
        const val TAG = "CommunicationsFragment"

        /**
         * Takes no arguments and sets no Bundle, so the fragment depends only on its host activity
         * and preferenceManager for its data.
         */
        fun newInstance() = CommunicationsFragment()
    }
}
