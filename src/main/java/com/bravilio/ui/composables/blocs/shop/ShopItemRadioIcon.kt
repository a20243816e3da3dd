package com.bravilio.ui.composables.blocs.shop

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.bravilio.R
import com.bravilio.ui.style.Color

/**
 * Radio icon of a shop row. The state picks both the drawable and the tint, so selected and
 * unselected icons always change together.
 */
@Composable
fun shopItemIcon(state: Boolean) {
    Icon(
        painter = painterResource(
            if (state) R.drawable.ic_radio_button_selected else R.drawable.ic_radio_button_unselected
        ),
        contentDescription = "",
        tint = if (state) Color.primaryDeprecated else Color.secondary
    )
}
