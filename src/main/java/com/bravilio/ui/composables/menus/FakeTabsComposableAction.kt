/*
 * Zero-argument action that does nothing when invoked and returns Unit.
 */
package com.bravilio.ui.composables.menus

object FakeTabsComposableAction: () -> Unit {
    override fun invoke() = Unit
}
