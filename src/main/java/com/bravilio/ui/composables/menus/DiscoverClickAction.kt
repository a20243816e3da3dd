/*
 * Forwards each invocation to the supplied discover callback, unchanged.
 */
package com.bravilio.ui.composables.menus

class DiscoverClickAction(
    private val discoverAction: () -> Unit,
): () -> Unit {
    override fun invoke() = discoverAction()
}
