/*
 * Hosts the delivery-options step of a purchase: a view-binding layout holds one ComposeView,
 * whose screen lists cart blocs, per-merchant packages, an optional breath test block, a billing
 * address card and a footer with totals and a payment button. Every piece of screen data comes
 * from cartViewModel flows collected as Compose state, so the screen redraws whenever the view
 * model emits. The first composition starts loading the packages and seeds the billing address
 * from ccuManager. The payment button is enabled only once a billing address exists, and it leads
 * to createOrder, which hands the order to the view model.
 */
package com.bravilio.featureGlobal.purchase.ui.delivery

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.coroutineScope
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.common.ui.composables.blocs.cart.CartMessage
import com.bravilio.featureGlobal.common.ui.composables.global.CustomLoader
import com.bravilio.featureGlobal.databinding.ActivityPackagesBinding
import com.bravilio.featureGlobal.home.views.BlocsDispatcher
import com.bravilio.featureGlobal.purchase.ui.common.BreathTestWrapperPackage
import com.bravilio.featureGlobal.purchase.ui.common.CartShowHideDetails
import com.bravilio.featureGlobal.purchase.ui.common.CartTotalAmount
import com.bravilio.featureGlobal.purchase.ui.common.CartTotalDelivery
import com.bravilio.featureGlobal.purchase.ui.common.CartTotalWithoutAmount
import com.bravilio.featureGlobal.purchase.ui.common.PackagesTotalAll
import com.bravilio.featureGlobal.purchase.ui.delivery.composables.AddAddressButton
import com.bravilio.featureGlobal.purchase.ui.delivery.composables.BillingAddress
import com.bravilio.featureGlobal.purchase.ui.delivery.composables.PackageMerchantItem
import com.bravilio.models.BlocItem
import com.bravilio.models.Infos
import com.bravilio.models.payment.BreathTestWrapper
import com.bravilio.models.payment.MerchantPackage
import com.bravilio.ui.composables.TitleBackHeader
import com.bravilio.ui.composables.global.DisableButton
import com.bravilio.ui.composables.global.PrimaryButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import kotlinx.coroutines.launch

class PackagesActivity : BlocsActivity() {

