/*
 * Lets the user pick a shipping option for the package being edited in cartViewModel, choose a
 * pickup shop or a delivery address for it, and then save the choice. onCreate inflates the view
 * binding, asks for location permission on API 24 and above, and puts FormDeliveryOptionsScreen in
 * the ComposeView. The composables collect cartViewModel's state flows for the temporary address,
 * current shipping, chosen shop and error. Any change made through setCurrentShipping,
 * setShopTemporallyChosen or the address screens therefore redraws the list. The validate button
 * saves through updatePackageOption and closes the screen, and onDestroy resets the shared
 * selections.
 */
package com.bravilio.featureGlobal.purchase.ui.delivery

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.coroutineScope
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.ShippingSelector
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.databinding.ActivityFormPackagesOptionsBinding
import com.bravilio.featureGlobal.purchase.ui.delivery.composables.ShippingDelay
import com.bravilio.featureGlobal.purchase.ui.delivery.composables.ShippingDetailsFormItem
import com.bravilio.featureGlobal.core.manager.PermissionsManager
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.models.scan.SaleShippingType
import com.bravilio.ui.composables.TitleBackHeader
import com.bravilio.ui.composables.global.PrimaryButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.makeToast
import kotlinx.coroutines.launch

class FormPackagesOptionsActivity : BlocsActivity() {
    /**
     * Assigned in onCreate before updateScreen runs; updateScreen reads it, so calling
     * updateScreen first would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFormPackagesOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setColorStatusBarColor(R.color.white, true)
        binding = ActivityFormPackagesOptionsBinding.inflate(layoutInflater)

        val view = binding.root

        // The location permission is only initialised here on API 24 and above; older devices skip
        // this call.
        if (Build.VERSION.SDK_INT >= 24) {
            permissionsManager.initPermission(this, PermissionsManager.Permission.LOCATION)
        }

        setContentView(view)

        // Runs after setContentView so the ComposeView is already attached when its content is
        // set.
        updateScreen()
    }

    fun updateScreen() {
        // The composition is disposed when the lifecycle of the view tree holding the ComposeView
        // is destroyed.
        binding.formDeliveryOptionsComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.formDeliveryOptionsComposeView.setContent {
            FormDeliveryOptionsScreen()
        }
    }

    @Composable
    private fun FormDeliveryOptionsScreen() {

        // Read as a plain property rather than collected, so assigning currentPackageEdited does
        // not by itself redraw this screen.
        val currentPackage = cartViewModel.currentPackageEdited
        val addressWaintingChosen = cartViewModel.addressTemporallyChosen.collectAsState()
        val shippingChosen = cartViewModel.currentShipping.collectAsState()
        val errorMessage = cartViewModel.cartPackagesError.collectAsState()

        // Keyed on the emitted pair, so each new value from addressTemporallyChosen rebuilds the
        // state from the pair's second element. If the pair or its address is null, it falls back
        // to ccuManager's default address, for example on first opening before any address was
        // picked.
        val currentAddress = remember(addressWaintingChosen.value) {
            mutableStateOf(addressWaintingChosen.value?.second ?: ccuManager.getDefaultAddress())
        }

        // Preselect the shipping type of the edited package.
        LaunchedEffect(key1 = Unit, block = {
            cartViewModel.setCurrentShipping(currentPackage?.getFullShipping())
        })

        // Keyed on the message text, so a toast shows once per distinct message; the same message
        // emitted twice in a row shows no second toast, and a null or blank message shows none.
        LaunchedEffect(key1 = errorMessage.value, block = {
            if (!errorMessage.value.isNullOrBlank()) {
                makeToast(errorMessage.value!!)
            }
        })

        Column(
            modifier = Modifier
                .background(color = Color.grayFour)
        ) {

            TitleBackHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(color = Color.white)
                    .padding(horizontal = Dimension.margin15, vertical = Dimension.margin5),
                title = getString(R.string.delivery_mode),
                backAction = { finish() },
            )

            // weight(1f) gives the scrollable list the height left over, keeping Footer visible at
            // the bottom of the column.
            PackageSelector(modifier = Modifier.weight(1f), currentAddress = currentAddress.value)
            Footer()
        }
    }

    @Composable
    fun PackageSelector(modifier: Modifier, currentAddress: ProfileAddress? = null) {
        val currentPackage = cartViewModel.currentPackageEdited

        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
        ) {
            Card(
                modifier = Modifier
                    .padding(all = Dimension.margin15)
                    .fillMaxWidth()
                    .shadow(
                        elevation = 10.dp,
                        shape = Shape.roundedCard,
                    ),
                shape = Shape.roundedCard,
            ) {
                Column {
                    // One row per available shipping option; a null package or null list leaves
                    // the card empty. The index is passed only to decide the divider.
                    currentPackage?.availableShippings?.forEachIndexed { index, shipping -> PackageSelectorItem(index, shipping, currentAddress) }
                }
            }

        }
    }

    @Composable
    fun PackageSelectorItem(
        index: Int,
        saleShippingType: SaleShippingType,
        currentAddress: ProfileAddress?,
    ) {

        val shippingWaitingForChosen = cartViewModel.currentShipping.collectAsState()

        // Dividers go between rows only, so the first row has none above it.
        if (index > 0) {
            Divider(Modifier.fillMaxWidth(), color = Color.grayThree, thickness = 0.5f.dp)
        }

        Column(
            modifier = Modifier
                .clickable {
                    // Tapping anywhere in the row makes this option the current shipping, which
                    // expands its ShippingDetails and marks it selected.
                    cartViewModel.setCurrentShipping(saleShippingType)
                }
        ) {
            // Selection is decided by comparing shippingType strings, so two options sharing a
            // shippingType would both show as selected.
            ShippingSelector(
                modifier = Modifier
                    .padding(horizontal = Dimension.margin15)
                    .padding(top = Dimension.margin15),
                shippingType = saleShippingType,
                isSelected = saleShippingType.shippingType == shippingWaitingForChosen.value?.shippingType
            )

            ShippingDetails(saleShippingType = saleShippingType, currentAddress = currentAddress)
        }
    }

    @Composable
    fun ShippingDetails(
        saleShippingType: SaleShippingType,
        currentAddress: ProfileAddress?,
    ) {

        // Every row collects the same currentShipping flow, so a single setCurrentShipping call
        // updates the selected state and details of all rows together.
        val currentShipping = cartViewModel.currentShipping.collectAsState()
        val shopWaitingForChosen = cartViewModel.shopTemporallyChosen.collectAsState()

        Column(
            modifier = Modifier.padding(
                start = Dimension.margin30 + 16.dp,
                top = Dimension.margin15 / 2 - Dimension.margin5,
                end = Dimension.margin15,
                bottom = Dimension.margin10
            )
        ) {
            // Only the selected option shows a shop or address form; unselected options show their
            // delivery delay, and only when that text is not null or blank.
            if (saleShippingType.shippingType == currentShipping.value?.shippingType) {
                // The shipping type equal to this literal gets the shop picker; every other
                // selected type gets the delivery address form.
                if (currentShipping.value?.shippingType.equals("PDVLECLERC")) {
                    // The button text reads choose or edit depending on whether
                    // saleShippingType.pickup is null or blank.
                    ShippingDetailsFormItem(
                        shippingType = saleShippingType,
                        shopAddress = shopWaitingForChosen.value,
                        buttonText = if (saleShippingType.pickup.isNullOrBlank()) getString(R.string.choose_shop) else getString(
                            R.string.edit_shop
                        ),
                    ) {
                        // Check permission.
                        showProgressDialog()
                        // shopType is set before the bottom sheet opens.
                        shopViewModel.shopType = "pdr"
                        // The progress dialog shown above is hidden inside this callback once a
                        // location is delivered. The shop picked in the sheet goes to
                        // setShopTemporallyChosen, whose flow fills shopAddress.
                        getPermissionLocation { location ->
                            hideProgressDialog()
                            shopBottomSheet(location, shopViewModel) { cartViewModel.setShopTemporallyChosen(it) }
                        }
                    }

                } else {
                    ShippingDetailsFormItem(
                        shippingType = saleShippingType,
                        address = currentAddress,
                        buttonText = if (currentAddress != null) getString(R.string.edit_address) else getString(
                            R.string.choose_delivery_address
                        ),
                    ) {
                        // Set before navigating so the address screens know the address is for
                        // delivery.
                        cartViewModel.formAddressType = CartViewModel.FormAddressType.DELIVERY
                        // Users with saved addresses go to the address list; others go straight to
                        // an empty address form after setCurrentAddressEdited.
                        if (ccuManager.hasAddress()) {
                            Navigator.openAddresses(this@FormPackagesOptionsActivity)
                        } else {
                            cartViewModel.setCurrentAddressEdited()
                            Navigator.openFormAddress(this@FormPackagesOptionsActivity)
                        }
                    }
                }

            } else if (!saleShippingType.delivery.isNullOrBlank()) {

                // The non-null assertion depends on the isNullOrBlank check just above, because
                // delivery is read a second time here.
                ShippingDelay(
                    modifier = Modifier
                        .padding(top = Dimension.margin5),
                    delay = saleShippingType.delivery!!,
                    style = Typography.regular13GrayOne,
                )
            }
        }
    }

    @Composable
    fun Footer() {
        Column(
            modifier = Modifier
                .background(color = Color.white)
                .padding(all = Dimension.margin15)
        ) {
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = getString(R.string.validate),
                action = {
                    updatePackageOption()
                }
            )
        }
    }

    /**
     * Shows the progress dialog, then saves the edited package's option through
     * cartViewModel.updatePackageOption and closes the screen.
     */
    fun updatePackageOption() {
        showProgressDialog()
        // Launched in the lifecycle scope: it is cancelled if the activity is destroyed first, and
        // then neither hideProgressDialog nor finish runs. hideProgressDialog and finish wait
        // until updatePackageOption has returned.
        lifecycle.coroutineScope.launch {
            cartViewModel.updatePackageOption()
            hideProgressDialog()
            finish()
        }
    }

    /**
     * Unless the activity is being recreated for a configuration change, clears the edited
     * package, the chosen shipping and the temporary address in cartViewModel, so a later opening
     * of this screen does not inherit this session's selections.
     */
    override fun onDestroy() {
        if (!isChangingConfigurations) {
            cartViewModel.setCurrentShipping(shipping = null)
            cartViewModel.currentPackageEdited = null
            // Passing null for both position and address clears the whole temporary pair, so the
            // next screen falls back to the default address.
            cartViewModel.setAddressTemporallyChosen(position = null, address = null)
        }
        super.onDestroy()
    }
}
