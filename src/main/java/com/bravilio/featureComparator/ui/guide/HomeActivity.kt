package com.bravilio.featureComparator.ui.guide

import android.os.Bundle
import com.bravilio.callback.ScanCallback
import com.bravilio.featureComparator.databinding.ActivityHomeBinding
import com.bravilio.featureComparator.di.appModuleInstant
import com.bravilio.featureComparator.di.appModuleStrapi
import com.bravilio.featureComparator.ui.composables.InstantHomeScreen
import com.bravilio.featureComparator.ui.view.InstantActivity
import com.bravilio.featureComparator.viewmodels.GuideViewModel
import com.bravilio.featureComparator.viewmodels.InstantStrapiViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

/**
 * Home of the instant app: shows InstantHomeScreen (the shop page of the guide's merchant), takes
 * its screen behaviour from InstantActivity and receives ScanCallback events.
 */
class HomeActivity : InstantActivity(), ScanCallback {

    private val instantStrapiViewModel: InstantStrapiViewModel by viewModel()
    private val guideViewModel: GuideViewModel by viewModel()

    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view models resolve lazily, on first use below, so their modules are loaded first.
        loadKoinModules(listOf(appModuleStrapi, appModuleInstant))

        guideViewModel.getConfig(preferenceManager.getPanonceau())
        binding.composeView.setContent {
            InstantHomeScreen(
                this,
                instantStrapiViewModel,
                guideViewModel,
                preferenceManager,
                openInstallPrompt = { openInstallPrompt() },
                openShopDetails = { openWebview(it.url) }
            )
        }
    }

    /**
     * Dismissing a scan has no effect on this screen.
     */
    override fun onDismiss() { }
}
