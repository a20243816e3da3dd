/*
 * Text-layout callback that discards every layout result it receives.
 */
package com.bravilio.ui.composables.menus

import androidx.compose.ui.text.TextLayoutResult

object TabTextLayoutIgnore: (TextLayoutResult) -> Unit {
    override operator fun invoke(textLayoutResult:  TextLayoutResult) = Unit
}
