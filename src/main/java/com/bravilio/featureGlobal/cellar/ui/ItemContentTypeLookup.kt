package com.bravilio.featureGlobal.cellar.ui

/** [LazyListScope.items] content-type lambda that maps an index to the content type of the item at that index. */
internal class ItemContentTypeLookup<T : Any>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * items must be the list whose size was given as count, or indexes won't line up.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
