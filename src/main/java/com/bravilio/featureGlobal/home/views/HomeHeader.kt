/*
 * Builds the home screen's top bar by filling the three slots of GenericHeader: a greeting in the
 * middle, a profile icon at the start shown only when a user is present, and a cart icon with an
 * item count at the end. Taps on the profile and cart icons are passed on to the caller's
 * callbacks.
 */
package com.bravilio.featureGlobal.home.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.ui.composables.global.CartIcon
import com.bravilio.featureGlobal.common.ui.composables.global.ProfileIcon
import com.bravilio.ui.composables.headers.GenericHeader
import com.bravilio.ui.style.Typography

/**
 * A null user hides the profile icon entirely, so badge has no visible effect then.
 */
@Composable
fun HomeHeader(
    user: User?,
    badge: Boolean = false,
    cartItems: Int,
    profileOnClick: () -> Unit,
    cartOnClick: () -> Unit
) {
    GenericHeader(
        contentMiddle = {
            HelloUser(
                username = user?.profile?.firstname
            )
        },
        contentStart = {
            user?.let {
                ProfileIcon(
                    modifier = Modifier.padding(
                        start = 13.dp,
                        top = 0.dp,
                        end = 20.dp,
                        bottom = 0.dp
                    ),
                    size = 36,
                    user = it,
                    badge = badge,
                    profileOnClick = { profileOnClick() }
                )
            }
        },
        contentEnd = {
            CartIcon(
                cartItemsCount = cartItems,
                action = { cartOnClick() }
            )
        }
    )
}

@Composable
fun HelloUser(
    username: String? = null
) {
    val context = LocalContext.current
    // The string resource is used as a format pattern, and its placeholder takes the first name,
    // or the fixed phrase when the name is null.
    Text(
        modifier = Modifier,
        text = String.format(ContextCompat.getString(context, R.string.hello_user), username ?: "et bienvenue"),
        style = Typography.medium17Secondary
    )

}
