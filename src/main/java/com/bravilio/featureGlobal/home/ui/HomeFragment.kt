/*
 * Hosts the home screen inside the main activity by placing a Compose HomeScreen in a classic view
 * layout. Creating the view asks for location permission, refreshes the activity's notifications
 * and cart count, and calls updateScreen. onResume repeats those refreshes, and each updateScreen
 * call reloads merchants and resets the Compose content. The host must be MainActivity, because
 * its drawer, notifications and cart count are used directly.
 */
package com.bravilio.featureGlobal.home.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.MainActivity
import com.bravilio.featureGlobal.common.ui.fragment.BlocsFragment
import com.bravilio.featureGlobal.common.viewmodels.HomeViewModel
import com.bravilio.featureGlobal.common.viewmodels.SearchViewModel
import com.bravilio.featureGlobal.core.manager.PermissionsManager
import com.bravilio.featureGlobal.home.views.HomeScreen
import com.bravilio.featureGlobal.utils.events.EventUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BlocsFragment() {

    private val homeViewModel: HomeViewModel by viewModel()
    private val searchViewModel: SearchViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        val permissionsManager = permissionsManager
        permissionsManager?.initPermission(this, PermissionsManager.Permission.LOCATION)
        // This cast throws ClassCastException if any other activity hosts the fragment. The
        // reference is reused in onResume and in the menu callback.
        currentActivity = requireActivity() as MainActivity

        currentActivity.getNotifications()
        currentActivity.getCartCount()

        updateScreen()
        return view
    }

    /**
     * Merchants are requested on every call, but content is set only once the fragment's view
     * exists. During onCreateView, view is still null, so the first composition comes from
     * onResume.
     */
    fun updateScreen() {
        getMerchants()
        view?.let { view ->
            view.findViewById<ComposeView>(R.id.compose_view).apply {
                // Disposes the composition when the view tree's lifecycle owner is destroyed, not
                // when the ComposeView detaches.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // Each call replaces the previous composition with a new HomeScreen.
                setContent {
                    MaterialTheme {
                        // The trailing lambda is the menu action: it logs the left-menu event,
                        // then opens the drawer from the left edge.
                        HomeScreen(currentActivity, homeViewModel, searchViewModel, shopViewModel, preferenceManager, this@HomeFragment) {
                            EventUtils.eventLeftMenuView()
                            currentActivity.drawerLayout.openDrawer(Gravity.LEFT)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        currentActivity.getNotifications()
        currentActivity.getCartCount()
        updateScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    };    companion object {
    /**
     * Plain factory that takes no arguments and sets no fragment arguments.
     */
    fun newInstance() = HomeFragment()
}

}
