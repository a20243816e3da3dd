/*
 * Maps a lazy row index to the content type of the item at that index.
 */
package com.bravilio.featureGlobal.common.ui.composables.wine

class WineCarouselLazyRowContentType(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {

    override fun invoke(index: Int) = contentType(items[index])
}
