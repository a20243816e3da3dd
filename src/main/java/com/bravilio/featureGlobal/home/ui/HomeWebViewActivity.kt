package com.bravilio.featureGlobal.home.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.databinding.ActivityHomeWebviewBinding

class HomeWebViewActivity : BasicActivity() {

    private lateinit var binding: ActivityHomeWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Either extra may be absent. URL wins when both are set, and when neither is present
        // nothing is loaded.
        val url = intent.getStringExtra("URL")
        val content = intent.getStringExtra("CONTENT")

        Log.d("WAD", "url $url")

        // These settings apply to both load paths; the content branch sets them again alongside
        // its other settings.
        binding.homeWebview.settings.javaScriptEnabled = true
        binding.homeWebview.settings.domStorageEnabled = true

        binding.homeWebview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Log.d("WAD", "page started $url")
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                Log.d("WAD", "shouldOverrideUrlLoading ${request.url}")
                val urlString = request.url.toString()

                // Deeplink domain
                val deeplinkDomains = arrayListOf("dl.cellarapp.example")

                val redirectDomains = arrayListOf("r.cellarnote.example")
                val uri = Uri.parse(urlString)

                if (deeplinkDomains.contains(uri.host)) {
                    openDeeplink(urlString, isExternal = false)
                    finish()
                    return false
                }

                // intent 스키마일 경우
                val isIntentUrl = urlString.startsWith("intent://")
                if (!isIntentUrl) {
                    Log.d("WAD", "domain redirection : ${uri.queryParameterNames}")
                    if (uri.queryParameterNames.contains("link")) {
                        val ll = uri.getQueryParameter("link")
                        if (!ll.isNullOrBlank()) {
                            openDeeplink(ll, isExternal = false)
                            finish()
                            return false
                        }
                    }

                    // Redirect domain is loaded in the WebView
                    if (urlString.contains("r.cellarnote.example")) {
                        // This is a substring test on the whole URL, not a host comparison, so any
                        // URL containing that text stays in the WebView.
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                    // Returning true stops the WebView from loading this URL itself; the activity
                    // closes after handing it off.
                    openExternalUrl(urlString)
                    finish()
                    return true
                }

                // 1. intent 객체 생성
                val intent = try {
                    Intent.parseUri(urlString, Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    null
                }
                if (intent != null) {
                    // 2. fallback url 가져오기
                    val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                    val uri = fallbackUrl?.let { Uri.parse(it) }
                    if (uri != null && uri.queryParameterNames.contains("url")) {
                        val ll = uri.getQueryParameter("url")
                        if (!ll.isNullOrBlank()) {

                            // 3. 딥링크일 경우 앱 열기
                            if (deeplinkDomains.contains(Uri.parse(ll).host)) {
                                openDeeplink(ll, isExternal = false)
                                finish()
                                return false
                            } else {
                                openExternalUrl(ll)
                                finish()
                                return false
                            }
                        }
                    }

                    if (!fallbackUrl.isNullOrBlank()) {
                        openExternalUrl(fallbackUrl)
                    } else {
                        openExternalUrl(urlString)
                    }
                    finish()
                    return false

                } else {
                    openExternalUrl(urlString)
                    finish()
                    return false
                }
            }
        }

        if (url != null) {
            binding.homeWebview.loadUrl(url)
        } else if (content != null) {
            Log.d("WAD", "w screen ${resources.displayMetrics.widthPixels}")
            // The fragment is inserted unescaped into the body. The viewport allows user scaling
            // so wide content can be zoomed.
            val _content ="""<!DOCTYPE html><html><head><meta name="viewport" content="width=device-width, user-scalable=yes" /><style type="text/css"> body { background-color: black }  </style></head><body>$content</body></html>"""
            with(binding.homeWebview.settings) {
                // Wide viewport with overview mode first fits the page width to the screen.
                // Built-in zoom allows pinch zoom, while hidden display controls show no on-screen
                // buttons.
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
                domStorageEnabled = true
                minimumFontSize = 10
                builtInZoomControls = true
                displayZoomControls = false
            }

            binding.homeWebview.isVerticalScrollBarEnabled = false

            // A null base URL gives the document no origin, so relative links in the fragment have
            // nothing to resolve against.
            binding.homeWebview.loadDataWithBaseURL(null, _content, "text/html", "UTF-8", null)
        }

        // The toolbar's navigation icon simply runs the normal back handling.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }
}
