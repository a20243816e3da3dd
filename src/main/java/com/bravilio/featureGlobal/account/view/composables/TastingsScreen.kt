/*
 * Shows a paged, searchable list of tastings for a TastingsActivity, reading the search criteria,
 * result list, paging wrapper and loading flag from its view model as Compose state. A single page
 * counter drives every load: the LaunchedEffect keyed on it calls getResults, and reloadFirstPage
 * either resets it to 1 or calls getResults(1) directly. Search-term and favourite-filter edits go
 * to the view model first and then reload from page 1. Scrolling to the bottom of a list that has
 * grown bumps the counter to fetch the next page. A null list shows a spinner, and an empty one
 * shows a message.
 */
package com.bravilio.featureGlobal.account.view.composables

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.account.ui.TastingsActivity
import com.bravilio.featureGlobal.common.ui.composables.global.SearchBar
import com.bravilio.featureGlobal.common.ui.composables.wine.WineOneCard
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.ui.composables.global.BackButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.ScanContext
import com.bravilio.featureGlobal.R
import com.bravilio.R as AppR

// Restarts paging at page 1; a changed counter lets the page effect perform the load.
private fun reloadFirstPage(activity: TastingsActivity, page: MutableState<Int>) {
    // Setting a counter that is already 1 to 1 leaves the effect key unchanged, so no load would
    // start; the direct call covers that case. From page 3, for example, setting 1 changes the key
    // and the effect performs the single load.
    if (page.value == 1) activity.getResults(1) else page.value = 1
}

