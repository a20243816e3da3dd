/*
 * Click callback that forwards the captured item to actionOnItem, or does nothing when that
 * handler is null.
 */
package com.bravilio.ui.composables.blocs.products

import com.bravilio.models.Infos

internal class ItemClick(
    private val actionOnItem: ((Infos) -> Unit)?,
    private val wine: Infos,
) : Function0<Unit> {
    override fun invoke() {
        actionOnItem?.invoke(wine)
    }
}
