/*
 * Shows a cart notice banner from an Infos value: its text sits in a full-width row whose
 * background comes from the Infos color string when set, or from the theme blue otherwise. Nothing
 * is drawn when there is no usable text.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.bravilio.models.Infos
import com.bravilio.ui.style.Color.Companion.blue
import com.bravilio.ui.style.Dimension.Companion.margin10
import com.bravilio.ui.style.Dimension.Companion.margin15
import com.bravilio.ui.style.Typography.Companion.regular13White
import com.bravilio.utils.parseColor

@Composable
fun CartMessage(modifier: Modifier, infos: Infos) {
    // A null, empty or whitespace-only text emits no composable at all, and the later non-null
    // assertion on text depends on this guard.
    if (!infos.text.isNullOrBlank()) {
        // Background is applied before padding, so the padded margins are colored too.
        Row(modifier = modifier
            .background(
                color = if (infos.color != null) {
                    // The color string is turned into a value by parseColor and wrapped in Compose
                    // Color.
                    Color(parseColor(infos.color!!))
                } else {
                    blue
                })
            .padding(horizontal = margin10, vertical = margin15)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            Text(text = infos.text!!, textAlign = TextAlign.Center, style = regular13White)
        }
    }
}
