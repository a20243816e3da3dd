/*
 * Full-screen web view for a game page: the back icon closes the activity, and the URL passed as
 * the WEBVIEW_URL extra is loaded with JavaScript enabled.
 */
package com.bravilio.featureGlobal.gamification.global.ui

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity

class GameWebviewActivity : BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_webview)
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        val webviewUrl = intent.getStringExtra("WEBVIEW_URL")
        // A missing or blank URL leaves the web view empty instead of loading anything.
        if (!webviewUrl.isNullOrBlank()){
            findViewById<WebView>(R.id.webview_gamification).settings.javaScriptEnabled = true
            findViewById<WebView>(R.id.webview_gamification).loadUrl(webviewUrl)
        }
    }
}
