/*
 * Renders the search results screen: a header whose logo closes the activity, a row of shortcut
 * filters, an availability toggle, then a scrolling column with the result count, a sort selector
 * and one wine card per result. All displayed data comes from the SearchViewModel flows collected
 * as state, while fetching goes through the activity's getResults with a page number. A page
 * counter drives the paging: changing it launches a fetch, scrolling to the bottom of a newly
 * grown list advances it, and toggling availability brings it back to page 1.
 */
package com.bravilio.featureGlobal.shopping.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.featureGlobal.common.models.search.onlyShortcut
import com.bravilio.featureGlobal.common.ui.composables.filters.TagSwitch
import com.bravilio.featureGlobal.common.ui.composables.wine.WineOneCard
import com.bravilio.featureGlobal.common.viewmodels.SearchViewModel
import com.bravilio.featureGlobal.core.manager.PreferenceManager
import com.bravilio.featureGlobal.search.ui.ResultsSearchActivity
import com.bravilio.ui.composables.CardHeader
import com.bravilio.ui.composables.ImageGradientHeader
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.pluralize

/**
 * Sort icon drawn at 16 by 16 dp with 10 dp of end padding and scaled to fit; the passed modifier
 * is not applied to the image.
 */
private val SortIconContent: @Composable (Modifier) -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_sort_by),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 10.dp)
            .height(16.dp)
            .width(16.dp),
        contentScale = ContentScale.Fit
    )
}

