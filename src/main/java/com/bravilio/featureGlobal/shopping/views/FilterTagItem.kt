/*
 * Shows the filter at a given index as a tag whose selected look follows that filter's
 * isSelected(); tapping the tag opens the activity's bottom sheet for that filter.
 */
package com.bravilio.featureGlobal.shopping.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bravilio.featureGlobal.common.models.search.Filter
import com.bravilio.featureGlobal.common.ui.composables.filters.TagButton
import com.bravilio.featureGlobal.search.ui.ResultsSearchActivity

@Composable
fun LazyItemScope.FilterTagItem(
    items: List<Filter>,
    index: Int,
    activity: ResultsSearchActivity,
) {
    // index must lie in 0 until items.size, or this lookup throws.
    val currentItem = items[index]

    TagButton(
        modifier = Modifier,
        text = currentItem.name,
        selected = currentItem.isSelected(),
        action = { activity.openFilterBottomSheet(currentItem) },
    )
}
