/*
 * Draws small pill-shaped badges: a text bubble and an icon bubble, each clipped to
 * Shape.roundedCircleAll, filled with a background color and padded. BubbleCartBloc chooses
 * between them from its inputs, so callers only pass the mode and an optional title.
 */
package com.bravilio.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

@Composable
fun BubbleTextBloc(
    modifier: Modifier = Modifier,
    title: String,
    color: androidx.compose.ui.graphics.Color = Color.primary,
    typography: TextStyle = Typography.medium11White,
) {
    // requiredWidth(IntrinsicSize.Max) keeps the label on one line even when the parent is
    // narrower, and clip comes before background so the fill takes the rounded shape.
    Text(
        title,
        modifier = modifier
            .requiredWidth(IntrinsicSize.Max)
            .clip(Shape.roundedCircleAll)
            .background(color)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        style = typography
    )
}

@Composable
fun BubbleImageBloc(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_padlock,
    colorIcon: androidx.compose.ui.graphics.Color = Color.white,
    color: androidx.compose.ui.graphics.Color = Color.orange,
){
    // Padding comes before size, so the icon is 11dp and the colored circle is 15dp across; the
    // tint recolors the drawable with colorIcon.
    Image(painterResource(icon),
        contentDescription = "Panier non accessible",
        modifier = modifier
            .clip(Shape.roundedCircleAll)
            .background(color)
            .padding(2.dp)
            .size(11.dp),
        contentScale = ContentScale.Inside,
        colorFilter = ColorFilter.tint(colorIcon)
    )
}

@Composable
fun BubbleCartBloc(
    modifier: Modifier = Modifier,
    title: String? = null,
    isInvitedMode: Boolean = false,
) {
    // Invited mode wins even when a title is given.
    when {
        isInvitedMode -> BubbleImageBloc(modifier, R.drawable.ic_padlock, color = Color.orange)
        // A null, empty or blank title falls to the empty branch, so no badge is drawn.
        !title.isNullOrBlank() -> BubbleTextBloc(modifier, title, Color.orange)
        else -> {}
    }
}
