/*
 * Hosts a Compose screen inside a view-based activity: onCreate clears the search view model,
 * inflates the layout binding and calls updateScreen, which fills the layout's compose view with
 * ShoppingView under MaterialTheme.
 */
package com.bravilio.featureGlobal.search.ui

import android.os.Bundle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.databinding.ActivitySearchBinding
import com.bravilio.featureGlobal.shopping.views.ShoppingView

class SearchActivity : BasicActivity() {

    /**
     * Set in onCreate before updateScreen runs; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setColorStatusBarColor(R.color.white, true)
        searchViewModel.clearAll()
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updateScreen()
    }

    /**
     * Calling it again replaces the compose view's content with a fresh SearchScreen.
     */
    fun updateScreen() {
        binding.searchComposeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    SearchScreen()
                }
            }
        }
    }

    @Composable
    fun SearchScreen() {
        ShoppingView(this, preferenceManager)
    }
}
