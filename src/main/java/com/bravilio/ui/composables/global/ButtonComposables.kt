/*
 * Builds the app's Compose buttons around one shared rounded Card button, CustomRadiusButton,
 * which places an optional left icon, optional text and optional right icon in a centred row. The
 * primary, secondary, disabled and social variants fix text style, colours, border, shape or
 * padding and pass the rest through unchanged. Clicks are attached only when the button is enabled
 * and has an action. The back and close buttons skip the Card and are plain clickable images whose
 * integer size is read as dp.
 */
package com.bravilio.ui.composables.global

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

@Composable
fun PrimaryButton(modifier: Modifier, text: String, internPaddingHorizontal: Dp = Dimension.margin0, iconLeft: (@Composable (() -> Unit))? = null, iconRight: (@Composable (() -> Unit))? = null, action: () -> Unit) {
    // Filled variant: primary background, white medium text and no border. Its horizontal padding
    // defaults to Dimension.margin0 instead of CustomRadiusButton's own 15.dp default.
    CustomRadiusButton(
        modifier = modifier,
        text = text,
        textStyle = Typography.medium15White,
        backgroundColor = Color.primary,
        internPaddingHorizontal = internPaddingHorizontal,
        iconLeft = iconLeft,
        iconRight = iconRight,
        action = action
    )
}

@Composable
fun SecondaryButton(modifier: Modifier, text: String, internPaddingHorizontal: Dp = Dimension.margin0, iconLeft: (@Composable (() -> Unit))? = null, iconRight: (@Composable (() -> Unit))? = null, action: () -> Unit) {
    // Outlined variant: a 2.dp primary-coloured border on a white background, with
    // primary-coloured text.
    CustomRadiusButton(
        modifier = modifier,
        borderStroke = BorderStroke(2.dp, Color.primary),
        text = text,
        textStyle = Typography.medium15Primary,
        backgroundColor = Color.white,
        internPaddingHorizontal = internPaddingHorizontal,
        iconLeft = iconLeft,
        iconRight = iconRight,
        action = action
    )
}

@Composable
fun DisableButton(modifier: Modifier = Modifier, text: String) {
    // Passes no action and isEnabled false, so no click handler is attached. The card shows
    // grayThree, replacing the default disabled colour grayTwo.
    CustomRadiusButton(
        modifier = modifier,
        text = text,
        textStyle = Typography.regular15GrayOne,
        isEnabled = false,
        disabledBackgroundColor = Color.grayThree
    )
}

/**
 * Icons and text are each optional and skipped when null. If all three are null, the row holds
 * only its padding. The caller's modifier goes on the Card, not on the clickable row.
 */
@Composable
fun CustomRadiusButton(modifier: Modifier = Modifier, borderStroke: BorderStroke? = null, text: String? = null, textStyle: TextStyle = Typography.book15GrayTwo, backgroundColor: androidx.compose.ui.graphics.Color = Color.transparent, radiusShape: RoundedCornerShape = Shape.roundedBigButton, internPaddingHorizontal: Dp = 15.dp, internPaddingVertical: Dp = 10.dp, isEnabled: Boolean = true, disabledBackgroundColor: androidx.compose.ui.graphics.Color = Color.grayTwo, iconLeft: (@Composable (() -> Unit))? = null, iconRight: (@Composable (() -> Unit))? = null, action: (() -> Unit)? = null) {
    // Both conditions must hold. For example, isEnabled true with a null action yields a bare
    // Modifier, so taps do nothing.
    val modifierAction: Modifier = if (isEnabled && action != null)
        Modifier.clickable(onClick = action)
    else Modifier

    // Without a given stroke, a zero-width white border is used so the Card always receives a
    // non-null border.
    val border = borderStroke ?: BorderStroke(0.dp, androidx.compose.ui.graphics.Color.White)
    // Elevation 0 draws the card flat, and isEnabled alone picks which background colour is shown.
    Card(
        modifier = modifier,
        shape = radiusShape,
        backgroundColor = if (isEnabled) backgroundColor else disabledBackgroundColor,
        border = border,
        elevation = 0.dp
    ) {
        // The click modifier comes before padding, so taps on the padded area also trigger the
        // action.
        Row(
            modifier = Modifier
                .then(modifierAction)
                .padding(horizontal = internPaddingHorizontal, vertical = internPaddingVertical),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Children are laid out left icon, then text, then right icon, centred horizontally
            // and vertically.
            iconLeft?.invoke()

            text?.let {
                Text(
                    text = it,
                    modifier = Modifier.wrapContentWidth(),
                    style = textStyle
                )
            }

            iconRight?.invoke()
        }
    }
}


@Composable
fun BackButton(modifier: Modifier, size: Int, action: () -> Unit) {
    // size is converted to dp, and clickable follows size, so the tap area equals the image
    // bounds. No content description is given.
    Image(
        painter = painterResource(R.drawable.ic_back_button),
        contentDescription = null,
        modifier = modifier
            .size(size.dp)
            .clickable(onClick = action),
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun CloseButton(modifier: Modifier, size: Int, action: () -> Unit) {
    // Same layout and sizing as the back button, with the close drawable.
    Image(
        painter = painterResource(R.drawable.ic_close_button),
        contentDescription = null,
        modifier = modifier
            .size(size.dp)
            .clickable(onClick = action),
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun SocialButton(modifier: Modifier, text: String, icon: Int, action: () -> Unit) {
    // Bordered card variant with extra vertical padding. Its left icon draws the drawable resource
    // id icon at 18.dp wide, with a 15 end margin separating it from the text.
    CustomRadiusButton(
        modifier = modifier,
        borderStroke = BorderStroke(1.dp, Color.grayThree),
        text = text,
        textStyle = Typography.regular18Secondary,
        backgroundColor = Color.white,
        radiusShape = Shape.roundedCard,
        internPaddingVertical = Dimension.margin15,
        iconLeft = {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = Dimension.margin15,
                        bottom = 0.dp
                    )
                    .width(18.dp)
                    .wrapContentHeight(),
                contentScale = ContentScale.Fit
            )
        },
        action = action
    )
}
