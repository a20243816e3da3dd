/*
 * Builds a shop detail bottom sheet in Compose. It shows a header with the shop name, a close icon
 * and an optional change-shop button, then the highlighted opening status, the full schedule list
 * and the address. BottomSheetShop picks the highlighted schedule from shop.schedules and passes
 * its callbacks on to BottomSheetShopHeader. Nothing is remembered between recompositions, so
 * every value is derived again from the Infos passed in.
 */
package com.bravilio.ui.composables.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.bravilio.R
import com.bravilio.models.Infos
import com.bravilio.ui.composables.blocs.shop.ScheduleBadge
import com.bravilio.ui.composables.blocs.shop.SchedulesItem
import com.bravilio.ui.composables.blocs.shop.ShopAddressComposable
import com.bravilio.ui.composables.global.CustomRadiusButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

/**
 * The close callback is triggered only by the header's close icon. A null changeShop removes the
 * change button altogether, and isLocked only adds a padlock to that button without disabling it.
 */
@Composable
fun BottomSheetShop(shop: Infos, isLocked: Boolean = false, close: () -> Unit, changeShop: (() -> Unit)? = null) {
    val context = LocalContext.current
    // The let and run pair yields shop.schedules unchanged, so fullSchedule is null exactly when
    // the shop has no schedules.
    val fullSchedule = shop.schedules?.let { it } ?: run { null }
    // This takes the first entry flagged highlight. If no entry is flagged, or the list is null,
    // currentSchedule is null and the status row falls back to the red style, empty text and the
    // "fermé" badge.
    val currentSchedule = fullSchedule?.firstOrNull { it.highlight }

    Card(modifier = Modifier, shape = Shape.roundedBottomSheetTop, elevation = 0.dp) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color.white)
                .padding(15.dp)
        ) {

            BottomSheetShopHeader(shop, isLocked, close, changeShop)


            Divider(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp), color = Color.grayThree, thickness = 1.dp
            )

            Column(modifier = Modifier.padding(15.dp)) {


                Row(
                    Modifier
                        .padding(vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Only an explicit isOpen == true picks green. A false value or a null
                    // schedule both pick red, so a list with no highlighted entry shows red.
                    val badgeTextColor = if (currentSchedule?.isOpen == true) {
                        Color.greenArticle
                    } else Color.redBanner

                    val badgeTextStyle = if (currentSchedule?.isOpen == true) {
                        Typography.medium15GreenArticle
                    } else Typography.medium15RedBanner

                    // The weight of 1f shares the row equally with the badge column, so long
                    // status text wraps instead of pushing the badge off screen.
                    Text(
                        text = currentSchedule?.text ?: "",
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Left,
                        style = badgeTextStyle
                    )

                    Column(Modifier.weight(1f), horizontalAlignment = Alignment.End) {


                        // The badge shows the highlighted entry's hours, or the literal "fermé"
                        // when nothing is highlighted, in the same colour as the status text.
                        ScheduleBadge(
                            Modifier
                                .wrapContentWidth()
                                .wrapContentHeight(), currentSchedule?.let { it.hours } ?: run {
                                "fermé"
                            }, color = badgeTextColor
                        )
                    }
                }

                // The whole list is skipped when schedules is null. An empty list still composes a
                // LazyColumn, but it has no rows.
                fullSchedule?.let { schedules ->

                    LazyColumn {
                        // isLast compares each entry with the list's final element using equals.
                        // Any entry equal to the last one is flagged, not just the one in the
                        // final position.
                        items(schedules) { schedule ->
                            SchedulesItem(
                                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                scheduleInfos = schedule,
                                isLast = schedule == schedules.last()
                            )
                        }
                    }
                }
            }

            Divider(Modifier.fillMaxWidth(), color = Color.grayThree, thickness = 1.dp)

            // The address block is composed only when the shop has a non-null address.
            shop.address?.let {
                ShopAddressComposable(modifier = Modifier.padding(horizontal = 15.dp, vertical = 25.dp), it)
            }
        }
    }
}

/**
 * The name's weight of 1f takes the leftover width and keeps the 40dp close icon at the right
 * edge. With a null shopName the row holds only the icon, which then sits at the start.
 */
@Composable
fun BottomSheetShopHeader(shop: Infos, isLocked: Boolean = false, close: () -> Unit, changeShop: (() -> Unit)? = null) {
    val context = LocalContext.current
        Column() {
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                shop.shopName?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .fillMaxWidth()
                            .weight(1f),
                        style = Typography.medium17SecondaryOld

                    )
                }

                // Tapping this image runs close directly. It has no content description, so
                // accessibility services give it no label.
                Image(
                    painter = painterResource(id = R.drawable.ic_close_circle),
                    contentDescription = null,
                    modifier = Modifier
                        .width(40.dp)
                        .wrapContentHeight()
                        .clickable { close.invoke() },
                    contentScale = ContentScale.Fit,
                )
            }

            // The button exists only when a callback is supplied, and tapping it invokes
            // changeShop as is.
            if (changeShop != null) {
                CustomRadiusButton(
                    modifier = Modifier,
                    borderStroke = BorderStroke(1.dp, Color.primaryDeprecated),
                    text = ContextCompat.getString(context, R.string.bloc_shop_change),
                    textStyle = Typography.medium14White,
                    backgroundColor = Color.primaryDeprecated,
                    iconLeft = {
                        if (isLocked) {
                            // The orange padlock appears inside the button only when isLocked is
                            // true. The button's action is still wired in that case.
                            Image(
                                painter = painterResource(id = R.drawable.ic_padlock),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = Dimension.margin5)
                                    .width(20.dp)
                                    .wrapContentHeight(),
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(Color.orangeLight)
                            )
                        }
                    },action = changeShop
                )
            }
        }
}
