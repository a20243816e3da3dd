/*
 * Fills a lazy row with one CellarSectionTag per section in the current cellar search state,
 * passing the fragment and page counter down to each tag.
 */
package com.bravilio.featureGlobal.cellar.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bravilio.featureGlobal.common.viewmodels.CellarViewModel

/** Emits the cellar-section tabs into the LazyRow. */
internal class CellarSectionsBuilder(
    private val cellarSearch: State<CellarViewModel.CellarSearch>,
    private val fragment: CellarFragment,
    private val pageResults: MutableState<Int>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // A null section list gives an empty row instead of failing.
        val sectionsList = cellarSearch.value.sections ?: emptyList()
        // With no keys, items are tracked by position, and NoItemKey makes every content type
        // null.
        lazyRow.items(
            count = sectionsList.size,
            key = null,
            contentType = ItemContentTypeLookup(contentType = NoItemKey, items = sectionsList),
        ) { index -> CellarSectionTag(items = sectionsList, index = index, fragment = fragment, pageResults = pageResults) }
    }
}
