/*
 * Builds the top row of the results screen: a back button that finishes the activity, beside a
 * search bar bound to the view model's search form. Editing, clearing and submitting text all go
 * through onUpdateSearchTerm, and submitting then asks for page 1 of the results. The hint and the
 * text are read from searchForm.value, so the bar follows changes to that State.
 */
package com.bravilio.featureGlobal.shopping.views

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.composables.global.SearchBar
import com.bravilio.featureGlobal.common.viewmodels.SearchViewModel
import com.bravilio.featureGlobal.search.ui.ResultsSearchActivity
import com.bravilio.ui.composables.global.BackButton
import com.bravilio.ui.style.Dimension

@Composable
fun ResultsSearchTopBar(
    context: Context,
    activity: ResultsSearchActivity,
    searchForm: State<SearchViewModel.SearchForm>,
) {
    Row(
        modifier = Modifier.padding(horizontal = Dimension.margin15).padding(bottom = Dimension.margin15),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BackButton(Modifier, 32) { activity.finish() }
        // The bare false is passed by position, which Kotlin accepts after named arguments only
        // while each argument stays in its declared order.
        SearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = Dimension.margin10),
            basicActivity = activity,
            hint = searchForm.value.listName.isNullOrBlank().let {
                // A null or blank listName gives the generic shop hint; otherwise listName is
                // formatted into the to_search_into string.
                if(it) context.getString(R.string.shopping_search_hint_shop)
                else context.getString(R.string.to_search_into, searchForm.value.listName) },
            false,
            onClickEndContent = { activity.searchViewModel.onUpdateSearchTerm(null) },
            currentText = searchForm.value.term,
            onValueChange = { activity.searchViewModel.onUpdateSearchTerm(it) },
            onSearch = {
                activity.searchViewModel.onUpdateSearchTerm(it)
                activity.getResults(1)
            },
        )
    }
}
