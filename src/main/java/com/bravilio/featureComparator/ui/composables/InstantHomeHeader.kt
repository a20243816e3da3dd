/*
 * Draws the instant home page header: a generic header with an empty start slot, a greeting in the
 * middle and a tinted cart icon at the end. Taps on the cart run the caller's cartOnClick
 * callback.
 */
package com.bravilio.featureComparator.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.bravilio.featureComparator.R
import com.bravilio.ui.composables.headers.GenericHeader
import com.bravilio.ui.style.Typography

@Composable
fun InstantHomeHeader(profileOnClick:()->Unit,
                      cartOnClick:()->Unit,
                      ) {
    // An instant user has no profile, so the start slot stays empty.
    GenericHeader(
        contentStart = {},
        contentMiddle = ComposableSingletonsInstantHomeHeaderKt.helloUser,
        contentEnd = { CartIcon(action = { cartOnClick() }) }
    )
}

/**
 * Shows the localized hello string in the medium-17 secondary style, read through the Context of
 * the current composition.
 */
@Composable
fun HelloUser() {
    val context = LocalContext.current
    Text(text = ContextCompat.getString(context, R.string.hello )
        , modifier = Modifier, style = Typography.medium17SecondaryOld)
}

@Composable
fun CartIcon(action: ()->Unit) {
    // The icon is 30 dp square with 25 dp end padding, and the whole square takes taps. Inside
    // scaling only shrinks a larger drawable, and the null description leaves it unlabeled for
    // accessibility services.
    Image(
        painter = painterResource(id = com.bravilio.R.drawable.ic_cart_button),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 25.dp)
            .height(30.dp)
            .width(30.dp)
            .clickable { action() },
        contentScale = ContentScale.Inside,
        colorFilter = ColorFilter.tint(com.bravilio.ui.style.Color.grayTwo)
    )
}
