/*
 * Zero-argument action whose invocation has no effect and returns Unit.
 */
package com.bravilio.ui.composables.menus

object TabsComposableNoOp1: () -> Unit {
    override fun invoke() = Unit
}
