/*
 * Defines AddFriendButton, a composable that wraps CustomRadiusButton with a 1 dp primary-coloured
 * border, a fixed French label, the medium primary text style and a leading add icon tinted to
 * match the border.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bravilio.R
import com.bravilio.ui.composables.global.CustomRadiusButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Typography

/**
 * The caller's modifier sets size and placement, and the caller's action lambda is forwarded as
 * the click handler.
 */
@Composable
fun AddFriendButton(modifier: Modifier, action: () -> Unit) {
    // The icon is fitted to 19 dp wide with 9 dp end padding, and its height wraps the image.
    CustomRadiusButton(
        modifier = modifier,
        borderStroke = BorderStroke(1.dp, Color.primaryDeprecated),
        text = "Ajouter un ami",
        textStyle = Typography.medium15PrimaryOld,
        iconLeft = {
            Image(
                painterResource(id = R.drawable.ic_add_subs),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 9.dp)
                    .width(19.dp)
                    .wrapContentHeight(),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Color.primaryDeprecated)
            )
        },
        action = { action() }
    )
}
