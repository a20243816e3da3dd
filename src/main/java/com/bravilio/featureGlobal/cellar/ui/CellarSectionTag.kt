/*
 * Renders one cellar section as a tag button in a lazy row, and hands the section and the shared
 * page counter to SelectSectionAction for taps.
 */
package com.bravilio.featureGlobal.cellar.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.bravilio.featureGlobal.common.models.cellar.CellarSectionItem
import com.bravilio.featureGlobal.common.ui.composables.filters.TagButton
import com.bravilio.utils.formalizeColorString

@Composable
internal fun LazyItemScope.CellarSectionTag(
    items: List<CellarSectionItem>,
    index: Int,
    fragment: CellarFragment,
    pageResults: MutableState<Int>,
) {
    val currentItem = items[index]
    // A positive quantity is appended in parentheses, so a name "Rouge" with quantity 3 shows
    // "Rouge (3)"; zero or negative shows the bare name.
    val name = if (currentItem.quantity > 0) "${currentItem.name} (${currentItem.quantity})" else currentItem.name
    TagButton(
        modifier = Modifier,
        text = name,
        color = currentItem.color?.backgroundColor?.formalizeColorString(),
        selected = currentItem.selected,
        action = SelectSectionAction(fragment = fragment, slug = currentItem, pageResults = pageResults),
    )
}
