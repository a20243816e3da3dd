/*
 * Builds the instant-app home screen as one Compose layout: a header, a scanner bar, a tab row, a
 * content pager and a bottom bar, stacked in a column. Shop content comes from the strapi view
 * model's bloc items, and the guide view model's config decides which merchant page is requested.
 * When the config's merchant id changes, an effect stores that id in the preference manager and
 * asks for the shop page; the shop tab later reads the stored id back. Most header, tab, search
 * and footer actions lead to the install prompt, while the scan action opens the scan activity.
 */
package com.bravilio.featureComparator.ui.composables

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.bravilio.featureComparator.manager.PreferenceManager
import com.bravilio.featureComparator.ui.guide.HomeActivity
import com.bravilio.featureComparator.ui.scan.InstantScanActivity
import com.bravilio.featureComparator.viewmodels.GuideViewModel
import com.bravilio.featureComparator.viewmodels.InstantStrapiViewModel
import com.bravilio.models.BlocItem
import com.bravilio.models.Infos
import com.bravilio.ui.composables.ScanMajor
import com.bravilio.ui.composables.menus.FakeTabsComposable
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Typography
import com.bravilio.utils.events.EventUtils

/**
 * Takes the callbacks as parameters, so the host decides what the install prompt and the
 * shop-details view do; activity may be null, and then the header callbacks do nothing.
 */
@Composable
fun InstantHomeScreen(
    activity: HomeActivity?,
    instantStrapiViewModel: InstantStrapiViewModel,
    guideViewModel: GuideViewModel,
    preferenceManager: PreferenceManager,
    openInstallPrompt: () -> Unit,
    openShopDetails: (Infos) -> Unit,
) {

    val context = LocalContext.current
    // collectAsState makes each new emission of bloc items or config recompose this screen, so the
    // loading spinner gives way to content when the list first becomes non-empty.
    var homeItems = instantStrapiViewModel.blocItems.collectAsState().value
    var guideConfig = guideViewModel.config.collectAsState().value

    // fetch the shop page whenever the merchant id changes

    LaunchedEffect(guideConfig?.merchantId) {
        // The id is stored only when it is non-null; a null id leaves the previously stored
        // merchant id in place.
        guideConfig?.let { config ->
            config.merchantId?.let {
                preferenceManager.setCurrentMerchantId(guideConfig!!.merchantId?.toString())
            }
        }
        // Runs even with a null merchant id, and a missing strapiMerchantIds list is sent as an
        // empty list, so the view model always receives a non-null list.
        instantStrapiViewModel.getShopPage(
            guideConfig?.merchantId,
            guideConfig?.strapiMerchantIds
                ?: emptyList()
        )
    }
    // With user scrolling disabled and this state not moved here, the pager stays on page 0.
    val pagerState = rememberPagerState(initialPage = 0)

    Column(
        modifier = Modifier.background(Color.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header with top button
        Row(
            modifier = Modifier.padding(top = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both header actions go through the activity's own openInstallPrompt, not the
            // openInstallPrompt parameter.
            InstantHomeHeader({ activity?.openInstallPrompt() }, { activity?.openInstallPrompt() })
        }
        // Main scanner
        ScanMajor(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 8.dp, bottom = 10.dp),
            openSearch = openInstallPrompt,
            {
                // The scan-click event is logged before the scan activity starts, so it is
                // recorded even if the launch fails.
                EventUtils.eventScanTopbarClick()
                context.startActivity(Intent(context, InstantScanActivity::class.java))
            },
        )
        // tabs
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // activeTab is fixed at 1, and every tab tap leads to the install prompt.
            FakeTabsComposable(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 10.dp),
                activeTab = 1,
                openInstallPrompt = { openInstallPrompt() }
            )
        }
        // content (MERCHANT PAGE)
        HorizontalPager(
            count = 3,
            modifier =
            Modifier
                .background(Color.grayFour)
                .fillMaxHeight()
                .weight(1f),
            state = pagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false
        ) {
            // An empty list is treated like a list that has not loaded yet, so an empty shop page
            // keeps showing the spinner.
            if (homeItems.isNullOrEmpty()) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(vertical = 30.dp),
                    color = Color.primaryDeprecated
                )
            } else {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth()
                        .padding(top = 3.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (homeItems.isNullOrEmpty()) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(vertical = 30.dp),
                            color = Color.primaryDeprecated
                        )
                    } else {
                        // The merchant id is read from preferences during composition, while the
                        // effect above writes it after composition, so this value is what was
                        // stored when this pass ran.
                        ShopTab(
                            activity,
                            context = context,
                            homeItems,
                            openShopDetails = { openShopDetails(it) },
                            preferenceManager.getCurrentMerchantId()
                        )
                        // A fixed version label is drawn under the shop content, at the bottom of
                        // the scrolling column.
                        Text(
                            "Version 6.2.3.945",
                            style = Typography.book7Secondary,
                            textAlign = TextAlign.Right,
                            maxLines = 1
                        )
                    }
                }
            }
        }
        // footer
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The footer gets the same install-prompt callback as the search and tabs.
            FakeBottomNavigation(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                openInstallPrompt
            )
        }
    }

}

/**
 * Forwards its arguments to BlocsDispatcher with no logic of its own; merchantId defaults to null
 * when a caller leaves it out.
 */
@Composable
fun ShopTab(
    activity: HomeActivity?,
    context: Context,
    homeItems: List<BlocItem>?,
    openShopDetails: (Infos) -> Unit,
    merchantId : String? = null
) {
    BlocsDispatcher(activity, context, homeItems, { openShopDetails(it) }, merchantId)
}
