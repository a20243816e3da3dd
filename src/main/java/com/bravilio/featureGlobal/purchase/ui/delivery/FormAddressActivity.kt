/*
 * Shows a Compose form for adding or editing one profile address and saves it to the user's
 * profile. onCreate inflates the view binding and calls updateScreen, which puts
 * FormDeliveryAddressScreen into the binding's ComposeView. The screen fills formAddressViewModel
 * from cartViewModel.currentAddressEdited, with a null value meaning a new address. On validation,
 * the address is added to or updated in the ccuManager list. updateAddressesProfile then sends
 * that list with the user's token, refreshes cartViewModel and closes the activity on success.
 */
package com.bravilio.featureGlobal.purchase.ui.delivery

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.reach5.identity.sdk.core.models.Profile
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.common.ui.composables.forms.address.ContentAddress
import com.bravilio.featureGlobal.common.ui.composables.global.CustomLoader
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldAddress
import com.bravilio.featureGlobal.common.viewmodels.forms.FormAddressViewModel
import com.bravilio.featureGlobal.databinding.ActivityFormAddressBinding
import com.bravilio.manager.getAdditionalAddress
import com.bravilio.manager.getStreet
import com.bravilio.manager.getStreetNumber
import com.bravilio.manager.stringRecipientToFirstname
import com.bravilio.manager.stringRecipientToLastname
import com.bravilio.ui.composables.TitleBackHeader
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.utils.makeToast
import kotlinx.coroutines.launch

class FormAddressActivity : BlocsActivity() {
    /**
     * Assigned in onCreate before updateScreen reads it, so updateScreen must not run before
     * onCreate.
     */
    private lateinit var binding: ActivityFormAddressBinding

    /**
     * Scoped to this activity through the viewModels delegate, so the form state survives
     * configuration changes.
     */
    val formAddressViewModel by viewModels<FormAddressViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setColorStatusBarColor(R.color.white, true)

