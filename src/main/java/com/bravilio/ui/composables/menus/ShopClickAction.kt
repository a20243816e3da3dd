/*
 * Forwards each invocation to the supplied shop callback, unchanged.
 */
package com.bravilio.ui.composables.menus

class ShopClickAction(
    private val shopAction: () -> Unit,
): () -> Unit {
    override fun invoke() = shopAction()
}
