/*
 * Shows either a remote page or a supplied HTML fragment in a WebView and decides where each
 * tapped link goes. The "URL" and "CONTENT" intent extras choose the source once in onCreate. The
 * WebViewClient set up first then handles every later navigation: the download host opens an
 * install prompt, and the redirect host is unwrapped to its inner target and passed to
 * openWebview. Any other host is handed to openExternalUrl, so only unmatched redirect-host links
 * load in place.
 */
package com.bravilio.featureComparator.ui.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bravilio.featureComparator.databinding.ActivityInstantWebviewBinding
import java.net.URISyntaxException

class WebviewActivity : InstantActivity() {

    private lateinit var binding: ActivityInstantWebviewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInstantWebviewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        var articleOpening = true

        val url = intent.getStringExtra("URL")
        val content = intent.getStringExtra("CONTENT")

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (articleOpening) {
                    articleOpening = false
                }
            }

            // Returning true stops the WebView from loading the request itself. Only redirect-host
            // links that cannot be unwrapped reach the default handling at the end.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // When request is null this yields the text "null", which has no host and so falls
                // to the external branch.
                val url = request?.url.toString()
                val downloadApp = arrayListOf("dl.app-site.example")
                val deepWine = arrayListOf("r.app-site.example")
                val uri = Uri.parse(url)
                // Hosts are compared as exact strings, so a subdomain of a listed host does not
                // match.
                if (downloadApp.contains(uri.host)) {
                    openInstallPrompt()
                    return true
                } else if (deepWine.contains(uri.host)) {
                    if (url.startsWith("intent://")) {
                        // A malformed intent URI becomes null instead of throwing.
                        val intent = try { Intent.parseUri(url, Intent.URI_INTENT_SCHEME) } catch (e: URISyntaxException) { null }

                        if (intent != null) {
                            val browserFallbackUrl = intent.getStringExtra("browser_fallback_url")
                            val fallbackUrl = browserFallbackUrl?.let { Uri.parse(it) }
                            if (fallbackUrl != null) {
                                if (fallbackUrl.queryParameterNames.contains("url") &&
                                        !fallbackUrl.getQueryParameter("url").isNullOrBlank()) {
                                    val url = fallbackUrl.getQueryParameter("url")
                                    Uri.parse(url)
                                    openWebview(url!!)
                                    return true
                                }
                            }
                        }
                    } else {
                        // Plain redirect links carry the target in the link query parameter, which
                        // getQueryParameter returns already decoded.
                        if (uri.queryParameterNames.contains("link") &&
                                !uri.getQueryParameter("link").isNullOrBlank()) {
                            openWebview(uri.getQueryParameter("link")!!)
                            return true
                        }
                    }
                } else {
                    // Every host outside the two lists leaves this WebView.
                    openExternalUrl(url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        if(null != url && !url!!.startsWith("intent://")) {
            binding.webview.loadUrl(url)
        } else content?.let { article ->
            var width = resources.displayMetrics.widthPixels
            // The article text is inserted as raw markup inside a black-background page. Its
            // viewport meta lets the page scale to the device width.
            var stringHTML = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /><style type=\"text/css\"> body { background-color: black }  </style></head><body>" + article + "</body></html>"

            // With the wide viewport and overview mode enabled, the viewport meta takes effect and
            // the page starts zoomed out to fit.
            binding.webview.settings.useWideViewPort = true

            binding.webview.settings.loadWithOverviewMode = true

            binding.webview.settings.javaScriptEnabled = true
            binding.webview.settings.domStorageEnabled = true

            binding.webview.settings.minimumFontSize = 10

            // Pinch zoom works, but the on-screen zoom buttons stay hidden.
            binding.webview.settings.builtInZoomControls = true
            binding.webview.settings.displayZoomControls = false

            binding.webview.isVerticalScrollBarEnabled = false

           // A null base URL means relative links in the article have no origin to resolve
           // against.
           binding.webview.loadDataWithBaseURL(null, stringHTML, "text/html", "UTF-8", null)
        }

        // The toolbar's navigation arrow acts like the system back button.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }
}
