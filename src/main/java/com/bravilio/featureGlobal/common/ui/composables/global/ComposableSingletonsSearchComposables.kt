/*
 * Renders a search field's placeholder text using the shared regular15GrayOne typography with its
 * line height overridden to 25sp; being internal, it is visible only within this module.
 */
package com.bravilio.featureGlobal.common.ui.composables.global

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.bravilio.ui.style.Typography

/**
 * Search field placeholder: single line, ellipsized.
 */
@Composable
internal fun SearchPlaceholder(placeholder: String) {
    Text(text = placeholder, style = Typography.regular15GrayOne, lineHeight = 25.sp, overflow
        = TextOverflow.Ellipsis, maxLines = 1)
}
