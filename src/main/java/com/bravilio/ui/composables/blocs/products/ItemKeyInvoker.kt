/*
 * Index-based key lookup that reads items[index] and passes it to key, so the index must be in
 * range.
 */
package com.bravilio.ui.composables.blocs.products

import com.bravilio.models.Infos

internal class ItemKeyInvoker(
    private val key: (Infos) -> Any,
    private val items: List<Infos>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
