/*
 * Shows the shopping cart screen: the activity inflates a view binding and puts a Compose tree
 * into its compose view. The tree reads the cart content and an error string from cartViewModel.
 * On first composition it asks for the cart to load. Each new content value hides the progress
 * dialog, sends the view-cart event at most once, and shows any message as a toast. While content
 * exists, a scrollable body sits above a fixed footer with the total and the delivery button;
 * otherwise an error message or a loader is shown.
 */
package com.bravilio.featureGlobal.purchase.ui.cart

import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.coroutineScope
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.CartMerchant
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.common.ui.composables.blocs.cart.CartMessage
import com.bravilio.featureGlobal.common.ui.composables.global.CustomLoader
import com.bravilio.featureGlobal.common.ui.dialog.ConfirmDialog
import com.bravilio.featureGlobal.databinding.ActivityCartBinding
import com.bravilio.featureGlobal.home.views.BlocsDispatcher
import com.bravilio.featureGlobal.purchase.ui.cart.composables.CartMerchant
import com.bravilio.featureGlobal.purchase.ui.common.BreathTestWrapperBlock
import com.bravilio.featureGlobal.purchase.ui.common.CartShowHideDetails
import com.bravilio.featureGlobal.purchase.ui.common.CartTotalAll
import com.bravilio.featureGlobal.purchase.ui.common.CartTotalAmount
import com.bravilio.featureGlobal.purchase.ui.common.CartTotalWithoutAmount
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.models.BlocItem
import com.bravilio.models.Infos
import com.bravilio.models.payment.BreathTestWrapper
import com.bravilio.ui.composables.TitleCloseHeader
import com.bravilio.ui.composables.global.CustomRadiusButton
import com.bravilio.ui.composables.global.PrimaryButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.makeToastError
import kotlinx.coroutines.launch

class CartActivity : BlocsActivity() {

    /**
     * Lives on the activity rather than in composition state, so it persists across
     * recompositions. It is not written to the saved bundle, so a recreated activity starts at
     * false and can send the event again.
     */
    private var cartEventSend: Boolean = false

