/*
 * Compose blocks that render an order summary from an Infos model: a message card, a collapsible
 * cart card with numbered merchant packages followed by numbered breath tests, a total price row,
 * and a footer link. OrderCartItems keeps the one remembered flag in the file, the open state.
 * OrderPackagesHeader flips it through its callback, and OrderWines and OrderBreathTest are
 * composed only while it is true. Breath-test numbering continues from the package count, so both
 * lists share one running sequence. FooterRedirection chooses its link from the result code held
 * by the activity's cartViewModel.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.cart

import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.featureGlobal.R as BlocsRes
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.PricePart
import com.bravilio.featureGlobal.common.ui.composables.global.CustomClickableText
import com.bravilio.featureGlobal.common.ui.composables.wine.WineContentCard
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.purchase.ui.common.BreathTestItemReadOnly
import com.bravilio.models.Infos
import com.bravilio.models.payment.BreathTestItem
import com.bravilio.models.payment.MerchantPackage
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.style.Color as AppColor
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.parseColor

/**
 * Shows the optional title, an optional coloured notice and an optional clickable subtitle inside
 * one shadowed card, spaced evenly by the Column; each part is skipped independently when its data
 * is absent.
 */
@Composable
fun OrderMessage(modifier: Modifier, activity: AbstractActivity, infos: Infos) {
    Card(
        modifier = modifier
            .padding(horizontal = Dimension.margin15)
            .fillMaxWidth()
            .shadow(elevation = 10.dp, shape = Shape.roundedCard),
        shape =  Shape.roundedCard,
        content = {
            Column(
                modifier = Modifier.padding(Dimension.margin15),
                verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
                horizontalAlignment = Alignment.Start
            ) {
                // A null title composes nothing, and the spacing is not reserved for it.
                infos.title?.let { Text(text = it, style = Typography.bold18Dark) }
                val color = infos.color
                val textColor = infos.textColor
                // The notice needs all three of text, color and textColor to be non-blank; if any
                // one is missing, the whole inner card is dropped rather than drawn with a default
                // colour. Both colour strings go through parseColor before being wrapped in Color.
                if (!infos.text.isNullOrBlank() && !color.isNullOrBlank() && !textColor.isNullOrBlank()) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .shadow(elevation = 0.dp),
                        shape = Shape.roundedCard,
                        backgroundColor = Color(color.parseColor()),
                        content = {
                            Text(
                                infos.text!!,
                                Modifier.padding(10.dp),
                                style = Typography.regular13Dark,
                                color = Color(textColor.parseColor()),
                            )
                        },
                    )
                }
                // The subtitle turns one fixed link text into a tappable span. The tap handler
                // casts activity with as?, so if it is not a BasicActivity the tap silently does
                // nothing.
                infos.subtitle?.let {
                    CustomClickableText(
                        text = it,
                        links = listOf("contact@store.example" to "contact@store.example"),
                        globalTextStyle = Typography.regular15Dark,
                        underlineLinks = true,
                        textStyleLinks = Typography.regular15Dark,
                        action = { (activity as? BasicActivity)?.openDeeplink(it) }
                    )
                }
            }
        }
    )
}

/**
 * Card listing the order's contents behind an expandable header, with the total below; the
 * packages and breath tests start hidden.
 */
@Composable
fun OrderCartItems(modifier: Modifier, activity: AbstractActivity, infos: Infos) {

    // remember, not rememberSaveable, so the open state survives recomposition but is reset to
    // collapsed whenever this composable is recreated, for example on a configuration change.
    var resumeOpened by remember { mutableStateOf(false) }

    Card(
        modifier = modifier
            .padding(Dimension.margin15)
            .fillMaxWidth()
            .shadow(elevation = 10.dp, shape = Shape.roundedCard),
        shape = Shape.roundedCard,
        backgroundColor = Color.White,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title becomes an empty header text, but the header stays tappable. The
                // lambda inverts the flag, which recomposes this card.
                OrderPackagesHeader(
                    infos.title ?: "",
                    resumeOpened
                ) {
                    resumeOpened = !resumeOpened
                }
                // Packages and breath tests are not composed at all while collapsed, so their cost
                // and content appear only after the first tap.
                if (resumeOpened) {
                    OrderWines(infos)
                    OrderBreathTest(
                        activity,
                        infos
                    )
                }
                // The thick divider and total row depend only on price being non-null and stay
                // visible in both open and closed states.
                infos.price?.let {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColor.grayFour,
                        thickness = 4.dp
                    )
                    OrderTotalPrice(it)
                }
            }
        }
    )
}

/**
 * with makes the padded, full-width Modifier the receiver, so the bare clickable call below
 * extends that chain and the whole padded row reacts to taps, not just the text.
 */
@Composable
fun OrderPackagesHeader(title: String, isOpen: Boolean = false, onClickHeader: () -> Unit) {
    with(
        Modifier
            .padding(Dimension.margin15)
            .fillMaxWidth()
    ) {
        Row(
            modifier = clickable { onClickHeader() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take all leftover width, which pushes the chevron to the
            // far end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = Typography.bold18Dark
            )
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_big),
                contentDescription = null,
                modifier = Modifier
                    .width(16.dp)
                    .let {
                        // The chevron is flipped 180 degrees while open, so one drawable serves
                        // both states.
                        if (isOpen)
                            it.rotate(180f)
                        else it
                    },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(AppColor.primary)
            )
        }
    }
}

