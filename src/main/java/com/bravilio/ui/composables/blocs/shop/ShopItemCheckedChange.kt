/*
 * Turns a click callback into a checked-change listener that ignores the Boolean.
 */
package com.bravilio.ui.composables.blocs.shop

class ShopItemCheckedChange(private val onclick: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onclick()
    }
}
