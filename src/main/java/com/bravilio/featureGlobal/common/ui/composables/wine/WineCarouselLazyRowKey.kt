/*
 * Maps a lazy row index to the key of the item there; indices outside the list throw.
 */
package com.bravilio.featureGlobal.common.ui.composables.wine

class WineCarouselLazyRowKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {

    override fun invoke(index: Int) = key(items[index])
}
