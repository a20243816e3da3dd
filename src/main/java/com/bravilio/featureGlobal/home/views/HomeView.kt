/*
 * Builds the home screen as a Compose layout: a fixed header with a greeting, a cart icon and a
 * search button, then a scrollable area holding the home page blocks. The block list comes from
 * the home view model's state flow, and a spinner shows until it is non-empty. Two effects run
 * alongside: one reacts to a pending deeplink on the host activity, and the other asks the view
 * model to load the home page once and logs a home event.
 */
package com.bravilio.featureGlobal.home.views

import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.common.ui.composables.global.CartIcon
import com.bravilio.featureGlobal.common.viewmodels.HomeViewModel
import com.bravilio.featureGlobal.common.viewmodels.SearchViewModel
import com.bravilio.featureGlobal.common.viewmodels.ShopViewModel
import com.bravilio.featureGlobal.core.manager.PreferenceManager
import com.bravilio.featureGlobal.home.ui.HomeFragment
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.models.BlocItem
import com.bravilio.ui.composables.CardHeader
import com.bravilio.ui.composables.ImageGradientTextActionsHeader
import com.bravilio.ui.composables.global.PrimaryButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension

/**
 * Renders the whole home page and starts its loading, with the parameters supplying the data
 * sources, navigation targets and the sidebar callback.
 */
@Composable
fun HomeScreen(
    activity: BlocsActivity,
    homeViewModel: HomeViewModel,
    searchViewModel: SearchViewModel,
    shopViewModel: ShopViewModel,
    preferenceManager: PreferenceManager,
    fragment: HomeFragment,
    openSideBar: () -> Unit
) {
    val context = LocalContext.current
    var blocItems by remember { mutableStateOf<List<BlocItem>?>(null) }
    // Each recomposition overwrites the remembered value with the flow's current value, so
    // blocItems always mirrors the view model's blocItems.
    blocItems = homeViewModel.blocItems.collectAsState().value
    var homeDeeplink by remember { mutableStateOf(fragment.currentActivity.deeplink) }
    // Keyed on the deeplink value read at composition, so the block restarts whenever a
    // recomposition sees a different deeplink string.
    LaunchedEffect(key1 = fragment.currentActivity.deeplink, block = {
        Log.d("WAD", "fragment.currentActivity.deeplink ${fragment.currentActivity.deeplink}")
        fragment.currentActivity.deeplink?.let {
            Uri.parse(it)?.let { uri ->
                if (!uri.pathSegments.isNullOrEmpty()) {
                    // The copy is needed because pathSegments is read-only; for example
                    // "/instant/shop/12" gives [instant, shop, 12], which becomes [shop, 12]
                    // below.
                    val segments = uri.pathSegments.toMutableList()
                    // Strip the leading "instant" path segment
                    if (segments.size >= 1) {
                        if (segments[0] == "instant") {
                            segments.removeAt(0)
                        }
                    }
                    // The deeplink is cleared only when the URI has at least one path segment; a
                    // deeplink with no path stays set on the activity.
                    fragment.currentActivity.deeplink = null
                }
            }
        }
    })

    // The Unit key makes the load and the event run once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit, block = {
        homeViewModel.getHomePage()
        EventUtils.eventHome()
    })

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CardHeader {
            ImageGradientTextActionsHeader(Modifier, "Bonjour ${preferenceManager.user?.profile?.firstname}", preferenceManager.config?.images?.homeHeader) {
                // The invited flag is true only when a user exists and isInvited is true, so a
                // missing user counts as not invited.
                CartIcon(fragment.currentActivity.cartViewModel.cartItems, preferenceManager.user?.isInvited == true) {
                    fragment.openCart()
                }
            }
            // The background is applied before the paddings, so the white fills both the top
            // margin and the inner padding around the button.
            PrimaryButton(
                modifier = Modifier
                    .background(color = Color.white)
                    .padding(0.dp, Dimension.margin15, 0.dp, 0.dp)
                    .fillMaxWidth()
                    .padding(Dimension.margin15),
                text = "Vous recherchez un vin ? ",
                iconLeft = {
                    val imageVector = ImageVector.vectorResource(id = R.drawable.search_icon)
                    Icon(imageVector = imageVector, contentDescription = null, modifier = Modifier.size(Dimension.fontSize24))
                },
                action = {
                    Navigator.openSearch(activity)
                }
            )
        }
        Column(modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty list is treated like null, so a page that loads with no blocks keeps
            // showing the spinner.
            if (blocItems.isNullOrEmpty()){
                CircularProgressIndicator(modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = 30.dp) , color = Color.primary)
            } else {
                Column(modifier = Modifier.padding(vertical = Dimension.margin25), verticalArrangement = Arrangement.spacedBy(Dimension.margin25), horizontalAlignment = Alignment.Start) {
                    // The blocks are spaced by the surrounding column's margin25 spacing, and
                    // fromHome marks that they are drawn from this screen.
                    BlocsDispatcher(activity = activity, list = blocItems, fromHome = true)
                }
            }
        }
    }
}
