/*
 * Adapts a per-item content-type function into an index-based one by passing items[index] to it.
 */
package com.bravilio.featureGlobal.shopping.views

private class ItemContentTypeAt(
    private val contentType: (index: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
