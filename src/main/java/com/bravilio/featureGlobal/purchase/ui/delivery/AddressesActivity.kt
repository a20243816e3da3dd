/*
 * Lists the saved profile addresses so the user can pick one for delivery or billing. The XML
 * binding hosts a Compose view whose screen reads the addresses and the temporary choice from
 * cartViewModel. The first composition loads the full list from ccuManager into the view model.
 * Confirming a row stores it according to cartViewModel.formAddressType and closes the activity.
 * The bottom button opens the address form instead.
 */
package com.bravilio.featureGlobal.purchase.ui.delivery

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.databinding.ActivityAddressesBinding
import com.bravilio.featureGlobal.purchase.ui.delivery.composables.AddressItem
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.ui.composables.TitleCloseHeader
import com.bravilio.ui.composables.global.SecondaryButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension

class AddressesActivity : BlocsActivity() {

    /**
     * Assigned in onCreate before updateScreen runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAddressesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow the binding assignment, because updateScreen reaches the compose view
        // through binding.
        updateScreen()
    }

    fun updateScreen() {
        binding.deliveryAddressesComposeView.apply {
            // Ties the composition's disposal to the destruction of the view tree's lifecycle
            // owner, not to detaching the view from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DeliveryAddressScreen()
            }
        }
    }

    @Composable
    fun DeliveryAddressScreen() {
        // A null list renders no rows, so only the add-new button shows until setAddresses fills
        // it.
        val addresses: List<ProfileAddress>? by cartViewModel.addresses.collectAsState()
        // The pair's first element is the row index saved when a delivery address was confirmed.
        // Because of remember, only its value at first composition seeds the highlight. For
        // example, (2, address) highlights row 2.
        val addressTemporallyChosen by cartViewModel.addressTemporallyChosen.collectAsState()
        // Preselect the temporarily chosen address, otherwise the profile's default one
        val currentAddressPosition =
            remember { mutableStateOf(addressTemporallyChosen?.first ?: ccuManager.getDefaultAddressPosition()) }

        // Unit keys the effect, so the reload runs once on entering composition; the collected
        // addresses state then recomposes the list.
        LaunchedEffect(Unit) { cartViewModel.setAddresses(ccuManager.getAllAddresses()) }

        Column(
            modifier = Modifier.background(Color.grayFour),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleCloseHeader(
                title = getString(R.string.addresses_list),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.white)
                    .padding(horizontal = Dimension.margin15, vertical = Dimension.margin5)
            ) { finish() }
            // weight(1f) gives this scrolling column the height left under the header.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = Dimension.margin10),

                verticalArrangement = Arrangement.spacedBy(Dimension.margin10),
                horizontalAlignment = Alignment.Start,
            ) {
                // A plain click only moves the highlight; a row is committed only through the
                // trailing lambda handed to AddressItem.
                addresses?.forEachIndexed { index, address ->
                    AddressItem(
                        Modifier.clickable { currentAddressPosition.value = index },
                        this@AddressesActivity, index, address, currentAddressPosition.value == index
                    ) {
                        // Every formAddressType other than DELIVERY falls to the billing branch.
                        // Only the delivery branch keeps the index, which is what preselects the
                        // row on the next visit.
                        if (cartViewModel.formAddressType == CartViewModel.FormAddressType.DELIVERY) {
                            cartViewModel.setAddressTemporallyChosen(index, address)
                        } else {
                            cartViewModel.setBillingAddress(address)
                        }
                        // Runs after either branch, so the caller resumes with the chosen address
                        // already stored.
                        finish()
                    }
                }
                // Sits inside the scrolling column, after the last address row, so long lists push
                // it below the fold.
                SecondaryButton(
                    Modifier
                        .padding(horizontal = Dimension.margin15)
                        .fillMaxWidth(),
                    getString(R.string.addresses_add_new)
                ) {
                    // Called before the form is opened, within the same click.
                    cartViewModel.setCurrentAddressEdited()
                    Navigator.openFormAddress(this@AddressesActivity)
                }
            }
        }
    }
}
