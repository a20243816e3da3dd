/*
 * Draws a clickable 32dp cart image, centered in a ConstraintLayout that wraps its content, and
 * overlays a BubbleCartBloc badge near the image's top-right corner when the count is positive or
 * invited mode is on. The whole area, badge included, runs action on tap.
 */
package com.bravilio.featureGlobal.common.ui.composables.global

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.R
import com.bravilio.ui.composables.BubbleCartBloc

@Composable
fun CartIcon(
    cartItemsCount: Int,
    isInvitedMode: Boolean = false,
    action: () -> Unit,
) {
    Log.d("WAD", "cart items count = $cartItemsCount")
    val modifier = Modifier
        .clickable { action.invoke() }
        .padding(horizontal = 0.dp, vertical = 0.dp)
        .wrapContentSize()
    ConstraintLayout(modifier = modifier) {
        val (cartIcon, badge) = createRefs()
        Image(
            painter = painterResource(id = R.drawable.ic_cart_button),
            contentDescription = null, modifier = Modifier
                .height(32.dp)
                .width(32.dp)
                .constrainAs(cartIcon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            contentScale = ContentScale.Inside
        )
        // A count of 0 still shows the badge, reading "0", when isInvitedMode is true; a count of
        // 0 or below shows no badge otherwise.
        if(cartItemsCount > 0 || isInvitedMode) {
            BubbleCartBloc(
                Modifier.constrainAs(badge) {
                    // Negative margins push the badge 8dp past the icon's end edge and 2dp above
                    // its top, so it overhangs the corner.
                    end.linkTo(cartIcon.end, (-8).dp)
                    top.linkTo(cartIcon.top, (-2).dp)
                },
                cartItemsCount.toString(),
                isInvitedMode
            )
        }
    }
}
