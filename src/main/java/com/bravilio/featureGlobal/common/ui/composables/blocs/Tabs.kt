/*
 * Renders a row of titled tabs above a pager of Infos pages, keeping only pages whose list has
 * entries. The tab row's selection, its indicator and the pager all read one pager state, so
 * tapping a tab animates the pager and the highlight follows it. Each page stacks its entries with
 * spacing, sets each entry's component type and hands it to Dispatcher along with the activity and
 * merchant id.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.CustomScrollableTabRow
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.TabRowDefaults
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.TabRowDefaults.tabIndicatorOffset
import com.bravilio.featureGlobal.home.views.Dispatcher
import com.bravilio.models.Infos
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.utils.ComponentInfoUtils

import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabList(
    modifierTabs: Modifier = Modifier,
    modifierContent: Modifier = Modifier.padding(15.dp),
    pages: List<Infos>,
    activity: BlocsActivity,
    merchantId: String? = null,
) {
    val pagerState = rememberPagerState()
    // Keyed on pages, so the filter reruns only when a different list arrives. For pages whose
    // lists are [a], null, [] and [b, c], two tabs remain: index 0 is the first page and index 1
    // is the fourth.
    var pagesWithContent by remember(pages) { mutableStateOf(pages.filter { !it.list.isNullOrEmpty() }) }

    // animateScrollToPage suspends, so tab clicks launch it in this scope, which is tied to the
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // With every page empty there is no tab, and the indicator could not index the current one.
    if (pagesWithContent.isEmpty()) return

    Column {
        // selectedTabIndex and the indicator both use pagerState.currentPage, so the highlighted
        // tab is always the pager's current page. The tab indexes match pagesWithContent, not the
        // original pages list.
        CustomScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = modifierTabs,
            backgroundColor = Color.white,
            contentColor = Color.white,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        .padding(horizontal = 30.dp)
                        .height(2.dp),
                )
            },
            divider = {},
            tabs = {
                pagesWithContent.forEachIndexed { index, page ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                        modifier = Modifier.fillMaxWidth(0.5f),
                        text = { Text(text = page.title.orEmpty()) }
                    )
                }
            }
        )
        // This draws a 1dp gray rule under the tabs. zIndex makes it draw above its Column
        // siblings where they overlap.
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(Color.grayOne)
                .zIndex(1f),
        )
        // Paging happens only through the tabs; swiping is disabled
        HorizontalPager(
            count = pagesWithContent.size,
            state = pagerState,
            itemSpacing = 15.dp,
            userScrollEnabled = false
        ) { pageIndex ->
            pagesWithContent[pageIndex]?.let { page ->
                Column(verticalArrangement = Arrangement.spacedBy(Dimension.margin15)) {
                    // componentType is written onto the shared Infos entry on every composition of
                    // the page. Entries with a null component are skipped entirely.
                    page.list?.forEach { info ->
                        info.component?.let { component ->
                            info.componentType = ComponentInfoUtils.getComponentType(component)
                            // Dispatcher gets the entry with its componentType already set, plus
                            // the activity and the optional merchant id, which is null unless the
                            // caller supplies one.
                            Dispatcher(
                                item = info,
                                activity = activity,
                                merchantId = merchantId
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun TabsPreview() {
}
