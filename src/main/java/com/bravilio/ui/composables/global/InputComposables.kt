package com.bravilio.ui.composables.global

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import com.bravilio.ui.style.Typography

/**
 * Placeholders are kept to a single line and end with an ellipsis when they overflow.
 */
private val lambda1: @Composable (String) -> Unit = { placeholder ->
    Text(
        text = placeholder,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = Typography.regular15GrayOne
    )
}