    /**
     * Assigned in onCreate before updateScreen runs; reading it any earlier throws because it is
     * lateinit.
     */
    private lateinit var binding: ActivityPackagesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setColorStatusBarColor(R.color.white, true)
        // The binding must be inflated and set as content before updateScreen, which reaches
        // packagesOptionsComposeView through it.
        binding = ActivityPackagesBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        updateScreen()
    }

    fun updateScreen() {
        binding.packagesOptionsComposeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, not when
            // the view merely detaches from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Calling updateScreen again replaces this content with a fresh DeliveryOptionsScreen.
            setContent {
                DeliveryOptionsScreen()
            }
        }
    }

    @Composable
    private fun DeliveryOptionsScreen() {
        val mContext = LocalContext.current
        val cart = cartViewModel.cartPackages.collectAsState()
        val cartError = cartViewModel.cartPackagesError.collectAsState()

        // Keyed on Unit, so it runs when this screen enters composition and does not rerun on
        // recomposition.
        LaunchedEffect(Unit) {
            // Loading runs in the activity lifecycle scope, not the effect scope, so it is not
            // cancelled if this composable leaves composition. Because launch returns at once, the
            // billing address below is set without waiting for the load.
            lifecycle.coroutineScope.launch {
                loadCartPackages()
            }
            // Falls back to the default address when there is no default billing address. If both
            // are null, BillingCard shows the add-address button and the payment button stays
            // disabled.
            cartViewModel.setBillingAddress(ccuManager.defaultBillingAddress ?: ccuManager.defaultAddress)
        }


        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.background(Color.grayFour)
        ) {
            val title = getString(R.string.delivery_options)
            TitleBackHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.white)
                    .padding(horizontal = Dimension.margin15, vertical = Dimension.margin5),
                title = title,
                backAction = {
                    finish()
                }
            )
            // Priority is cart data first, then a non-blank error message, then a loader. For
            // example, a null cart with an error of "   " counts as blank and still shows the
            // loader.
            if (cart.value != null) {
                // The weight makes the scrolling area take the height left over, which keeps the
                // footer pinned under it.
                Column(modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),) {
                    Details(cart.value!!.topItems)

                    // Null merchant entries are dropped here. A null list gives null, so
                    // PackagesItems draws nothing.
                    PackagesItems(cart.value!!.merchantsWithPackages?.filterNotNull())

                    // The count is taken from the unfiltered merchant list and is 0 when that list
                    // is null.
                    BreathTest(cart.value!!.merchantsWithPackages?.size ?: 0, cart.value!!.breathTest)

                    BillingCard()

                    Details(cart.value!!.bottomItems)
                }

                // The footer appears only when totalPrice is non-null. The subtotal, shipping and
                // reduction values may each be null.
                cart.value!!.totalPrice?.let { FooterAction(it, cart.value!!.totalCartPriceWithoutReduction, cart.value!!.totalShippingPrice, cart.value!!.reductionAmount) }
            } else if (cartError.value.isNullOrBlank().not()) {
                CartMessage(
                    Modifier,
                    infos = Infos(text = cartError.value),
                )
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dimension.margin15),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CustomLoader()
                }
            }

        }
    }

    @Composable
    private fun Details(details: List<BlocItem>?){
        // A null or empty list renders nothing, so no empty spaced Column is emitted.
        details?.takeIf { it.isNotEmpty() }?.let {
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
                horizontalAlignment = Alignment.Start
            ) {
                BlocsDispatcher(this@PackagesActivity, list = it)
            }
        }
    }

    @Composable
    private fun PackagesItems(packages: List<MerchantPackage>?){
        packages?.let {
            // Returns from the composable itself, so an empty list emits no Column.
            if (packages.isEmpty()) return
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Indexes passed on are 1-based, so three merchants get 1, 2 and 3.
                it.forEachIndexed { i, merchantPackage ->
                    PackageMerchantItem(Modifier, activity = this@PackagesActivity, merchantPackage = merchantPackage, index = i + 1)
                }
            }
        }
    }

    @Composable
    private fun BreathTest(packageCount: Int, breathTestWrapper: BreathTestWrapper?){
        // With no breath test data, no padded Column is emitted at all.
        if (breathTestWrapper == null) return
        Column(
            modifier = Modifier
                .padding(horizontal = Dimension.margin15),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BreathTestWrapperPackage(Modifier, this@PackagesActivity, cartViewModel, packageCount, breathTestWrapper)
        }
    }

    @Composable
    fun BillingCard(){
        // Collected separately from FooterAction's own collection, so both the card and the
        // payment button update when the view model changes the address.
        val billingAddress = cartViewModel.billingAddress.collectAsState()
        Card(
            modifier = Modifier
                .padding(Dimension.margin15)
                .fillMaxWidth()
                .shadow(
                    elevation = 10.dp,
                    shape = Shape.roundedCard
                ),
            shape = Shape.roundedCard,
        ) {
            Column(
                modifier = Modifier
                    .padding(Dimension.margin15),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (billingAddress.value != null) {
                    BillingAddress(activity = this@PackagesActivity, address = billingAddress.value!!)
                } else {
                    AddAddressButton(
                        text = getString(R.string.choose_billing_address),
                        action = { BillingCardAddressAction(this@PackagesActivity)() },
                    )
                }
            }
        }
    }

    @Composable
    private fun FooterAction(price: Double, priceWithoutAmount: Double? = null, priceDelivery: Double? = null, amount: Double? = null) {
        val billingAddress = cartViewModel.billingAddress.collectAsState()
        // Remembered only while the footer stays in composition. If totalPrice turns null and the
        // footer is removed, the details go back to hidden.
        val showDetails = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier.background(Color.white)
        ) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Color.grayThree,
                thickness = 1.dp
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Column{
                    Column(
                        modifier = Modifier.padding(horizontal = Dimension.margin15)
                    ) {

                        PackagesTotalAll(price = price)

                        // The show/hide toggle appears only if a subtotal or a delivery price
                        // exists. For example, with only amount = 5.0 and both of the others null,
                        // no toggle is shown and the reduction stays hidden.
                        if (priceWithoutAmount != null || priceDelivery != null) {
                            if (showDetails.value) {
                                priceWithoutAmount?.let {
                                    CartTotalWithoutAmount(subtotal = it)
                                }
                                amount?.let {
                                    CartTotalAmount(amount = it)
                                }
                                priceDelivery?.let {
                                    CartTotalDelivery(totalDelivery = it)
                                }
                            }
                            // The state holder is passed to FooterActionDetailsToggle, whose
                            // returned function is invoked on each tap.
                            CartShowHideDetails(showDetails.value) { FooterActionDetailsToggle(showDetails)() }
                        }
                    }

                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.grayThree,
                        thickness = 0.5.dp
                    )
                    // The same condition that BillingCard uses: payment is reachable only with a
                    // billing address, and otherwise a DisableButton with the same label takes its
                    // place.
                    if(billingAddress.value != null) {
                        PrimaryButton(
                            text = getString(R.string.go_to_payment),
                            modifier = Modifier
                                .padding(
                                    horizontal = Dimension.margin15,
                                    vertical = Dimension.margin10
                                )
                                .fillMaxWidth()
                        ) {
                            createOrder()
                        }
                    } else {
                        DisableButton(
                            text = getString(R.string.go_to_payment),
                            modifier = Modifier
                                .padding(
                                    horizontal = Dimension.margin15,
                                    vertical = Dimension.margin10
                                )
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }
    }

    /**
     * The progress dialog is shown synchronously before the coroutine starts. The view model's
     * createOrder receives a payment action and an error action, both built for this activity.
     */
    fun createOrder(){
        showProgressDialog()
        lifecycle.coroutineScope.launch {
            cartViewModel.createOrder(CreateOrderPaymentAction(this@PackagesActivity), CreateOrderErrorAction(this@PackagesActivity))
        }
    }

}
