/*
 * Builds the side panel in Compose: a header with the signed-in user's avatar, name, username and
 * subscription counts, then menu rows split by separators. SidePanelScreen reads the user from
 * PreferenceManager and lays out SidePanelHeader, SidePanelSeparator and SidePanelMenuItem in one
 * column. Each menu row passes its tap to a lambda that calls a navigation method on the given
 * BasicFragment. The notifications row takes its badge text from the UserViewModel counter.
 */
package com.bravilio.featureGlobal.sidepanel

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.core.manager.PreferenceManager
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.composables.BubbleTextBloc
import com.bravilio.ui.composables.global.InfoTextBloc
import com.bravilio.ui.composables.user.ProfileAvatar
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Typography
import com.bravilio.utils.pluralize

@Composable
fun SidePanelScreen(
    activity: AbstractActivity,
    preferenceManager: PreferenceManager,
    userViewModel: UserViewModel,
    fragment: BasicFragment
) {
    val context = LocalContext.current
    // When preferenceManager.user is null, nothing is emitted at all: no header, no separators and
    // no menu rows.
    preferenceManager.user?.let { user ->
        Column(
            modifier = Modifier
                .background(Color.white)
                .padding(top = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // User
            SidePanelHeader(user)
            SidePanelSeparator()
            // The tap first records the profile analytics event and then opens the profile. The id
            // passed is null when the user has no account.
            SidePanelMenuItem(
                name = "Profil",
                painterResource(R.drawable.ic_profile_sidepanel),
                action = {
                    EventUtils.eventProfileMenuClick()
                    fragment.openProfile(user.account?.userId)
                }
            )
            SidePanelMenuItem(
                name = "Notifications",
                painterResource(R.drawable.ic_notifications_sidepanel),
                action = {
                    fragment.openNotifications()
                },
                badgeValue = if (userViewModel.notificationsCounter > 0) "${userViewModel.notificationsCounter}" else null,
            )
            // This second separator sets the settings row apart from the rows tied to the user.
            SidePanelSeparator()
            // Settings
            SidePanelMenuItem(
                name = "Réglages et support",
                painterResource(R.drawable.ic_settings_sidepanel),
                action = {
                    fragment.openSettings()
                }
            )
        }
    }
}

@Composable
fun SidePanelHeader(user: User) {
    val context = LocalContext.current
    // The user's string form is logged each time the header is composed, which includes every
    // recomposition.
    Log.d("WAD", "side panel screen $user")
    Column(
        modifier = Modifier
            .padding(horizontal = 17.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // All of the header content sits inside this avatar let. When the profile or its avatar is
        // null, the header is only an empty padded column, with no name, username or counts.
        user.profile?.avatar?.let { avatar ->
            ProfileAvatar(
                modifier = Modifier
                    .padding(vertical = 15.dp),
                avatar = avatar,
                56,
            )
            InfoTextBloc(
                modifier = Modifier,
                title = "${user.profile?.firstname} ${user.profile?.lastname}",
                typography = Typography.medium17SecondaryOld
            )
            // A null username falls back to an empty string, so the row keeps its 4dp vertical
            // padding but shows no text.
            InfoTextBloc(
                modifier = Modifier.padding(vertical = 4.dp),
                title = user.profile?.username ?: "",
                typography = Typography.book15Secondary
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                InfoTextBloc(
                    modifier = Modifier,
                    title = user.subscriptions.toString(),
                    typography = Typography.medium15Secondary
                )
                // This label comes from the subscriptions plural resource, chosen by the same
                // count shown just before it.
                InfoTextBloc(
                    modifier = Modifier.padding(start = 5.dp),
                    title = R.plurals.subscriptions_count.pluralize(context, user.subscriptions),
                    typography = Typography.book15GrayOne
                )
                // The 15dp start padding sets the subscribers pair apart from the subscriptions
                // pair. Inside each pair, only 5dp separates the number from its label.
                InfoTextBloc(
                    modifier = Modifier.padding(start = 15.dp),
                    title = "${user.subscribers}",
                    typography = Typography.medium15Secondary
                )
                InfoTextBloc(
                    modifier = Modifier.padding(start = 5.dp),
                    title = R.plurals.subscribers_count.pluralize(context, user.subscribers),
                    typography = Typography.book15GrayOne
                )
            }
        }
    }
}

@Composable
fun SidePanelSeparator() {
    // The 25dp vertical padding adds 25dp above and below a 1dp full-width line.
    Divider(
        modifier = Modifier
            .padding(vertical = 25.dp)
            .fillMaxWidth(),
        color = Color.grayThree, thickness = 1.dp
    )
}

@Composable
fun SidePanelMenuItem(name: String, icon: Painter, badgeValue: String? = null, action: () -> Unit) {
    // Because clickable comes before padding in the modifier chain, the tap area covers the whole
    // row, including the 17dp side padding.
    Row(
        modifier = Modifier
            .clickable(onClick = { action() })
            .padding(horizontal = 17.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon gets a fixed 35dp width, and ContentScale.Inside shrinks larger drawables but
        // never enlarges smaller ones. Its null contentDescription leaves the text label to carry
        // the meaning.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .wrapContentHeight()
                .width(35.dp),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(Color.secondary)
        )
        InfoTextBloc(
            modifier = Modifier.padding(start = 10.dp),
            title = name,
            typography = Typography.medium15Secondary
        )
        // badgeValue defaults to null, so the profile and settings rows never show a bubble.
        badgeValue?.let {
            BubbleTextBloc(Modifier.padding(start = 10.dp), it)
        }
    }
}
