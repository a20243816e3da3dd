/*
 * Compose building blocks for shop screens: a summary card for the current shop, a selectable shop
 * list entry, an address block, opening-hours rows, a colored status badge and a city suggestion
 * card. Each function is stateless: it draws only from its parameters and sends clicks back
 * through callback lambdas, so selection, navigation and data loading happen in the caller. Cards
 * share the rounded shapes and text styles from the app's style objects.
 */
package com.bravilio.ui.composables.blocs.shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.models.AutocompletionWrapper
import com.bravilio.models.ScheduleInfos
import com.bravilio.models.ShopAddressInfos
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.composables.global.ColorCircle
import com.bravilio.ui.composables.user.ProfileAvatarWithBorder
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

/**
 * Summary card whose whole content row is clickable and calls openDetails. The avatar and the name
 * line are each drawn only when their value is non-null, so with both null the card shows just the
 * fixed heading.
 */
@Composable
fun ShopResumeBloc(
    modifier: Modifier = Modifier,
    shopAvatar: String? = null,
    shopName: String? = null,
    editShopEnabled: Boolean = true,
    openDetails: () -> Unit
) {
    // The shadow modifier uses the same rounded shape as the card, so the 10 dp shadow follows the
    // rounded corners rather than a rectangle.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(
                elevation = 10.dp,
                shape = Shape.roundedCard
            ),
        shape = Shape.roundedCard
    ) {
        Row(
            Modifier.clickable { openDetails.invoke() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar is skipped when shopAvatar is null, and the text column then starts at
            // the card's left edge.
            shopAvatar?.let {
                ProfileAvatarWithBorder(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(15.dp),
                    it,
                    56
                )
            }
            // weight(1f) gives the text column whatever width is left after the avatar, so long
            // names are cut by the ellipsis instead of pushing the row wider.
            Column(
                Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Mon caviste Vinoria",
                    style = Typography.medium16Secondary
                )
                shopName?.let {
                    Row(
                        Modifier
                            .wrapContentWidth()
                            .padding(top = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A name such as "Cave du Port" is shown as "CAVE DU PORT" on one line,
                        // ending in an ellipsis when it is too long.
                        Text(
                            text = it.uppercase(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Typography.underline(Typography.medium12Primary)
                        )
                        // The pen icon only signals that editing is possible. It has no click
                        // handler of its own, so a tap on it opens details like the rest of the
                        // row.
                        if (editShopEnabled)
                            Image(
                                painter = painterResource(R.drawable.ic_pen_full),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .width(10.dp)
                                    .wrapContentHeight(),
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(color = Color.primaryDeprecated)
                            )
                    }
                }
            }
        }
    }
}

/**
 * List entry for one shop. Both the card click and the toggle button call the same onclick. The
 * toggle does not change its own state, so the caller has to pass a new selected value for the
 * icon to change.
 */
@Composable
fun ShopItem(
    modifier: Modifier = Modifier,
    shopName: String,
    shopAddress: String,
    shopCity: String,
    shopDistance: String?,
    selected: Boolean,
    onclick: () -> Unit
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onclick.invoke() },
        shape = Shape.roundedCard,
        elevation = 10.dp
    ) {
        Row(
            modifier = Modifier.padding(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The toggle's checked state comes straight from selected, and the icon content below
            // is built from the same value.
            IconToggleButton(
                checked = selected,
                onCheckedChange = { onclick.invoke() },
                modifier = Modifier
                    .width(16.dp)
                    .wrapContentHeight()
            ) {
                shopItemIcon(selected)
            }
            // The start padding and weight(1f) place the text between the toggle and the distance.
            // Only the name is capped, at two lines; the address and city lines can wrap.
            Column(
                Modifier
                    .padding(start = 20.dp)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(shopName, style = Typography.medium15Secondary, overflow = TextOverflow.Ellipsis, maxLines = 2)
                Text(shopAddress, Modifier.padding(top = 5.dp), style = Typography.book13GrayOne)
                Text(shopCity, style = Typography.book13GrayOne)
            }
            // The distance is hidden when it is null, empty or only whitespace. isNullOrBlank's
            // contract lets the compiler treat shopDistance as non-null inside the branch.
            if (!shopDistance.isNullOrBlank())
                Text(shopDistance, style = Typography.book13Primary)
        }
    }
}

