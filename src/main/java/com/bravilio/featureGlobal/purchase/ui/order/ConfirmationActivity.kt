/*
 * Shows the order confirmation screen after a purchase, using a Compose view inside an inflated
 * layout. On first composition it asks CartViewModel to load the confirmation content and logs a
 * purchase event. The header title depends on the cart result code, and the close button leaves
 * through a home or cart deeplink. The body shows a loader until the view model's contentOrder
 * emits a non-null block list.
 */
package com.bravilio.featureGlobal.purchase.ui.order

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.common.ui.composables.blocs.cart.FooterRedirection
import com.bravilio.featureGlobal.common.ui.composables.global.CustomLoader
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.databinding.ActivityConfirmationBinding
import com.bravilio.featureGlobal.home.views.BlocsDispatcher
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.ui.composables.TitleCloseHeader
import com.bravilio.ui.style.Dimension

class ConfirmationActivity : BlocsActivity() {

    private lateinit var binding: ActivityConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setColorStatusBarColor(R.color.white, true)
        binding = ActivityConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after binding is assigned and set as the content view, because updateScreen
        // reads binding.confirmationComposeView.
        updateScreen()
    }

    fun updateScreen() {
        binding.confirmationComposeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the screen is torn
            // down when the hosting activity is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ConfirmationScreen()
            }
        }
    }

    @Composable
    fun ConfirmationScreen() {
        // Collected as state, so each new contentOrder emission recomposes the screen and can
        // replace the loader with the blocks.
        val value = cartViewModel.contentOrder.collectAsState()
        // Read directly on each composition rather than collected, so a later change shows only
        // when something else triggers recomposition.
        val resultCode= cartViewModel.getResultCode()
        // A Unit key runs this block once when the screen enters composition, not on
        // recompositions. The purchase event is sent after the confirmation load call returns.
        LaunchedEffect(Unit) {
            cartViewModel.getContentConfirmation()
            EventUtils.eventPurchase(activity = this@ConfirmationActivity, purchaseData = cartViewModel.getPurchaseForEvent())
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // HEADER
            TitleCloseHeader(
                modifier = Modifier.padding(
                    horizontal = Dimension.margin15,
                    vertical = Dimension.margin5
                ),
                title = if (resultCode == CartViewModel.ResultCode.AUTHORISED) getString(R.string.order_confirmation) else getString(R.string.order_error)
            ) {
                // Only AUTHORISED goes to the home deeplink; any other result code goes to the
                // cart deeplink.
                if (resultCode==CartViewModel.ResultCode.AUTHORISED)  openDeeplink("https://dl.cellarapp.example/home")
                else openDeeplink("https://dl.cellarapp.example/cart")
                // Closes this activity after the deeplink is opened, so back navigation does not
                // return to the confirmation.
                finish()
            }

            // BODY
            value.value?.let {
                // Vertical scrolling is here because the block list can be longer than the screen.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = Dimension.margin15),
                    verticalArrangement = Arrangement.spacedBy(
                        space = Dimension.margin15,
                        alignment = Alignment.Top
                    ),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Renders the blocks in list order, with the footer always placed after the
                    // last block.
                    BlocsDispatcher(this@ConfirmationActivity, list = it)
                    FooterRedirection(this@ConfirmationActivity)
                }
            } ?: Column(
                modifier =  Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Shown while contentOrder is still null.
                CustomLoader()
            }
        }
    }
}
