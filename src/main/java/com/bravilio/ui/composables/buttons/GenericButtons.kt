/*
 * Builds buttons as a rounded Compose Card holding a centered clickable row. PrimaryButton fixes
 * the text style, background and horizontal padding, then delegates to CustomRadiusButton, which
 * picks the background from isEnabled, supplies a border and lays out an optional left icon, text
 * and right icon in that order.
 */
package com.bravilio.ui.composables.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

@Composable
fun PrimaryButton(modifier: Modifier, text: String, action: () -> Unit) {
    // Only the horizontal padding differs from the default (20 instead of 15); the shape, vertical
    // padding and enabled state keep their defaults.
    CustomRadiusButton(
        modifier = modifier,
        borderStroke = null,
        text = text,
        textStyle = Typography.medium13White,
        backgroundColor = Color.primary,
        internPaddingHorizontal = 20f,
        action = action
    )
}

@Composable
fun SecondaryButton() {
}

@Composable
fun CustomRadiusButton(
    modifier: Modifier = Modifier,
    borderStroke: BorderStroke? = null,
    text: String? = null,
    textStyle: TextStyle = Typography.book15GrayTwo,
    backgroundColor: androidx.compose.ui.graphics.Color = Color.transparent,
    radiusShape: RoundedCornerShape = Shape.roundedBigButton,
    internPaddingHorizontal: Float = 15f,
    internPaddingVertical: Float = 10f,
    isEnabled: Boolean = true,
    disabledBackgroundColor: androidx.compose.ui.graphics.Color = Color.grayTwo,
    iconLeft: @Composable (() -> Unit)? = null,
    iconRight: @Composable (() -> Unit)? = null,
    action: () -> Unit
) {
    // When isEnabled is false, disabledBackgroundColor replaces backgroundColor. A null
    // borderStroke falls back to a zero-width white stroke.
    Card(
        modifier = modifier,
        shape = radiusShape,
        backgroundColor = if (isEnabled) backgroundColor else disabledBackgroundColor,
        border = borderStroke ?: BorderStroke(0.dp, androidx.compose.ui.graphics.Color.White),
        elevation = 0.dp
    ) {
        // clickable comes before padding, so the padded area also takes taps. The Float paddings
        // become dp, so 20f gives 20.dp.
        Row(
            modifier = Modifier
                .clickable { action() }
                .padding(
                    horizontal = internPaddingHorizontal.dp,
                    vertical = internPaddingVertical.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Each slot is skipped when null; with all three null, the row holds only its padding.
            iconLeft?.let {
                it.invoke()
            }

            text?.let {
                Text(
                    text = text,
                    modifier = Modifier.wrapContentWidth(),
                    style = textStyle
                )
            }

            iconRight?.let {
                it.invoke()
            }
        }
    }
}
