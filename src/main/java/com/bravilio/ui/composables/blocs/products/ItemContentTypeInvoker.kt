/*
 * Turns a per-item content-type lambda into an index-based one by looking the item up in items, so
 * the index must be in range.
 */
package com.bravilio.ui.composables.blocs.products

import com.bravilio.models.Infos

internal class ItemContentTypeInvoker(
    private val contentType: (Infos) -> Any?,
    private val items: List<Infos>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