        binding = ActivityFormAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView so that the ComposeView in the inflated layout is attached.
        updateScreen()
    }

    fun updateScreen() {
        with(binding) {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // rather than to detachment of the view.
            formDeliveryAddressesComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            formDeliveryAddressesComposeView.setContent {
                FormDeliveryAddressScreen()
            }
        }
    }

    @Composable
    fun FormDeliveryAddressScreen() {
        LocalSoftwareKeyboardController.current

        // A null edited address means add mode, which gives the "add" title, empty seed values
        // and, on save, addAddress instead of updateAddress.
        val currentAddressEdited = cartViewModel.currentAddressEdited
        val currentAddressPosition = cartViewModel.currentAddressPosition
        val addressState = formAddressViewModel.address.collectAsState()
        // Keyed on Unit, so the fields are seeded only once per composition and recompositions do
        // not overwrite the user's edits. For example, editing an address with postal code 75001
        // seeds PostalCode("75001"). A new address seeds every text field with "" and the checkbox
        // with "false".
        LaunchedEffect(Unit) {
            val fieldsAddress = listOf(
                FieldAddress.LastName(currentAddressEdited?.stringRecipientToLastname() ?: ""),
                FieldAddress.FirstName(currentAddressEdited?.stringRecipientToFirstname() ?: ""),
                FieldAddress.FullStreet(
                    multipleFields = listOf(
                        FieldAddress.StreetNumber(currentAddressEdited?.getStreetNumber() ?: ""),
                        FieldAddress.Street(currentAddressEdited?.getStreet() ?: ""),
                    )
                ),
                FieldAddress.PostalCode(currentAddressEdited?.postalCode ?: ""),
                FieldAddress.City(currentAddressEdited?.locality ?: ""),
                FieldAddress.PhoneNumber(currentAddressEdited?.phoneNumber ?: ""),
                FieldAddress.AdditionalInstructions(
                    currentAddressEdited?.getAdditionalAddress() ?: ""
                ),
                FieldAddress.DefaultAddressCheckbox(
                    (currentAddressEdited?.isDefault ?: false).toString()
                )
            )
            // Once the list is stored, fieldsAddress is non-empty and the loader gives way to the
            // form.
            formAddressViewModel.setFieldsAddress(fieldsAddress)
        }
        // Remembered, so ContentAddress and the size-change callback share one requester across
        // recompositions.
        val requester = remember { BringIntoViewRequester() }
        val coroutineScope = rememberCoroutineScope()
        // bringIntoView is a suspend call, so it is launched in the composition's scope, which
        // cancels it when the screen leaves composition.
        val bringIntoView: () -> Unit = {
            coroutineScope.launch {
                requester.bringIntoView()
            }
        }

        Column(
            modifier = Modifier.background(color = Color.grayFour),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val title = if (currentAddressEdited == null) {
                getString(R.string.add_address)
            } else {
                getString(R.string.edit_address)
            }

            TitleBackHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.white)
                    .padding(horizontal = Dimension.margin15, vertical = Dimension.margin5),
                title = title,
                backAction = { this@FormAddressActivity.finish() })

            val listFormAddress = addressState.value.fieldsAddress
            // Covers the first frames, before the LaunchedEffect has stored the seeded fields.
            if (listFormAddress == null || listFormAddress.isEmpty()) {
                CustomLoader()
            } else {
                // weight(1f) gives the scrolling column the height left under the header, so
                // verticalScroll gets bounded constraints.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        // Keeps the requester's target visible whenever the form is resized
                        .onSizeChanged {
                            bringIntoView()
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only String values reach the view model; any other value type returns early
                    // and the change is dropped.
                    ContentAddress(
                        modifier = Modifier.padding(Dimension.margin15),
                        fieldsAddress = addressState.value.fieldsAddress,
                        onValueChanged = { field, valueSelected, formConstraint ->
                            formAddressViewModel.onFormAddress(
                                fieldAddress = field,
                                newValue = valueSelected as? String ?: return@ContentAddress
                            )
                        },
                        bringIntoViewRequester = requester,
                        onValidate = {
                            showProgressDialog()
                            val addressList = if (currentAddressPosition == null) {
                                // With no stored position, a new address is added; otherwise the
                                // entry at currentAddressPosition is replaced. The returned list
                                // becomes the profile's addresses. The progress dialog shown just
                                // before is hidden in every path of updateAddressesProfile.
                                ccuManager.addAddress(formAddressViewModel.generateAddressContent())
                            } else {
                                ccuManager.updateAddress(
                                    currentAddressPosition,
                                    formAddressViewModel.generateAddressContent()
                                )
                            }
                            updateAddressesProfile(addressList)
                        }
                    )
                }
            }
        }
    }

    /**
     * Sends the given addresses as a profile update, then either refreshes the cart's addresses
     * and finishes, or shows an error toast and stays open.
     */
    fun updateAddressesProfile(
        addresses: List<ProfileAddress>
    ) {
        // Evaluated once, before updateProfile is called, and captured by onSuccess.
        val isFirstAddress = !ccuManager.hasAddress()
        val token = userViewModel.getToken()
        // Without a token the profile is not updated; the progress dialog is hidden and a toast is shown.
        if (token == null) {
            hideProgressDialog()
            makeToast("Une erreur est survenue")
        } else {
            // The Profile carries only the addresses field.
            ccuManager.updateProfile(
                authToken = token,
                profile = Profile(
                    addresses = addresses
                ),
                onSuccess = { profile ->
                    cartViewModel.setAddresses(profile.addresses)
                    if (isFirstAddress && profile.addresses?.size == 1) {
                        // The first address created becomes the chosen delivery or billing address
                        val newlyCreatedAddress = profile.addresses?.first()
                        // The new address is chosen only when both conditions hold. For example,
                        // with no address before and one address in the returned profile, that
                        // single address is chosen. With two returned addresses, nothing is
                        // chosen.
                        when (cartViewModel.formAddressType) {
                            // Position 0 matches the single entry in the returned list.
                            CartViewModel.FormAddressType.DELIVERY -> {
                                newlyCreatedAddress?.let {
                                    cartViewModel.setAddressTemporallyChosen(
                                        position = 0,
                                        address = it
                                    )
                                }
                            }
                            else -> {
                                // Every form type other than DELIVERY sets the new address as the
                                // billing address.
                                newlyCreatedAddress?.let {
                                    cartViewModel.setBillingAddress(it)
                                }
                            }
                        }
                    }
                    hideProgressDialog()
                    finish()
                },
                onError = {
                    hideProgressDialog()
                    makeToast(
                        "Une erreur est survenue"
                    )
                }
            )
        }
    }

}
