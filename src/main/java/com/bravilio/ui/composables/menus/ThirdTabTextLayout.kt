/*
 * Handles the text-layout result for the tab in slot 2 of a set of tabs that share font-size,
 * style and readiness state. On each layout pass it passes the overflow flag, this tab's stored
 * size and the shared style to adaptText. The callback then stores any returned size and style and
 * records this tab's readiness. Once every slot reports ready, the shared style takes the smallest
 * stored size and the shared draw flag is set.
 */
package com.bravilio.ui.composables.menus

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

class ThirdTabTextLayout(
    private val fontSizes: MutableState<List<Float>>,
    private val textStyle: MutableState<TextStyle>,
    private val readyToDrawList: MutableState<List<Boolean>>,
    private val readyToDraw: MutableState<Boolean>,
): (TextLayoutResult) -> Unit {
    /**
     * This tab's slot in the shared size and readiness lists.
     */
    private val index = 2
    override fun invoke(textLayoutResult: TextLayoutResult) {
        adaptText(
            textLayoutResult.didOverflowWidth,
            fontSizesOf(fontSizes)[index],
            textStyleOf(textStyle)
        ) { fontSize, textStyle, isDrawAKR ->
            fontSize?.let { sizeFont -> fontSizesOf(fontSizes)[index] = sizeFont }
            textStyle?.let { style -> setTextStyle(this.textStyle, style) }
            // Records readiness for slot 2 only, so the check below waits for the other tabs.
            readyToDrawListOf(readyToDrawList)[index] = isDrawAKR

            // Once every tab has finished measuring, all tabs use the smallest font size
            if (!readyToDrawListOf(readyToDrawList).contains(false)) {
                // For example, sizes [14, 12, 16] give 12, so every tab draws at 12.sp.
                val minInsertion = fontSizesOf(fontSizes).min()
                setTextStyle(
                    this.textStyle,
                    textStyleOf(this.textStyle).copy(fontSize = minInsertion.sp)
                )
                setReadyToDraw(
                    readyToDrawOf = readyToDraw,
                    drawAKR = true
                )

            }
        }
    }
}