/**
 * Draws nothing at all when both street and city are null, so no empty row or location icon
 * appears.
 */
@Composable
fun ShopAddressComposable(modifier: Modifier, shopAddress: ShopAddressInfos) {
    if (shopAddress.street != null || shopAddress.city != null)
        Row(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                shopAddress.street?.let {
                    Text(text = it, style = Typography.book15Secondary)
                }
                shopAddress.city?.let {
                    // The postal code goes before the city on the same line. For example, code
                    // "75001" with city "Paris" gives "75001 Paris".
                    Text(text = "${shopAddress.code ?: ""} $it", style = Typography.book15Secondary)
                }
            }
            // The location icon sits at the top of the row beside the address lines and has no
            // click handler.
            Image(
                painter = painterResource(R.drawable.ic_location_arrow_circle),
                contentDescription = null,
                modifier = Modifier
                    .width(46.dp)
                    .wrapContentHeight(),
                contentScale = ContentScale.Fit
            )
        }
}

/**
 * One opening-hours row: a day or label on the left and its hours on the right, with a divider
 * below unless isLast is true.
 */
@Composable
fun SchedulesItem(modifier: Modifier, scheduleInfos: ScheduleInfos, isLast: Boolean = false) {
    var textStyleLeft = Typography.book13GrayOne
    var textStyleRight = Typography.book13Secondary
    // When highlight is set, both texts switch to the same medium style, which sets that row apart
    // from the gray-and-secondary default.
    if (scheduleInfos.highlight) {
        textStyleLeft = Typography.medium13Secondary
        textStyleRight = Typography.medium13Secondary
    }
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 11.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Name and hours each carry weight(1f), so with both present they split the row in
            // half. If one of them is null, the other takes the full width while keeping its own
            // alignment.
            scheduleInfos.name?.let {
                Text(
                    modifier = Modifier.weight(1f),
                    text = it,
                    textAlign = TextAlign.Left,
                    style = textStyleLeft,
                )
            }
            scheduleInfos.hours?.let {
                Text(
                    modifier = Modifier.weight(1f),
                    text = it,
                    textAlign = TextAlign.Right,
                    style = textStyleRight,
                )
            }
        }
        // Setting isLast on the final row leaves the list without a trailing divider.
        if (!isLast)
            Divider(
                Modifier.fillMaxWidth(),
                color = Color.grayThree,
                thickness = 0.5.dp
            )
    }
}

/**
 * Flat badge (elevation 0) on a gray background: a colored circle followed by a label. The color
 * is a Compose graphics color, which is why it is written with its full package name.
 */
@Composable
fun ScheduleBadge(modifier: Modifier, text: String, color: androidx.compose.ui.graphics.Color) {
    Card(
        modifier = modifier,
        shape = Shape.roundedBadgeAll,
        backgroundColor = Color.grayFour,
        elevation = 0.dp,
    ){
        Row(
            Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(horizontal = 10.dp, vertical = 7.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            ColorCircle(color = color)
            Text(
                modifier = Modifier.padding(start = 5.dp),
                text = text,
                textAlign = TextAlign.Left,
                style = Typography.medium12Secondary,
            )
        }
    }

}

/**
 * City suggestion card. A click returns the wrapper's location rather than its description text,
 * so the caller receives the location value directly.
 */
@Composable
fun CityItem(modifier: Modifier = Modifier,
             cityWrapper: AutocompletionWrapper,
             onclick: (BraviLioLocation) -> Unit) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onclick.invoke(cityWrapper.location) },
        shape = Shape.roundedCard,
        elevation = 3.dp
    ) {
        Row(
            modifier = Modifier.padding(15.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The description is limited to two lines with an ellipsis. Arrangement.Center centers
            // it horizontally when it is narrower than the card.
            Text(
                cityWrapper.description,
                style = Typography.medium15Secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
