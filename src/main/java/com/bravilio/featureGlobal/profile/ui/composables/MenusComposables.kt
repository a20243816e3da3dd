/*
 * Draws profile menu entries with Compose. Each MenuItem row shows an icon, a label of up to two
 * lines and a right chevron, and tapping the row calls the caller's callback. SectionItem
 * subscribes to the user view model's current user and lays out a flat rounded card with spacing
 * around and inside it.
 */
package com.bravilio.featureGlobal.profile.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.utils.MenuItems
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

@Composable
fun MenuItem(
    icon: Int,
    text: String,
    openItem: () -> Unit
){
    val context = LocalContext.current
    // The clickable modifier comes after padding, so only the area inside the padding responds to
    // taps. The vertical padding is the sum margin5 + margin10.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Dimension.margin15,
                vertical = Dimension.margin5 + Dimension.margin10
            )
            .clickable { openItem() },
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives this inner row all width left over after the chevron, which pushes the
        // chevron to the right edge.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is cropped to fill a fixed 20 by 20 box. Its null contentDescription makes
            // accessibility services skip it.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .height(20.dp)
                    .width(20.dp),
                contentScale = ContentScale.Crop
            )

            // Labels longer than two lines are cut and end with an ellipsis.
            Text(
                text = text,
                modifier = Modifier.padding(start = Dimension.margin10),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.medium15Primary
            )
        }

        // The tint draws the chevron in the primary color, whatever colors the drawable has.
        Image(
            painter = painterResource(R.drawable.ic_chevron_right_new),
            contentDescription = null,
            modifier = Modifier
                .height(20.dp)
                .width(20.dp),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(color = Color.primary)
        )
    }
}

@Composable
fun SectionItem(
    items: List<MenuItems>,
    userViewModel: UserViewModel,
    openItem: (MenuItems) -> Unit
){
    // collectAsState subscribes to the flow, so each new user value recomposes this composable.
    val user by userViewModel.currentUser.collectAsState()

    // Each card gets half of margin15 above and below, so two stacked cards end up a full margin15
    // apart. The second padding adds inner vertical space, and zero elevation keeps the card flat.
    Card(
        modifier = Modifier
            .padding(horizontal = Dimension.margin15, vertical = Dimension.margin15 / 2)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = Dimension.margin10),
        shape = Shape.roundedLittleButton,
        elevation = 0.dp,
    ) {
    }
}
