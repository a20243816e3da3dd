package com.bravilio.featureGlobal.cellar.ui

/** [LazyListScope.items] item-key lambda that maps an index to the key of the item at that index. */
internal class ItemKeyLookup<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * index must lie within items; an index outside it throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
