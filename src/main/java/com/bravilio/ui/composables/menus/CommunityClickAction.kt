/*
 * Forwards each invocation to the supplied community callback, unchanged.
 */
package com.bravilio.ui.composables.menus

class CommunityClickAction(
    private val communityAction: () -> Unit,
): () -> Unit {
    override fun invoke() = communityAction()
}