@Composable
fun TastingsView(activity: TastingsActivity) {

    val context = LocalContext.current

    // Remembered across recompositions; its value is the key of the load effect below and starts
    // at 1.
    val pageResults = remember { mutableStateOf(1) }

    // Each collectAsState subscribes to a view model flow, and any emission recomposes the
    // readers; tastings carries the term and favourite flag, scans the displayed list.
    val tastings = activity.tastingsViewModel.tastingsSearch.collectAsState()
    val scans = activity.tastingsViewModel.resultsWrapper.collectAsState()
    val wrapper = activity.tastingsViewModel.wrapper.collectAsState()
    val inProgress = activity.tastingsViewModel.inProgress.collectAsState()

    // Runs on first composition with page 1 and again each time the page counter changes. Search
    // and favorite changes reset this counter to 1, or call getResults(1) directly when it is already 1.
    LaunchedEffect(key1 = pageResults.value) {
        Log.d("WAD", "tastings page ${pageResults.value}")
        activity.getResults(pageResults.value)
    }

    // Seeded once from the wrapper's totalElements, or 0 when there is no wrapper yet. Afterwards
    // it holds the list size at which the last next-page bump happened, so each list size triggers
    // at most one bump.
    val lastListSize = remember { mutableStateOf(wrapper.value?.totalElements ?: 0) }

    val scrollState = rememberScrollState()
    // True while the user is scrolling at the bottom of a list whose size changed since the last page load
    val hasReachedEndOfScroll = remember {
        derivedStateOf {
            // The null check precedes the size comparison, so the non-null assertion is only
            // reached with a list. derivedStateOf notifies readers only when the combined Boolean
            // flips.
            scrollState.value == scrollState.maxValue && scans.value != null && lastListSize.value != scans.value!!.size && scrollState.isScrollInProgress
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.white)
            .padding(top = Dimension.margin10),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimension.margin15, vertical = Dimension.margin5), verticalAlignment = Alignment.CenterVertically) {
            // Local to this row; the bar stays visible while a non-blank term is set, even after
            // the flag is cleared.
            val isSearchOpen = remember { mutableStateOf(false) }
            BackButton(Modifier.wrapContentWidth(), 32) { activity.finish() }
            if (isSearchOpen.value || !tastings.value?.term.isNullOrBlank()) {
                SearchBar(modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Dimension.margin10), activity = activity, placeholder = "", imeDone = true, term = tastings.value?.term) {
                    // Stores the submitted term, reloads from page 1 and drops the open flag; a
                    // non-blank term keeps the bar shown anyway.
                    activity.tastingsViewModel.onUpdateSearchTerm(it)
                    reloadFirstPage(activity, pageResults)
                    isSearchOpen.value = false
                }
                Image(painter = painterResource(id = AppR.drawable.ic_new_close), contentDescription = null, modifier = Modifier
                    .size(22.dp)
                    .clickable {
                        // Only a set term is cleared and reloaded; closing an empty bar just hides
                        // it without a request.
                        if (!tastings.value?.term.isNullOrBlank()) {
                            activity.tastingsViewModel.onUpdateSearchTerm(null)
                            reloadFirstPage(activity, pageResults)
                        }
                        isSearchOpen.value = false
                    }, contentScale = ContentScale.Fit, colorFilter = ColorFilter.tint(Color.primary))
            } else {
                Text(text = context.getString(R.string.tastings), modifier = Modifier.weight(1f), textAlign = TextAlign.Center, style = Typography.bold21Dark)
                Image(painter = painterResource(id = AppR.drawable.ic_search_glass_reverse), contentDescription = null, modifier = Modifier
                    .size(22.dp)
                    .wrapContentWidth()
                    .clickable { isSearchOpen.value = true }, contentScale = ContentScale.Fit, colorFilter = ColorFilter.tint(Color.primary))
            }
        }

        Row(modifier = Modifier.padding(Dimension.margin15), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // A null search state or favourite counts as unfiltered.
                val isCurrentlyFavorable = tastings.value?.favorite == true
                Card(modifier = Modifier
                    .wrapContentWidth()
                    .clickable {
                        // Flips the filter to the opposite of the value read at composition, then
                        // reloads from page 1.
                        if (isCurrentlyFavorable) {
                            activity.tastingsViewModel.onUpdateSearchFavorite(false)
                        } else {
                            activity.tastingsViewModel.onUpdateSearchFavorite(true)
                        }
                        reloadFirstPage(activity, pageResults)
                    }, shape = Shape.roundedCard, backgroundColor = if (isCurrentlyFavorable) Color.primaryLight else Color.white, elevation = 0.dp) {
                    // A full heart while only the favourites are listed, an empty one otherwise.
                    Row(modifier = Modifier.padding(horizontal = Dimension.margin10, vertical = Dimension.margin5), verticalAlignment = Alignment.CenterVertically) {
                        Image(painter = painterResource(id = if (isCurrentlyFavorable) R.drawable.ic_full_heart else R.drawable.ic_empty_heart), contentDescription = null, modifier = Modifier.size(16.dp), contentScale = ContentScale.Fit)
                        Text(text = context.getString(R.string.filter), modifier = Modifier.padding(start = Dimension.margin5), style = Typography.bold13Dark)
                    }
                }
            }

            Row(modifier = Modifier
                .weight(1f)
                .clickable {
                    // Opens the scanner in tasting mode.
                    Navigator.openScan(activity, context, ScanContext.TASTING_SCAN)
                }, horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "Ajouter un vin", style = Typography.bold13Dark)
                Image(painter = painterResource(id = AppR.drawable.ic_add_wine), contentDescription = null, modifier = Modifier
                    .padding(start = Dimension.margin5)
                    .size(30.dp)
                    .wrapContentWidth(), contentScale = ContentScale.Fit)
            }
        }

        // Null means nothing has arrived yet, which shows the spinner below; an empty list means
        // the query returned no items.
        if (scans.value != null) {
            val scansList = scans.value!!
            if (scansList.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.white)
                        .verticalScroll(scrollState)
                        .padding(vertical = Dimension.margin15),
                    verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    scansList.forEach {
                        WineOneCard(
                            modifier = Modifier.padding(horizontal = Dimension.margin15),
                            currentUser = activity.preferenceManager.user,
                            onClickInfo = { activity.showDialogInfos(it.infoCard.priceInfo?.priceRegularText) },
                            onClickFavorite = { activity.clickFavorite(it) },
                            infoCard = it.infoCard,
                            onClickItem = { Navigator.openProduct(activity, scanId = it.scanId) },
                        )
                    }

                    // Appended below the cards while a load is running, so it shows during
                    // next-page fetches.
                    if (inProgress.value == true) {
                        CircularProgressIndicator(modifier = Modifier.size(size = 20.dp), color = Color.primary)
                    }
                }

                // Evaluated during composition: with 20 items at the bottom and lastListSize 0,
                // lastListSize becomes 20 and the counter goes to 2, restarting the effect to load
                // page 2. The check stays false until the list size differs from 20, so a final
                // page that adds nothing stops further bumps.
                if (hasReachedEndOfScroll.value) {
                    lastListSize.value = scansList.size
                    pageResults.value += 1
                }
            } else {
                // Shown when the query returned no items.
                Text(text = "pas de dégustations", modifier = Modifier.fillMaxWidth(), style = Typography.bold13Dark)
            }
        } else {
            // Shown until the first result list arrives.
            CircularProgressIndicator(modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = 30.dp), color = Color.primary)
        }
    }
}
