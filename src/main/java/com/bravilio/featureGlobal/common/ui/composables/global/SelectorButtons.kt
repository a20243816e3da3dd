/*
 * Draws a flat, rounded card holding a centred row made of a caller-supplied image, an optional
 * label and, when selected, a check icon. The selected flag controls the border colour, the label
 * style and whether the icon shows. The outer modifier goes on the card and the inner one on the
 * row, so the card and its content are sized separately.
 */
package com.bravilio.featureGlobal.common.ui.composables.global

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.bravilio.R
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

// Selectable button component which displays an icon and a text (optional)
@Composable
fun SelectorButton(
    modifier: Modifier,
    internModifier: Modifier,
    backgroundColor: Color = Color.White,
    textStyle: TextStyle = Typography.medium15Dark,
    selected: Boolean = false,
    withBorder: Boolean = true,
    text: String? = null,
    image: @Composable (imageModifier: Modifier) -> Unit,
) {
    // With a border, selection only changes its colour: success when selected, grayThree
    // otherwise, both 2 dp wide.
    val borderStyle = if (withBorder) {
        BorderStroke(
            width = 2.dp,
            color = if (selected) com.bravilio.ui.style.Color.success else com.bravilio.ui.style.Color.grayThree
        )
    } else {
        // Card takes a stroke in both cases, so a zero-width transparent one gives no visible
        // border.
        BorderStroke(0.dp, Color.Transparent)
    }
    // Zero elevation leaves the border as the only outline. The image lambda is always given a
    // plain Modifier, so its size must be set inside the lambda. When selected, the label uses
    // medium15Success and the passed textStyle is ignored.
    Card(modifier = modifier,
        shape = Shape.roundedBigButton,
        backgroundColor = backgroundColor,
        border = borderStyle,
        elevation = 0.dp,
        content = { Row(modifier = internModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                image.invoke(Modifier)
                text?.let { str ->
                    Text(text = str,
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .wrapContentWidth(),
                        style = if (selected) Typography.medium15Success else textStyle)
                }
                if (selected) {
                    // This fixed 20 by 20 dp icon comes after the label, or right after the image
                    // when text is null. It has no content description.
                    Image(modifier = Modifier
                        .height(20.dp)
                        .width(20.dp),
                        painter = painterResource(id = R.drawable.ic_check_ok),
                        contentScale = ContentScale.Fit,
                        contentDescription = null)
                }

            })

        })
}
