/*
 * Turns a per-item key function into an index-based one by passing items[index] to key.
 */
package com.bravilio.featureGlobal.shopping.views

private class ItemKeyAt(
    private val key: (index: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
