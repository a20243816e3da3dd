/*
 * Provides reusable Compose text blocks styled with the app's Typography, Color and Shape values.
 * The title and subtitle blocks wrap a full-width Text with fixed padding, while the info and
 * bubble blocks take a caller-supplied style. OrDividerText centers a short label between two
 * dividers. ResponsiveText keeps its font size in remembered state and shrinks it from the layout
 * callback, so each shrink causes a recomposition and a new layout until the last line fits.
 */
package com.bravilio.ui.composables.global

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

/**
 * Factor applied on each shrink step. For example, 16sp becomes 14.4sp, then 12.96sp, and so on.
 */
private const val TEXT_SCALE_REDUCTION_INTERVAL = 0.9f

@Composable
fun TitleBloc(
    modifier: Modifier = Modifier,
    title: String,
    textAlign: TextAlign = TextAlign.Left
) {
    // There is no bottom padding here, so whatever follows sits directly under the title.
    Text(
        text = title,
        modifier = modifier
            .padding(start = 15.dp, top = 15.dp, end = 15.dp)
            .fillMaxWidth(),
        textAlign = textAlign,
        style = Typography.medium17Secondary
    )
}

@Composable
fun SubtitleBloc(
    modifier: Modifier = Modifier,
    title: String,
    textAlign: TextAlign = TextAlign.Left
) {
    Text(
        text = title,
        modifier = modifier
            .padding(horizontal = 15.dp, vertical = 10.dp)
            .fillMaxWidth(),
        textAlign = textAlign,
        style = Typography.medium15Secondary
    )
}

@Composable
fun InfoTextBloc(
    modifier: Modifier = Modifier,
    title: String,
    typography: TextStyle = Typography.book14GrayOne,
    textAlign: TextAlign = TextAlign.Left
) {
    Text(
        text = title,
        modifier = modifier,
        textAlign = textAlign,
        style = typography
    )
}

@Composable
fun BubbleTextBloc(
    modifier: Modifier = Modifier,
    title: String,
    color: androidx.compose.ui.graphics.Color = Color.primary,
    typography: TextStyle = Typography.medium11White
) {
    // requiredWidth(IntrinsicSize.Max) sizes the bubble to the text's full unwrapped width, even
    // past the parent's constraints. Clip and background come before padding, so the padding lies
    // inside the colored rounded shape.
    Text(
        text = title,
        modifier = modifier
            .requiredWidth(IntrinsicSize.Max)
            .clip(Shape.roundedCircleAll)
            .background(color)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        style = typography
    )
}

@Composable
fun OrDividerText(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both dividers have the same width, which keeps the label visually centered in the row.
        Divider(
            modifier = Modifier.width(40.dp),
            color = Color.grayThree,
            thickness = 1.dp,
        )
        Text(
            text = "ou",
            modifier = Modifier.padding(horizontal = 10.dp),
            textAlign = TextAlign.Center,
            style = Typography.regular15GrayOne,
        )
        Divider(
            modifier = Modifier.width(40.dp),
            color = Color.grayThree,
            thickness = 1.dp,
        )
    }
}

@Composable
fun ResponsiveText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    targetTextSizeHeight: TextUnit = style.fontSize,
    maxLines: Int = 1
) {
    // The initial value is read only on first composition. A later change to targetTextSizeHeight
    // keeps whatever size is already stored.
    val textSize = remember { mutableStateOf(targetTextSizeHeight) }
    Log.d("WAD", "text composable : ${style.fontFamily} / ")
    // The layout callback checks whether the last line (lineCount - 1) is ellipsized. If it is,
    // writing the smaller size to state recomposes this Text and lays it out again. With maxLines
    // 1 and a 16sp style, a line that still overflows at 14.4sp shrinks to 12.96sp, and so on
    // until it fits.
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
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.isLineEllipsized(textLayoutResult.lineCount - 1)) {
                // reduce size until the last line is no longer ellipsized
                textSize.value *= TEXT_SCALE_REDUCTION_INTERVAL
            }
        }
    )
}
