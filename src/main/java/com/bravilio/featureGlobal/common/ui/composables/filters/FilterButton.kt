/*
 * Draws a tag chip by handing off to SelectorButton, with a fixed height, a clickable padded inner
 * modifier and an optional colour circle as its image.
 */
package com.bravilio.featureGlobal.common.ui.composables.filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bravilio.featureGlobal.common.ui.composables.global.SelectorButton
import com.bravilio.ui.composables.global.ColorCircle
import com.bravilio.ui.style.Dimension
import com.bravilio.utils.toColor

@Composable
fun TagButton(
    modifier: Modifier,
    text: String?,
    color: String? = null,
    selected: Boolean = false,
    action: () -> Unit,
) {
    // The caller's modifier only gains a 42dp height, while the click handler and horizontal
    // padding go on the second modifier.
    SelectorButton(
        modifier.height(42.dp),
        Modifier
            .clickable { action() }
            .padding(horizontal = Dimension.margin15),
        selected = selected,
        text = text,
        image = {
            if (color != null) {
                // The circle is drawn only when color is non-null; otherwise the image slot draws
                // nothing.
                ColorCircle(color = color.toColor(), size = 30f, withBorder = true)
            }
        }
    )
}
