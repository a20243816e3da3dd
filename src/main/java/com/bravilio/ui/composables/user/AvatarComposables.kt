/*
 * Shows a user's avatar, loaded from the avatar string through toAsyncImagePainter, as a clickable
 * image cropped to a circle, with one variant adding a circular border. Both apply the caller's
 * modifier first, then add size, clipping and click handling on top of it.
 */
package com.bravilio.ui.composables.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bravilio.ui.style.Color
import com.bravilio.utils.toAsyncImagePainter

@Composable
fun ProfileAvatar(
    modifier: Modifier,
    avatar: String,
    size: Int,
    action: () -> Unit = {}
) {
    // The image is made clickable even when no action is given, because the default action is an
    // empty lambda; with no content description, accessibility services get no label for it.
    Image(
        painter = avatar.toAsyncImagePainter,
        contentDescription = null,
        modifier = modifier
            .size(size.dp)
            .clip(CircleShape)
            .clickable(
                onClick = { action() }
            ),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun ProfileAvatarWithBorder(
    modifier: Modifier,
    avatar: String,
    size: Int,
    borderWidth: Int = 1,
    borderColor: androidx.compose.ui.graphics.Color = Color.GrayThree,
    action: () -> Unit = {}
) {
    // Padding comes before size, so the footprint grows by twice the border width: size 40 with
    // border 1 takes 42 dp. The border is drawn after the clip, inside the 40 dp circle.
    Image(
        painter = avatar.toAsyncImagePainter,
        contentDescription = null,
        modifier = modifier
            .padding(borderWidth.dp)
            .size(size.dp)
            .clip(CircleShape)
            .border(borderWidth.dp, borderColor, CircleShape)
            .clickable(
                onClick = { action() }
            ),
        contentScale = ContentScale.Crop
    )
}
