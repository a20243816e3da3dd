/*
 * Text-layout callback that shrinks a shared text style step by step until the text fits its
 * width. Only then does it set a flag that a draw gate can read.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

internal class TextOverflowShrink(
    private val textStyle: MutableState<TextStyle>,
    private val readyToDraw: MutableState<Boolean>
) : (TextLayoutResult) -> Unit {

    // Shrinks the font until the text fits its width, then allows drawing.
    override fun invoke(textLayoutResult: TextLayoutResult) {
        if (textLayoutResult.didOverflowWidth) {
            // Each write to the style triggers a new layout, which calls back here again. For
            // example, 20sp becomes 18sp, then 16.2sp, until the text no longer overflows its
            // width.
            textStyle.value = textStyle.value.copy(fontSize = textStyle.value.fontSize * 0.9)
        } else {
            readyToDraw.value = true
        }
    }
}