    /**
     * Assigned in onCreate before updateScreen runs. Reading it earlier throws, because the
     * property is lateinit.
     */
    private lateinit var binding: ActivityCartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setColorStatusBarColor(R.color.white, true)
        // Inflation and setContentView must come before updateScreen, which reaches the compose
        // view through the binding.
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updateScreen()
    }

    /**
     * Public so callers can rebuild the screen; calling setContent again replaces the current
     * composition content.
     */
    fun updateScreen() {
        // Keeps the composition alive until the view tree's lifecycle is destroyed, not merely
        // until the view is detached.
        binding.cartComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.cartComposeView.setContent {
            CartScreen()
        }
    }

    @Composable
    private fun CartScreen() {
        val context = LocalContext.current
        // collectAsState turns each emission into state, so every new cart value or error
        // recomposes the screen.
        val cartContent = cartViewModel.cartContent.collectAsState()
        val cartContentError = cartViewModel.cartContentError.collectAsState()

        // With Unit as its key, this effect runs once each time CartScreen enters composition. The
        // load is launched in the activity lifecycle scope, so it is not tied to the effect's own
        // coroutine.
        LaunchedEffect(key1 = Unit) {
            lifecycle.coroutineScope.launch { cartViewModel.getCartContent() }
        }

        // Restarts whenever the collected content changes by equality, including the first value,
        // which may be null.
        LaunchedEffect(key1 = cartContent.value) {
            hideProgressDialog()

            // getCartForEvent may return null. When items are null or empty, the flag stays false,
            // so the event can still fire on a later content value that has items.
            val cartForEvent = cartViewModel.getCartForEvent()
            Log.d("WAD", "cartEventSend " + cartEventSend)
            Log.d("WAD", "cartEventSend " + cartForEvent?.items)
            // The view-cart event is sent only once per screen
            if (!cartEventSend && cartForEvent?.items.isNullOrEmpty().not()) {
                EventUtils.eventViewCart(cartForEvent)
                cartEventSend = true
            }

            // Only a non-blank message becomes a toast. Clearing it afterwards keeps a later rerun
            // of this effect from showing the same text again.
            cartContent.value?.message?.let {
                if (it.isNotBlank()) {
                    makeToastError(it)
                    cartViewModel.clearContentMessage()
                }
            }
        }

        Column(modifier = Modifier.background(color = Color.grayFour)) {
            TitleCloseHeader(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.white)
                    .padding(
                        vertical = Dimension.margin5,
                        horizontal = Dimension.margin15
                    ), getString(R.string.my_cart)
            ) {
                // The close action in the header simply finishes the activity.
                finish()
            }
            // Null content covers both the loading state and a failed load; the else branch tells
            // them apart using the error string.
            if (cartContent.value != null) {
                // weight(1f) gives the scroll area the remaining height, so the footer below stays
                // pinned at the bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    cartContent.value?.let { content ->
                        val topItems = content.topItems
                        // Top blocks get extra top padding; bottom blocks use the default
                        // modifier.
                        if (topItems.isNullOrEmpty().not()) {
                                Details(
                                    Modifier.padding(top = Dimension.margin10),
                                    content.topItems!!
                                )
                        }

                        val merchants = content.merchants
                        // An empty or null merchant list shows the empty-cart card even when a
                        // breath test block is rendered below it.
                        if (merchants.isNullOrEmpty().not()) {
                            CartItems(merchants!!)
                        } else {
                            CartEmpty()
                        }

                        val breathTest = content.breathTest
                        if (breathTest != null) {
                            BreathTest(breathTest)
                        }

                        val bottomItems = content.bottomItems
                        if (bottomItems.isNullOrEmpty().not()) {
                                Details(list = content.bottomItems!!)
                        }
                    }
                }
                // Rendered outside the scrolling column, so the footer does not scroll with the
                // cart.
                cartContent.value?.let { content ->
                    val merchants = content.merchants
                    val breathTest = content.breathTest
                    // The footer needs merchants or at least one breath test. For example, no
                    // merchants and breathTest.atLeastOneBreathTest true shows it; no merchants
                    // and a null breathTest hides it. A null totalCartPrice hides it in every
                    // case.
                    val isCartNotEmpty = merchants.isNullOrEmpty().not() ||  breathTest?.atLeastOneBreathTest == true
                    if(isCartNotEmpty){
                        val totalCartPrice = content.totalCartPrice
                        if (totalCartPrice != null) {
                            FooterAction(totalCartPrice, content.totalCartPriceWithoutReduction, content.reductionAmount)
                        }
                    }
                }
            } else {
                // A non-blank error replaces the loader. A null or blank error while content is
                // still null is treated as loading.
                val errorText = cartContentError.value
                if (!errorText.isNullOrBlank()) {
                    CartMessage(Modifier,
                        Infos(
                            text = errorText
                        )
                    )
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Dimension.margin15),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CustomLoader()
                    }
                }
            }
        }
    }


    /**
     * The modifier goes to BlocsDispatcher, not to the wrapping Column, so padding applies to the
     * dispatched blocks.
     */
    @Composable
    private fun Details(modifier: Modifier = Modifier, list: List<BlocItem>) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
            horizontalAlignment = Alignment.Start
        ) {
            BlocsDispatcher(
                activity = this@CartActivity,
                modifier = modifier,
                list = list
            )
        }
    }

    /**
     * Offers a button that sends the user to the search screen to start filling the cart.
     */
    @Composable
    private fun CartEmpty() {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .padding(Dimension.margin15)
                .border(1.dp, Color.grayThree, Shape.roundedCard)
                .clip(Shape.roundedCard)
                .fillMaxWidth()
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(
                    vertical = Dimension.margin25,
                    horizontal = Dimension.margin15
                )
            ) {
                Image(
                    painter = painterResource(com.bravilio.R.drawable.ic_cart),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = getString(R.string.cart_empty_title),
                    style = Typography.regular18Dark,
                    modifier = Modifier,
                )
                Text(
                    text = getString(R.string.cart_empty_text),
                    style = Typography.regular15GrayOne,
                    textAlign = TextAlign.Center,
                    modifier = Modifier,
                )
                CustomRadiusButton(
                    Modifier.fillMaxWidth(),
                    BorderStroke(2.dp, Color.primary),
                    getString(R.string.cart_empty_button),
                    Typography.medium15Primary,
                    Color.transparent
                ) {
                    Navigator.openSearch(this@CartActivity)
                }
            }
        }
    }

    /**
     * Draws one CartMerchant block per merchant, in list order, passing this activity to each.
     */
    @Composable
    private fun CartItems(list: List<CartMerchant>) {
        Column() {
            list.forEach {
                CartMerchant(Modifier, this@CartActivity, it)
            }
        }
    }

    @Composable
    private fun BreathTest(wrapper: BreathTestWrapper) {
        // Passes the activity and cartViewModel so the breath test block can act on the cart
        // itself.
        BreathTestWrapperBlock(Modifier, this, cartViewModel, wrapper)
    }

    /**
     * price is always shown. priceWithoutAmount decides whether the details toggle exists at all,
     * and amount appears only when details are expanded and it is non-null.
     */
    @Composable
    private fun FooterAction(
        price: Double,
        priceWithoutAmount: Double? = null,
        amount: Double? = null
    ) {
        // remember keeps the expanded flag across recompositions, but it resets to collapsed
        // whenever FooterAction leaves composition, for example when the cart becomes empty.
        val showDetails = remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .background(color = Color.white)
        ) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Color.grayThree,
                startIndent = 0.dp,
                thickness = 1.dp
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column() {
                    Column(
                        modifier = Modifier.padding(horizontal = Dimension.margin15)
                    ) {
                        CartTotalAll(price = price)
                        // Example: price 45.0, priceWithoutAmount 50.0, amount 5.0. Collapsed
                        // shows 45.0 and the toggle; expanded adds the 50.0 subtotal and the 5.0
                        // reduction. With priceWithoutAmount null there is no toggle, even if
                        // amount is set.
                        if (priceWithoutAmount != null) {
                            if (showDetails.value) {
                                CartTotalWithoutAmount(subtotal = priceWithoutAmount)
                                if (amount != null) {
                                    CartTotalAmount(amount)
                                }
                            }
                            CartShowHideDetails(
                                show = showDetails.value,
                                onClick = {
                                    showDetails.value = !showDetails.value
                                }
                            )
                        }
                    }

                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.grayThree,
                        startIndent = 0.dp,
                        thickness = 0.5.dp
                    )
                    // The primary action leaves the cart for the delivery package choice screen.
                    PrimaryButton(
                        modifier = Modifier
                            .padding(
                                horizontal = Dimension.margin15,
                                vertical = Dimension.margin10
                            )
                            .fillMaxWidth(),
                        text = getString(R.string.cart_choose_delivery),
                        action = {
                            Navigator.openPackages(this@CartActivity)
                        }
                    )
                }
            }
        }
    }

    /**
     * Public so blocks rendered with this activity can ask for confirmation. actionDelete runs
     * only from the confirm button, and the dialog is dismissed after it returns.
     */
    fun showDeleteDialog(actionDelete: () -> Unit) {
        val deleteItemDialog = ConfirmDialog()
        deleteItemDialog
            .setTitle(getString(R.string.ask_confirm_delete_cart_item_text))
            .setButtonConfirmText(getString(R.string.ask_confirm_delete_cart_item_confirm))
            .setButtonCancelText(getString(R.string.ask_confirm_delete_cart_item_cancel))
            .setClickConfirmListener {
                actionDelete()
                deleteItemDialog.dismiss()
            }
        // Shown through the activity's supportFragmentManager, using the tag taken from a
        // separately created ConfirmDialog instance.
        deleteItemDialog.show(supportFragmentManager, ConfirmDialog().tag)
    }


}