@Composable
fun ResultsSearchFragmentScreen(searchViewModel: SearchViewModel, preferenceManager: PreferenceManager, activity: ResultsSearchActivity, searchTerm: String?) {
    val context = LocalContext.current

    // Page number to fetch, starting at 1; each new value restarts the effect below, which
    // requests that page.
    val pageResults = remember { mutableStateOf(1) }
    val results = searchViewModel.resultsWrapper.collectAsState()
    val wrapper = searchViewModel.wrapper.collectAsState()
    val searchForm = searchViewModel.searchForm.collectAsState()
    val filtersWrapper = searchViewModel.filtersWrapper.collectAsState()
    // Recomputed whenever the searchForm filters change.
    val filtersShortcut = remember(searchForm.value.filters) { mutableStateOf(searchForm.value.filters.onlyShortcut()) }

    val inProgress = searchViewModel.inProgress.collectAsState()

    // Runs once per entry into composition: if the form has no filters or no sort, any filters
    // wrapper saved in preferences is pushed back into the view model.
    LaunchedEffect(Unit) {
        if ((searchForm.value.filters.isNullOrEmpty() || searchForm.value.sortBy == null) && preferenceManager.filtersWrapper != null) {
            searchViewModel.setFiltersWrapper(preferenceManager.filtersWrapper)
        }
    }

    // Keyed on the page value, so assigning the same number again does not fetch; the toggle
    // handler below relies on this.
    LaunchedEffect(pageResults.value) {
        activity.getResults(pageResults.value)
    }

    // List size at the last page request, seeded once from the wrapper's row count; endReached
    // compares the current result count against it.
    var lastListSize by remember {
        mutableStateOf(wrapper.value?.rowCount ?: 0)
    }

    val scrollState = rememberScrollState()

    // Elvis binds tighter than &&, so this reads as: at the bottom, and the result count differs
    // from lastListSize (false while results are null), and a scroll is in progress. Every value
    // read here is state, so the derived value updates when any of them changes.
    val endReached by remember {
        derivedStateOf {
            scrollState.value == scrollState.maxValue && results.value?.run {
                lastListSize != this.size
            } ?: false && scrollState.isScrollInProgress
        }
    }

    Column(modifier = Modifier.background(Color.white), horizontalAlignment = Alignment.CenterHorizontally) {
        CardHeader {
            val imageHeader = preferenceManager.config?.images?.homeHeader
            ImageGradientHeader(urlImage = imageHeader, content = {
               Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(15.dp), modifier = Modifier.padding(Dimension.dimen25).fillMaxSize()) {
                    Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                        // Tapping the logo finishes the activity instead of navigating inside this
                        // screen.
                        Image(painterResource(R.drawable.logo_bravilio_square), null, Modifier.size(32.dp).clickable {
                            activity.finish()
                        }, colorFilter = ColorFilter.tint(Color.white))
                        Text(text = context.getString(R.string.home_title), style = Typography.bold22White, modifier = Modifier.padding(start = Dimension.margin10))
                    }
                }
            })
            // The "Filtrer par" button (full filters screen), then one button per shortcut filter.
            filtersShortcut.value?.run {
                LazyRow(Modifier, contentPadding = PaddingValues(15.dp), horizontalArrangement = Arrangement.spacedBy(10.dp),
                    content = ResultsSearchRowContent(activity, mutableStateOf(this)))
            }
        }
        Row(modifier = Modifier.background(
            Color.white), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // Flips onlyAvailable and restarts paging; lastListSize is cleared so the next bottom
            // scroll on the new list counts as new content.
            TagSwitch(Modifier, "Disponible à la vente", searchForm.value.onlyAvailable, false) {
                activity.searchViewModel.onUpdateSearchAvailable(!searchForm.value.onlyAvailable)
                lastListSize = 0
                // On page 1 the effect would not rerun, so the fetch is called directly; on any
                // other page, resetting to 1 lets the effect fetch it.
                if (pageResults.value == 1) activity.getResults(1) else pageResults.value = 1
            }
        }

        // This scroll state is the one endReached watches, so paging is triggered by scrolling
        // this column.
        Column(modifier = Modifier
            .verticalScroll(scrollState)
            .background(Color.white), horizontalAlignment = Alignment.CenterHorizontally) {
            Column(horizontalAlignment = Alignment.Start) {
                // Null results mean nothing has loaded yet and show the spinner in the else
                // branch; an empty list is a finished search with no matches.
                if (results.value != null) {
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .background(
                            if (results.value.isNullOrEmpty()) Color.white else Color.grayFour
                        ), horizontalAlignment = Alignment.CenterHorizontally) {
                        Row(modifier = Modifier.padding(Dimension.margin15), horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top) {
                            // The count uses the wrapper's rowCount, not the size of the loaded
                            // list, and is blank when the list is empty or rowCount is 0; for
                            // example, rowCount 1 gives "1 " followed by the plural string chosen
                            // for 1.
                            Text(modifier = Modifier.wrapContentWidth(),text =
                                wrapper.value?.run { if (!results.value.isNullOrEmpty() && rowCount > 0) "${rowCount} ${R.plurals.results_text.pluralize(context, rowCount)}" else "" } ?: "", style = Typography.regular13Primary)
                            // The sort control appears only when the filters wrapper carries a
                            // sort filter; tapping it opens the bottom sheet in sort mode for that
                            // filter.
                            filtersWrapper.value?.sortFilter?.run {
                                Row(modifier = Modifier
                                    .weight(1f)
                                    .clickable {
                                        activity.openFilterBottomSheet(this, isSort = true)
                                    }, horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                                    Text(modifier = Modifier
                                        .wrapContentWidth()
                                        .padding(end = Dimension.margin5), text = "Trier par : ", style = Typography.underline(Typography.regular13Primary))
                                    // Shows the name of the first selected sort tag, skipped when
                                    // there is no selected tag or its name is null or blank.
                                    this@run.tags.firstOrNull { it.selected }?.run {  name.takeIf { !it.isNullOrBlank() }?.run {
                                        Text(modifier = Modifier.wrapContentWidth(), text = this, style = Typography.regular13Primary) } }
                                    Image(
                                        painter = painterResource(id = com.bravilio.R.drawable.ic_chevron_big),
                                        contentDescription = null,
                                        modifier = Modifier.padding(start = Dimension.margin10)
                                            .height(18.dp)
                                            .width(18.dp), contentScale = ContentScale.Crop, colorFilter = ColorFilter.tint(
                                            Color.primary))
                                }
                            }
                        }
                        results.value?.let { infos ->
                            if (infos.isNotEmpty()) {
                                // One card per result, in list order; the info tap shows that
                                // result's original price text, and the item tap starts a scan
                                // only when wineId is non-null.
                                infos.forEach { info ->
                                    WineOneCard(infoCard = info.infoCard, onClickInfo = {
                                        activity.showDialogInfos(info.originalPriceText)
                                    }, onClickItem = {
                                        info.wineId?.run {
                                            activity.createScanFromWine(this)
                                        }
                                    }, modifier = Modifier.padding(horizontal = Dimension.margin15, vertical = Dimension.margin15/2))
                                }
                                // Small spinner under the cards while a request is running, for
                                // example while the next page loads.
                                if (inProgress.value == true)
                                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.primary)
                                // Example: with 20 results and lastListSize 0, a scroll reaching
                                // the bottom sets lastListSize to 20 and the page to 2, which
                                // fetches page 2; endReached then stays false until the result
                                // count moves away from 20, so each growth of the list advances
                                // the page once.
                                if (endReached) {
                                    lastListSize = results.value?.size ?: 0
                                    pageResults.value += 1
                                }
                            } else {
                                // Empty-result message, shown when the search returned an empty
                                // list.
                                Text(modifier = Modifier
                                    .padding(20.dp)
                                    .fillMaxWidth()
                                    .fillMaxHeight(), text = context.getString(R.string.shopping_empty_result), textAlign = TextAlign.Center, style = Typography.medium13Dark)
                            }
                        }
                    }
                } else {
                        // Loading indicator shown while results are still null.
                        CircularProgressIndicator(modifier = Modifier
                            .fillMaxHeight()
                            .padding(vertical = 30.dp), color = Color.primary)
                }
            }
        }
    }
}