/**
 * Lists each merchant package under a 1-based number badge, followed by a thin divider; a null
 * orderPackages yields an empty column.
 */
@Composable
fun OrderWines(infos: Infos) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With three packages, the badges read 1, 2 and 3, because i starts at 0.
        infos.orderPackages?.forEachIndexed { i, merchantPackage ->
            OrderPackageNumberTitle(i + 1)
            OrderWineItems(merchantPackage)
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = AppColor.grayThree,
                thickness = 0.5.dp
            )

        }
    }
}

/**
 * Renders nothing when breathTest is null or empty. Otherwise it passes the package count (0 when
 * packages are null) as the numbering offset.
 */
@Composable
fun OrderBreathTest(activity: AbstractActivity, infos: Infos) {
    infos.breathTest?.let { tests ->
        if (tests.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Breath tests are numbered after the merchant packages
                OrderBreathTestItems(
                    activity,
                    infos.orderPackages?.size ?: 0,
                    tests
                )
            }
        }
    }
}

/**
 * Blue badge with only the top-end corner rounded. The number is inserted into the package_number
 * string with String.format, so that resource must contain a matching placeholder.
 */
@Composable
fun OrderPackageNumberTitle(index: Int) {
    Card(
        modifier = Modifier
            .padding(top = Dimension.margin15)
            .border(
                width = 1.dp,
                color = AppColor.blue,
                shape = Shape.rounded10OnlyTopEnd,
            ),
        shape = Shape.rounded10OnlyTopEnd,
        backgroundColor = AppColor.blue,
        elevation = 0.dp,
        content = {
            Text(
                text =
                LocalContext.current
                    .getString(BlocsRes.string.package_number)
                    .format(index.toString()),
                modifier = Modifier.padding(
                    horizontal = Dimension.margin10,
                    vertical = Dimension.margin5
                ),
                style = Typography.regular15White
            )
        },
    )
}

/**
 * Each package element is converted with toInfo, and its infoCard is shown through
 * WineContentCard. The copy clears priceInfo and fills cartInfo from the element, so the card
 * shows cart details instead of a price.
 */
@Composable
fun OrderWineItems(
    packageItem: MerchantPackage,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        packageItem.packages.forEach {
            // Inside with the receiver is the converted info, but it still names the forEach
            // element, so getCartInfo is called on the package item itself.
            with(it.toInfo()) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColor.grayFour,
                    thickness = 4.dp
                )
                WineContentCard(
                    infoCard = infoCard.copy(
                        priceInfo = null,
                        cartInfo = it.getCartInfo()
                    )
                )
            }
        }
    }
}

/**
 * Numbers each breath test after the packages. The badge value is index + packageCounter + 1, so
 * with two packages and two tests the tests read 3 and 4.
 */
@Composable
fun OrderBreathTestItems(
    activity: AbstractActivity,
    packageCounter: Int,
    breathTests: List<BreathTestItem>,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        breathTests.forEachIndexed { index, test ->
            OrderPackageNumberTitle(index + packageCounter + 1)
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = AppColor.grayFour,
                thickness = 4.dp
            )

            // The item is shown read-only between a thick divider above and a thin divider below,
            // matching the separators used for packages.
            BreathTestItemReadOnly(breathTestItem = test)

            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = AppColor.grayThree,
                thickness = 0.5.dp
            )

        }
    }
}

/**
 * Label on the left, taking the spare width, and the price on the right. The Float is widened to
 * Double because PricePart takes a Double.
 */
@Composable
fun OrderTotalPrice(price: Float) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Dimension.margin15,
                vertical = Dimension.margin15
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = LocalContext.current.getString(BlocsRes.string.cart_total),
            modifier = Modifier.weight(1f),
            style = Typography.regular18Dark
        )
        PricePart(price = price.toDouble())
    }
}

/**
 * The link text and deeplink depend on whether resultCode equals the AUTHORISED value: a match
 * links home, and any other value, including a non-matching or failing code, links back to the
 * cart.
 */
@Composable
fun FooterRedirection(activity: BlocsActivity) {
    val context = LocalContext.current
    val resultCode = activity.cartViewModel.resultCode
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (resultCode == CartViewModel.ResultCode.AUTHORISED.value) {
            Text(
                text = context.getString(BlocsRes.string.purchase_confirmation_return_home),
                modifier = Modifier.clickable { activity.openDeeplink("https://links.app.example/home") },
                style = Typography.underline(Typography.regular15Primary)
            )
        } else {
            Text(
                text = context.getString(BlocsRes.string.purchase_confirmation_return_cart),
                modifier = Modifier.clickable { activity.openDeeplink("https://links.app.example/cart") },
                style = Typography.underline(Typography.regular15Primary)
            )
        }

        // The trailing chevron is decoration only; the click modifiers are on the two Text
        // elements, so tapping the icon does nothing.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = Dimension.margin10)
                .width(16.dp)
                .height(16.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(AppColor.primary)
        )
    }
}
