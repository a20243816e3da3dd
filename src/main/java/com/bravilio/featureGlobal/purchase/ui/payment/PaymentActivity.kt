/*
 * Shows a checkout web page inside a Compose screen and moves to a confirmation screen once that
 * page navigates to a payment-done address. onCreate inflates the view binding, then updateScreen
 * sets the Compose content. PaymentScreen shows a loader while cartViewModel has no payment URL,
 * and otherwise shows a WebView whose client checks each navigation. A matching navigation passes
 * the result code and order id to cartViewModel before this activity closes.
 */
package com.bravilio.featureGlobal.purchase.ui.payment

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.common.ui.composables.global.CustomLoader
import com.bravilio.featureGlobal.databinding.ActivityPaymentBinding
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.ui.composables.TitleBackHeader
import com.bravilio.ui.style.Dimension

class PaymentActivity : BlocsActivity() {

    private lateinit var binding : ActivityPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setColorStatusBarColor(com.bravilio.featureGlobal.R.color.white, true)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The binding must be assigned first, because updateScreen reads
        // binding.paymentComposeView.
        updateScreen()
    }

    fun updateScreen(){
        binding.paymentComposeView.apply {
            // Keeps the composition until the view tree's lifecycle is destroyed, instead of
            // disposing it whenever the view detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                PaymentScreen()
            }
        }
    }

    @Composable
    private fun PaymentScreen() {

        // This value, read during composition, decides whether the loader or the WebView is shown.
        val url: String? = cartViewModel.paymentUrl

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleBackHeader(
                modifier = Modifier.padding(horizontal = Dimension.margin15, vertical = Dimension.margin5),
                title = "",
                backAction = { finish() }
            )

            if(url == null)
                CustomLoader()
            else
            AndroidView(factory = {
                WebView(it).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    settings.javaScriptEnabled = true // Enable JavaScript
                    webViewClient = object : WebViewClient() {

                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            val urlIntercepted = request?.url
                            // Both checks must pass: a path containing the done segment with a
                            // resultCode query matches, while the same path without resultCode, or
                            // a null request, falls through to default handling.
                            if (urlIntercepted?.path?.contains("/cartsue/order/monext/payment/done") == true
                                && urlIntercepted.queryParameterNames.contains("resultCode"))
                            {
                                redirectToConfirmation(urlIntercepted)
                                // Returning false still lets the WebView load the done page while
                                // the activity finishes.
                                return false
                            }

                            return super.shouldOverrideUrlLoading(view, request)
                        }
                   }
                }
            }, update = {
                it.loadUrl(url)
            })
        }
    }

    fun redirectToConfirmation(uri: android.net.Uri){

        // If order_id is absent, null is passed on together with the result code.
        val orderId =  uri.getQueryParameter("order_id")
        cartViewModel.setOrder(uri.getQueryParameter("resultCode"), orderId)

        Navigator.openConfirmation(this)
        // Finishing removes the payment page from the back stack once confirmation opens.
        finish()
    }

}
