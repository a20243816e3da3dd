/*
 * Shows a fullscreen dialog that loads a payment page in a WebView and checks each page start for
 * a redirect to the success or error URL stored in the sales config. On success it passes the
 * order id or message to the OldPaymentFragment callback through getOrder or openSuccessOrder. On
 * error it calls openErrorOrder. In both cases it then dismisses itself. The url passed to the
 * constructor must be non-null by onViewCreated, because loadUrl uses url!!.
 */
package com.bravilio.featureGlobal.purchase.ui.old

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import com.google.gson.Gson
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.config.MSales
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment

class OldPaymentWebview(var url: String?, var callback: OldPaymentFragment) : BasicFullscreenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.old_payment_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back image only dismisses the dialog, and no callback method is called.
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            dismiss()
        }

        // JavaScript is enabled for the provider page, and LOAD_NO_CACHE makes each load skip the
        // WebView cache.
        requireView().findViewById<WebView>(R.id.web_view_secure).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.web_view_secure).settings.cacheMode =
            WebSettings.LOAD_NO_CACHE
        requireView().findViewById<WebView>(R.id.web_view_secure).webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                // Detects the payment provider redirecting to the configured success or error URL
                override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    val uri = Uri.parse(url)
                    val message = uri.getQueryParameter("message")
                    // The sales config is parsed from JSON again on every page start. A missing
                    // config, order or confirmation turns both URLs into empty strings.
                    val sales = Gson().fromJson(preferenceManager.config?.sales, MSales::class.java)
                    val urlSuccess = sales?.order?.confirmation?.urlSuccess ?: ""
                    val urlError = sales?.order?.confirmation?.urlError ?: ""
                    Log.d("WAD", "payment url : $url")
                    // Success is tested first, so a URL that contains both configured strings is
                    // treated as success.
                    if (url.contains(urlSuccess)) {
                        // The WebView is hidden and a progress dialog is shown before the callback
                        // runs, and dismiss follows the callback.
                        requireView().findViewById<WebView>(R.id.web_view_secure).visibility =
                            View.GONE
                        showProgressDialog()
                        // For example, a redirect whose query carries order_id=42 and message=paid
                        // calls getOrder("42", "paid"). Without order_id it calls
                        // openSuccessOrder("paid").
                        val orderId = uri.getQueryParameter("order_id")
                        if (orderId != null) callback.getOrder(orderId, message)
                        else callback.openSuccessOrder(message)
                        dismiss()
                    } else if (url.contains(urlError)) {
                        requireView().findViewById<WebView>(R.id.web_view_secure).visibility =
                            View.GONE
                        showProgressDialog()
                        callback.openErrorOrder(message)
                        dismiss()
                    }
                }
            }
        requireView().findViewById<WebView>(R.id.web_view_secure).loadUrl(url!!)
    }


    companion object {
        const val TAG = "PaymentWebview"
    }

}
