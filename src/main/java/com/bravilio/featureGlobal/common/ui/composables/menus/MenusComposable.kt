/*
 * Draws a menu page with Compose and routes taps on its rows. MenuList walks the page's groups.
 * MenuGroup draws an optional title above a card of item rows separated by dividers. MenuItem
 * draws each row as an optional icon, a title and a chevron, and its click goes to openMenuItem.
 * openMenuItem matches the item against known cases and calls Navigator, an activity method, or
 * opens a webview with a URL read from the session config. The activity and child fragment manager
 * are passed down unchanged through every level so the click handler can use them.
 */
package com.bravilio.featureGlobal.common.ui.composables.menus

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.utils.MenuGroup
import com.bravilio.featureGlobal.utils.MenuItems
import com.bravilio.featureGlobal.utils.MenuPage
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

@Composable
@Preview
fun PreviewMenuListAccount() {
}

@Composable
@Preview
fun PreviewMenuListLegal() {
    // This preview emits no composables; it only calls updateMenuItem on MenuPage.MyAccountPage,
    // passing the CardFid class, a link title string and a link icon.
    MenuPage.MyAccountPage.updateMenuItem(
        menuItem = MenuItems.CardFid::class,
        title = R.string.menu_card_fid_link,
        resId = com.bravilio.R.drawable.ic_account_card_link,
    )
}

/**
 * Entry point for a whole page; the modifier applies only to the outer column, which adds top
 * padding before the first group.
 */
@Composable
fun MenuList(
    modifier: Modifier = Modifier,
    activity: BasicActivity,
    childFragmentManager: FragmentManager,
    menuPage: MenuPage
) {
    Column(
        modifier = modifier.padding(top = Dimension.margin15),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Groups are drawn in list order; an empty groups list leaves just the padded, empty
        // column.
        menuPage.groups.forEach {
            MenuGroup(activity, childFragmentManager, it)
        }
    }
}

@Composable
fun MenuGroup(
    activity: BasicActivity,
    childFragmentManager: FragmentManager,
    group: MenuGroup
) {
    Column(
        modifier = Modifier.padding(all = Dimension.margin15),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null title no text is drawn, so the title's bottom padding is skipped and the
        // card sits directly under the group padding.
        group.section.title?.let {
            MenuTitle(title = it)
        }
        Card(
            shape = Shape.roundedLittleButton,
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 0.dp,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The divider goes only between items: with 3 items, indexes 0 and 1 get one and
                // index 2 does not, so a single item shows none.
                group.items.forEachIndexed { index, menuItems ->
                    MenuItem(activity, childFragmentManager, menuItems)
                    if (index < group.items.size - 1){
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color.grayFour,
                            thickness = 1.dp,
                            startIndent = 0.dp // spacing of the divider from left
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun MenuTitle(
    title: String
) {
    Text(
        text = title,
        modifier = Modifier
            .padding(bottom = Dimension.margin15),
        style = Typography.medium15Dark,
    )
}

@Composable
fun MenuItem(
    activity: BasicActivity,
    childFragmentManager: FragmentManager,
    item: MenuItems
) {
    // clickable comes before padding in the chain, so the padded area also reacts to taps, not
    // just the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openMenuItem(activity, childFragmentManager, item) }
            .padding(horizontal = Dimension.margin15, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // resId is optional; the spacer sits inside the same let, so rows without an icon start
        // the text at the padded edge instead of leaving a 15-margin gap.
        item.resId?.let { resId ->
            Image(
                painter = painterResource(id = resId),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(Dimension.margin15))
        }
        // item.title is a string resource id resolved through the current context; weight(1f)
        // takes the remaining width and pushes the chevron to the far end, and long titles are cut
        // with an ellipsis after two lines.
        Text(
            text = LocalContext.current.getString(item.title),
            modifier = Modifier
                .weight(1f),
            style = Typography.medium15Primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Image(
            painter = painterResource(id = com.bravilio.R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(Color.primary)
        )
    }
}

/**
 * Maps a tapped item to its action. Profile, PersonalInfos and ComPreferences use the child
 * fragment manager, and the other Navigator calls take only the activity. Config-driven entries do
 * nothing when the config or the needed field is null.
 */
private fun openMenuItem(activity: BasicActivity, childFragmentManager: FragmentManager, item: MenuItems) {
    when (item) {
        MenuItems.Profile -> {
            Navigator.openProfile(childFragmentManager, activity = activity)
        }

        MenuItems.Tastings -> {
            Navigator.openTastings(activity)
        }

        MenuItems.MyCommunity -> {
            Navigator.openCommunity(activity)
        }

        MenuItems.CardFid -> {
            Navigator.openFidelity(activity)
        }

        MenuItems.Notifications -> {
            Navigator.openNotifications(activity)
        }

        MenuItems.PersonalInfos -> {
            Navigator.openPersonalInfos(childFragmentManager)
        }

        MenuItems.DeleteAccount -> {
            Navigator.openDeleteUser(activity)
        }

        // The progress dialog is shown before exportData starts; nothing here hides it.
        MenuItems.ExportData -> {
            activity.showProgressDialog()
            activity.exportData()
        }

        MenuItems.ComPreferences -> {
            Navigator.openComPreferences(childFragmentManager)
        }

        // A null config or null cguUrl makes the tap a no-op with no feedback.
        MenuItems.CGU -> {
            activity.sessionManager.config?.cguUrl?.let { cguUrl ->
                Navigator.openWebview(activity, cguUrl)
            }
        }

        MenuItems.CGV -> {
            activity.sessionManager.config?.cgvUrl?.let { cguUrl ->
                Navigator.openWebview(activity, cguUrl)
            }
        }

        // The terms link is URL-encoded so its own '?', '&' and '=' stay inside the viewer's url
        // parameter instead of being read as extra query parameters of the Google Drive viewer
        // page.
        MenuItems.CGUFidelity -> {
            activity.sessionManager.config?.fidelityCard?.tosUrl?.let { link ->
                Navigator.openWebview(activity, "https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(link)}")
            }
        }

        MenuItems.Charte -> {
            activity.sessionManager.config?.charte?.let { cguUrl ->
                Navigator.openWebview(activity, cguUrl)
            }
        }

        // Same embedding as the fidelity terms above, using the charter URL from the fidelity card
        // config.
        MenuItems.CharteFidelity -> {
            activity.sessionManager.config?.fidelityCard?.charterUrl?.let { link ->
                Navigator.openWebview(activity, "https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(link)}")
            }
        }

        // Opens contact only when an email is configured; the address comes from emailConfig, not
        // from a fixed value.
        MenuItems.Contact -> {
            activity.sessionManager.config?.emailConfig?.contactEmail?.let { email ->
                Navigator.openContact(activity, email)
            }
        }

        MenuItems.LegalInformations -> {
            Navigator.openLegalInformations(activity)
        }

        MenuItems.Accessibility -> {
            activity.sessionManager.config?.accessibilityStatement?.let { cguUrl ->
                Navigator.openWebview(activity, cguUrl)
            }
        }

        MenuItems.Cookies -> {
            // This is the only case that uses neither Navigator nor the session config; it calls
            // showPreferenceCenterUI on the activity's otPublishersHeadlessSDK.
            activity.otPublishersHeadlessSDK.showPreferenceCenterUI(activity)
        }
    }
}
