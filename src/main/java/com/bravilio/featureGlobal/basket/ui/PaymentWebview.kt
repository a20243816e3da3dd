/*
 * Shows a full-screen web view that loads the payment page given in `url` and checks every page
 * start against the success and error URLs read from the stored sales config JSON. On a success
 * match it hides the web view, shows progress, passes the page's `message` query parameter and,
 * when present, its `order_id` to the `PaymentFragment` callback, then dismisses itself. An error
 * match does the same through `openErrorOrder`. The back button dismisses without calling the
 * callback at all.
 */
package com.bravilio.featureGlobal.basket.ui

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

import butterknife.ButterKnife

import com.google.gson.Gson
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.config.MSales
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment

class PaymentWebview(var url: String?, var callback: PaymentFragment) : BasicFullscreenFragment() {

    companion object {
        const val TAG = "PaymentWebview"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.payment_webview, container, false)
        ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            this.dismiss()
        }

        // JavaScript is switched on for the payment page, and with no cache every load is fetched
        // again from the network.
        requireView().findViewById<WebView>(R.id.web_view_secure).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.web_view_secure).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        requireView().findViewById<WebView>(R.id.web_view_secure).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            // Works in `onPageStarted` so a redirect to a result URL is caught as navigation
            // begins.
            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                val uri = Uri.parse(url)
                val message = uri.getQueryParameter("message")

                val gson = Gson()
                // The config is parsed again on every page start; if it or its sales JSON is
                // missing, both target URLs stay empty and no page can match.
                val config = preferenceManager.config
                val mSales = gson.fromJson(config?.sales, MSales::class.java)
                var tmp_payment_success_url = ""
                var tmp_payment_error_url = ""
                if (mSales != null) {
                    tmp_payment_success_url = mSales.order.confirmation.urlSuccess
                    tmp_payment_error_url = mSales.order.confirmation.urlError
                }

                Log.d("WAD", "payment url : $url")
                if (matchesConfiguredUrl(url, tmp_payment_success_url)) {
                    requireView().findViewById<WebView>(R.id.web_view_secure).visibility = View.GONE
                    showProgressDialog()

                    // An `order_id` in the result URL means the order is fetched; without one the
                    // success screen opens with just the message.
                    val orderId = uri.getQueryParameter("order_id")
                    if (orderId != null) {
                        callback.getOrder(orderId, message)
                    } else {
                        callback.openSuccessOrder(message)
                    }
                    dismiss()
                } else if (matchesConfiguredUrl(url, tmp_payment_error_url)) {
                    requireView().findViewById<WebView>(R.id.web_view_secure).visibility = View.GONE

                    showProgressDialog()
                    callback.openErrorOrder(message)
                    dismiss()
                }

            }
        }
        val webView = requireView().findViewById<WebView>(R.id.web_view_secure)
        // Loading comes after the client is set, so the first page start is checked too.
        webView.loadUrl(url!!)
    }

    /**
     * Counts a match only when `target` occurs before any query or fragment, so a result URL
     * carried inside a parameter is ignored: for url "a/ok?back=a/err", target "a/err" is found at
     * 10 but '?' is at 4, giving false, while target "a/ok" is found at 0, giving true.
     */
    private fun matchesConfiguredUrl(url: String, target: String): Boolean {
        if (target.isEmpty()) {
            return false
        }
        val index = url.indexOf(target)
        if (index < 0) {
            return false
        }
        val end = url.indexOfFirst { it == '?' || it == '#' }
        return end < 0 || index < end
    }
}
