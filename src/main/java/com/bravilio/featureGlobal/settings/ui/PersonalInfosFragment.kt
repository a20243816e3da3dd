/*
 * Edits the signed-in user's profile form. onCreateView prepares location permission and the
 * password-change button, and onResume fills the fields from the stored user through fetchData.
 * The shop selector opens a chooser that records the picked shop and merchant. choiceShopOpen,
 * mirrored on MainActivity, stops onResume from refilling the form while the chooser is up.
 * Password changes come back through onClickModify and are sent via UserViewModel.
 */
package com.bravilio.featureGlobal.settings.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Toast
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.chip.Chip
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.models.user.account.Merchant
import com.bravilio.featureGlobal.common.models.user.payload.ChangePasswordPayload
import com.bravilio.featureGlobal.common.ui.MainActivity
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText
import com.bravilio.featureGlobal.common.ui.form.field.FieldOpenScreen
import com.bravilio.featureGlobal.common.ui.fragment.FormFragment
import com.bravilio.featureGlobal.common.viewmodels.ShopViewModel
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.core.manager.PermissionsManager
import com.bravilio.featureGlobal.settings.callback.ChangePasswordCallback
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.customview.BraviLioTextButton
import com.bravilio.utils.convertAsciiToQuote
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalInfosFragment : FormFragment(isSignup = false), ChangePasswordCallback {

    companion object {
        const val TAG = "PersonalInfosFragment"
    }

    private val userViewModel: UserViewModel by viewModel()
    private val shopViewModel: ShopViewModel by viewModel()

    /**
     * True from openChoiceShop until the chooser's select or cancel callback runs. While true,
     * onResume skips fetchData, which would rebind shop_selector to the stored merchant name and
     * overwrite the new pick.
     */
    var choiceShopOpen = false

    lateinit var mainActivity: MainActivity
    var shopAddress: ShopAddress? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Registered up front because the shop selector later asks for location through
        // getPermissionLocation before opening the chooser.
        permissionManager?.initPermission(this, PermissionsManager.Permission.LOCATION)

        // Registers this fragment as the ChangePasswordCallback, so the field's modify button ends
        // up in onClickModify.
        rootView.findViewById<BraviLioEditText>(R.id.password_et).setModifyPasswordButton(requireContext(), this)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.let { mainActivity = it }
    }

    override fun onResume() {
        super.onResume()
        // Refetches only when cameraCancelled is unset and the shop chooser is not open, so coming
        // back from either does not reset fields the user is editing.
        if (cameraCancelled.not() && choiceShopOpen.not()) {
            fetchData()
            val scrollview = rootView.findViewById<ScrollView>(R.id.scrollview)
            scrollview.smoothScrollTo(0, 1)

        }
    }

    override fun fetchData() {
        Log.d("WAD", "fetchData personal infos: ${userProfile?.avatar}")

        preferenceManager.user?.let {
            // Only accounts whose accountType is "email" get the password field shown; other
            // accounts keep the layout's visibility.
            if ("email" == it.account?.accountType) {
                rootView.findViewById<BraviLioEditText>(R.id.password_et).visibility = View.VISIBLE
            }

            it.profile?.let { profile ->
                if (!pictureValidated) {
                    profile.avatar?.let { url ->
                        if (url.isNotEmpty()) { // Sometimes url is empty and we don't want to display anything
                            val profilePicture = rootView.findViewById<ImageView>(R.id.profile_picture)
                            Coil.imageLoader(profilePicture.context)
                                .enqueue(ImageRequest.Builder(profilePicture.context)
                                    .data(url).target(profilePicture)
                                    .build())
                        }

                    }
                }

                profile.gender?.apply {
                    genderSelected = this
                    // Any gender other than "male" or "female" leaves both chips as they were,
                    // though genderSelected still takes the value.
                    if ("male" == this) {
                        rootView.findViewById<Chip>(R.id.woman_button).isChecked = false
                        rootView.findViewById<Chip>(R.id.man_button).isChecked = true

                    } else if ("female" == this) {
                        rootView.findViewById<Chip>(R.id.woman_button).isChecked = true
                        rootView.findViewById<Chip>(R.id.man_button).isChecked = false
                    }
                }
                // Falls back to firstname.lastname when there is no username. For example, "Ana"
                // and "Ruiz" give "Ana.Ruiz", and a null part is interpolated as the text "null".
                rootView.findViewById<BraviLioEditText>(R.id.username_edittext).getEditable().setText(profile.username?.convertAsciiToQuote()
                    ?: "${profile.firstname}.${profile.lastname}")
                rootView.findViewById<BraviLioEditText>(R.id.form_email_et).getEditable().setText(it.account?.email)

                rootView.findViewById<BraviLioEditText>(R.id.firstname_edittext).getEditable().setText(profile.firstname)
                rootView.findViewById<BraviLioEditText>(R.id.lastname_edittext).getEditable().setText(profile.lastname)
                // Given a birthdate such as "1990-05-12T00:00", the parts are "1990", "05" and
                // "12T00:00". The fields then get day "12", month "05" and year "1990".
                profile.birthdate?.split('-')?.let { birth ->
                    rootView.findViewById<BraviLioEditText>(R.id.birthday_edittext).getEditable().setText(birth[2].substring(0, 2))
                    rootView.findViewById<BraviLioEditText>(R.id.birthmonth_edittext).getEditable().setText(birth[1].substring(0, 2))
                    rootView.findViewById<BraviLioEditText>(R.id.birthyear_edittext).getEditable().setText(birth[0].substring(0, 4))
                }
                // Click flow: the progress dialog is shown, location permission is requested, and
                // then openChoiceShop is called with the location it supplies. openChoiceShop
                // hides the dialog.
                rootView.findViewById<FieldOpenScreen>(R.id.shop_selector).bind(it.account?.merchant?.merchantName) {
                    showProgressDialog()
                    getPermissionLocation {
                        openChoiceShop(it)
                    }
                }
            }

        }
        // Save starts enabled only after a validated picture; choosing a shop in openChoiceShop
        // also enables it.
        rootView.findViewById<BraviLioTextButton>(R.id.save_editing_btn).isEnabled = pictureValidated
    }

    fun openChoiceShop(location: BraviLioLocation?) {
        // Set on both the fragment and MainActivity, and cleared on both in the select and cancel
        // callbacks below.
        choiceShopOpen = true
        (activity as? MainActivity)?.choiceShopOpen = true
        hideProgressDialog()
        Navigator.openShopChoice(childFragmentManager, location, {
            Log.d("WAD",  "select action "+it.toString())
            this.shopAddress = it
            rootView.findViewById<FieldOpenScreen>(R.id.shop_selector).updateText(it.pdrInformation.name)
            // Builds the merchant from the chosen shop's ids. The selector label, however, shows
            // pdrInformation.name rather than merchantName.
            merchant = Merchant(it.merchantId, it.merchantName)
            rootView.findViewById<BraviLioTextButton>(R.id.save_editing_btn).isEnabled = true

            choiceShopOpen = false
            (activity as? MainActivity)?.choiceShopOpen = false
        }, {
            // On cancel only the flags are reset; the previous shop, merchant and save-button
            // state are kept.
            choiceShopOpen = false
            (activity as? MainActivity)?.choiceShopOpen = false
        })
    }

    /**
     * The LiveData is observed with viewLifecycleOwner, so updates stop once the view is
     * destroyed. The progress dialog is hidden only on ERROR or on SUCCESS that carries data;
     * other statuses are ignored.
     */
    override fun onClickModify(payload: ChangePasswordPayload) {
        showProgressDialog()
        userViewModel.changePassword(payload).observe(viewLifecycleOwner) {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    if (it.data != null) {
                        hideProgressDialog()
                        Toast.makeText(context, it.data?.message, Toast.LENGTH_SHORT).show()
                    }
                }
                DataResult.Status.ERROR -> {
                    hideProgressDialog()
                    showErrorDialog(it.message)
                }
                else -> {}
            }
        }
    }
}
