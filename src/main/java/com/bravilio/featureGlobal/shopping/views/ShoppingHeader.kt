/*
 * Composables for a shopping header. ShoppingTitle shows the shopping menu label as one centred
 * line of text across the full width.
 */
package com.bravilio.featureGlobal.shopping.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.ui.style.Typography

@Composable
fun ShoppingHeader(
    user: User?,
    badge: Boolean = false,
    cartItems: Int,
    profileOnClick: () -> Unit,
    cartOnClick: () -> Unit
) {
}

@Composable
fun ShoppingTitle() {
    val context = LocalContext.current
    // The label is read from string resources through the current composition context, so it
    // follows the device locale.
    val title = ContextCompat.getString(context, com.bravilio.R.string.menu_shopping)
    // Full width lets centre alignment place the text in the middle of the parent rather than in
    // its own wrapped bounds.
    Text(
        title,
        modifier = Modifier.fillMaxWidth(),
        style = Typography.medium17SecondaryOld,
        textAlign = TextAlign.Center
    )
}
