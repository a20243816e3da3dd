/*
 * Click callback that passes the captured item to actionOriginalPrice, or does nothing when no
 * handler was given.
 */
package com.bravilio.ui.composables.blocs.products

import com.bravilio.models.Infos

internal class OriginalPriceClick(
    private val actionOriginalPrice: ((Infos) -> Unit)?,
    private val wine: Infos,
) : Function0<Unit> {
    override fun invoke() {
        actionOriginalPrice?.invoke(wine)
    }
}
