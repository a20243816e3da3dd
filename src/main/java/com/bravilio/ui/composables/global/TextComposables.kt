/*
 * Provides text composables that draw strings in the shared Typography styles, each passing the
 * caller's modifier through to a single Text. A title and a subtitle use fixed styles and fill the
 * available width, while the info text lets the caller pick the style. ResponsiveText keeps its
 * font size in remembered state and lowers it from the layout callback, so each ellipsized layout
 * triggers another composition at a smaller size.
 */
package com.bravilio.ui.composables.global

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Typography

/**
 * Factor applied per shrink step, e.g. 16sp becomes 14.4sp, then 12.96sp.
 */
private const val TEXT_SCALE_REDUCTION_INTERVAL = 0.9f

@Composable
fun TitleBloc(
    modifier: Modifier = Modifier,
    title: String,
    textAlign: TextAlign = TextAlign.Left,
) {
    Text(
        text = title,
        modifier = modifier.fillMaxWidth(),
        textAlign = textAlign,
        style = Typography.bold18Dark,
    )
}

@Composable
fun SubtitleBloc(
    modifier: Modifier = Modifier,
    title: String,
    textAlign: TextAlign = TextAlign.Left,
) {
    // Padding comes before fillMaxWidth, so the text fills the parent width minus 30dp of
    // horizontal padding.
    Text(
        text = title,
        modifier = modifier.padding(horizontal = 15.dp, vertical = 10.dp).fillMaxWidth(),
        textAlign = textAlign,
        style = Typography.medium15Dark,
    )
}

@Composable
fun InfoTextBloc(
    modifier: Modifier = Modifier,
    title: String,
    style: TextStyle = Typography.regular15GrayOne,
    textAlign: TextAlign = TextAlign.Left,
) {
    Text(
        text = title,
        modifier = modifier,
        textAlign = textAlign,
        style = style,
    )
}

@Composable
fun ResponsiveText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    targetTextSizeHeight: TextUnit = style.fontSize,
    maxLines: Int = 1,
) {
    // Keyed to nothing, so a later change to targetTextSizeHeight is ignored, and the size only
    // ever decreases.
    val textSize = remember { mutableStateOf(targetTextSizeHeight) }

    // Shrinks the font size each time the last line gets ellipsized
    val onTextLayout: (TextLayoutResult) -> Unit =
        remember(textSize) {
            { textLayoutResult ->

                if (textLayoutResult.isLineEllipsized(textLayoutResult.lineCount - 1)) {
                    // Writing the state recomposes with the smaller size; this repeats until the
                    // last line no longer ends in an ellipsis.
                    textSize.value *= TEXT_SCALE_REDUCTION_INTERVAL
                }
            }
        }

    // Only these style fields are forwarded; the font size comes from the shrinking state, not
    // from style.
    Text(
        text = text,
        modifier = modifier,
        color = style.color,
        fontSize = textSize.value,
        fontStyle = style.fontStyle,
        fontWeight = style.fontWeight,
        fontFamily = style.fontFamily,
        lineHeight = style.lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}
