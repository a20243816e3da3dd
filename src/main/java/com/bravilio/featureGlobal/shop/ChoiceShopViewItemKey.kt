/*
 * Turns a per-item key function into an index-based lookup: index 2 yields the key of items[2],
 * and an index outside the list throws.
 */
package com.bravilio.featureGlobal.shop

import com.bravilio.models.AutocompletionWrapper

data class ChoiceShopViewItemKey(
    private val key: (AutocompletionWrapper) -> Any?,
    private val items: List<AutocompletionWrapper>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
