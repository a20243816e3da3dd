package com.bravilio.featureGlobal.common.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.bravilio.featureGlobal.databinding.ActivityWebviewBinding

/**
 * Shows the page whose address callers pass in the "URL" extra (terms, charter, shop conditions),
 * with the page's title in the toolbar and a back arrow that closes the screen.
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebviewBinding

    /** Loads the "URL" extra; without one the screen stays empty. */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.cguWebview.settings.javaScriptEnabled = true
        binding.cguWebview.settings.domStorageEnabled = true
        binding.cguWebview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.toolbar.title = view?.title
            }
        }

        val url = intent.getStringExtra("URL")
        Log.d("WAD", "webview url $url")
        url?.let { binding.cguWebview.loadUrl(it) }
    }
}
