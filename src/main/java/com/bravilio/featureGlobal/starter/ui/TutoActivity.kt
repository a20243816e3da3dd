/*
 * Hosts the tutorial screen: onCreate inflates the view binding, may show the consent banner,
 * records the tutorial as seen, then renders the Compose pager and hands it this activity so the
 * pager can close it.
 */
package com.bravilio.featureGlobal.starter.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.databinding.ActivityTutoBinding

class TutoActivity : BasicActivity() {

    private lateinit var binding: ActivityTutoBinding

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, TutoActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTutoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The banner is shown only when it was not seen before, is not already showing, and the
        // SDK reports that it should be shown.
        if (!preferenceManager.bannerOneTrustWasSeen) {
            if (!preferenceManager.bannerOneTrustShowing) {
                if (otPublishersHeadlessSDK.shouldShowBanner()) {
                    otPublishersHeadlessSDK.showBannerUI(this)
                }
            }
        }

        // This is set when the screen is created, before any page is viewed, so leaving early
        // still counts as seen.
        preferenceManager.tutoWasSeen = true

        binding.tutoComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.tutoComposeView.setContent {
            MaterialTheme {
                TutoViewPager(this)
            }
        }
    }

}
