/*
 * Fills a lazy row with a filter selector item followed by one tag item for each filter in the
 * shared shortcut state. The class is a function over LazyListScope, so it can be passed directly
 * as a row's content.
 */
package com.bravilio.featureGlobal.shopping.views

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.bravilio.featureGlobal.common.models.search.Filter
import com.bravilio.featureGlobal.search.ui.ResultsSearchActivity

internal class ResultsSearchRowContent(
    private val activity: ResultsSearchActivity,
    private val filtersShortcutState: MutableState<List<Filter>>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        // The selector item always comes first, even when there are no filters.
        lazyRow.item {
            FilterSelectorItem(activity = activity)
        }
        val filters = filtersShortcutState.value ?: emptyList()
        // Each tag gets the whole list and its index rather than a single filter.
        lazyRow.items(filters.size) { index ->
            FilterTagItem(items = filters, index = index, activity = activity)
        }
    }
}
