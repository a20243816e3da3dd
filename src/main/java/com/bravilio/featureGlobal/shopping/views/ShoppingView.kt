/*
 * Shows a full-screen shop search form: a header that closes the activity, a search bar, a hint, a
 * filter list and a footer button pinned to the bottom. All state lives in the activity's
 * searchViewModel; the screen reads its searchForm flow and sends every edit back through the view
 * model's update methods. When the screen opens, filters saved in preferenceManager can be loaded
 * into the view model. Both the keyboard action and the footer button open the results screen
 * through Navigator.
 */
package com.bravilio.featureGlobal.shopping.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.search.entriesToDisplay
import com.bravilio.featureGlobal.common.ui.composables.filters.FiltersListComposable
import com.bravilio.featureGlobal.common.ui.composables.global.SearchBar
import com.bravilio.featureGlobal.core.manager.PreferenceManager
import com.bravilio.featureGlobal.search.ui.SearchActivity
import com.bravilio.ui.composables.CardFooter
import com.bravilio.ui.composables.TitleCloseHeader
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.ui.composables.global.InfoTextBloc
import com.bravilio.ui.composables.global.PrimaryButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension

@Composable
fun ShoppingView(
    activity: SearchActivity,
    preferenceManager: PreferenceManager
) {

    val context = LocalContext.current

    // Delegating to collectAsState recomposes the screen each time the view model emits a new
    // form.
    val searchForm by activity.searchViewModel.searchForm.collectAsState()
    // Restore the saved filters when the form has no filters or no sort order
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs only on first composition, so it sees the form as it was then.
        // Example: an empty filter list with a sortBy set still triggers the restore, since either
        // test is enough.
        if ((searchForm.filters.isNullOrEmpty() || searchForm.sortBy == null) && preferenceManager.filtersWrapper != null) {
            activity.searchViewModel.setFiltersWrapper(preferenceManager.filtersWrapper)
        }
    }
    // Keyed on the filters holder object rather than its current value, so it relaunches only if
    // that object is replaced, not when its value changes.
    LaunchedEffect(activity.searchViewModel.filters) {
        activity.searchViewModel.onUpdateSearchFilters(activity.searchViewModel.filters.value)
    }
    val modifier = Modifier
        .background(Color.white)
        .fillMaxWidth()
        .fillMaxHeight()
        .padding(top = 40.dp)

    ConstraintLayout(modifier = modifier) {
        val (content, footer) = createRefs()

        // The 300dp bottom padding lets the last filters scroll clear of the footer, which is
        // constrained to the same parent bottom and drawn over this column.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .wrapContentHeight()
                .wrapContentWidth()
                .padding(bottom = 300.dp)
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleCloseHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = Dimension.margin15, vertical = Dimension.margin5),
                title = "Rechercher"
            ) {
                // Ends the activity, which closes the search screen.
                activity.finish()
            }

            // The text always comes from searchForm.term, so typing is shown only after
            // onUpdateSearchTerm produces a new form.
            SearchBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = Dimension.margin15)
                    .padding(top = Dimension.margin5, bottom = Dimension.margin15),
                activity = activity,
                hint = context.getString(R.string.shopping_search_hint_shop),
                enableImeAction = true,
                text = searchForm.term,
                onValueChange = { activity.searchViewModel.onUpdateSearchTerm(it) },
                onKeyboardAction = { Navigator.openResultsSearch(activity, context) }
            )

            InfoTextBloc(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = 15.dp, vertical = 9.dp),
                title = context.getString(R.string.shopping_select_one_or_more_filter)
            )

            // The callback pairs the selected tag id with the filter's query_name when passing it
            // to the view model.
            FiltersListComposable(
                activity = activity,
                searchForm = searchForm,
                list = searchForm.filters.entriesToDisplay()
            ) { tagId, filter -> activity.searchViewModel.onUpdateSearchTag(filter.query_name, tagId) }
        }

        // Drawn after the column, this footer sits above it, and its white background hides any
        // content scrolled beneath it.
        CardFooter(
            modifier = Modifier
                .constrainAs(footer) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .background(Color.white)
        ) {
            // Opens results the same way as the search bar's keyboard action.
            PrimaryButton(Modifier.fillMaxWidth().padding(Dimension.margin15), "Voir les résultats") {
                Navigator.openResultsSearch(activity, context)
            }
        }
    }
}
