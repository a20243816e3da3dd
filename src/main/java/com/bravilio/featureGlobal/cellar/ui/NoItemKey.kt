package com.bravilio.featureGlobal.cellar.ui

/** [LazyListScope.items] content-type lambda that always returns null. */
internal object NoItemKey : (Any?) -> Any? {
    /**
     * Returning null gives every item the default content type, so all item compositions can be
     * reused for one another.
     */
    override fun invoke(item: Any?): Any? = null
}
