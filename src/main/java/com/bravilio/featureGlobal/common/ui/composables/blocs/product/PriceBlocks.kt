/*
 * Builds the Compose UI for a product's price section: a struck-through regular price, the current
 * price split into integer, euro symbol and decimal parts, an optional promo badge, small labels,
 * shipping options, stock availability text and basket and quantity buttons. PriceBlock reads the
 * app Config from shared preferences and passes it down to PriceAndPromoBlock and PromoBadge,
 * which use it to look up the promo icon. ShippingBlock collects the selected shipping type from
 * CartViewModel and writes the user's choice back through setShippingType. Each card then expands
 * into ClickAndCollect, delivery and merchant rows only while its type is selected. The remaining
 * composables hold no state of their own and report taps through the callbacks they receive.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bravilio.featureGlobal.common.models.config.Config
import com.bravilio.featureGlobal.core.manager.PreferenceManager
import com.bravilio.models.local.scan.ProductPriceInfo
import com.bravilio.ui.style.Typography
import com.bravilio.ui.style.Typography.Companion.mergeFontSize
import com.bravilio.utils.convertToPricePerLiterFormat
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentWidth
import com.bravilio.ui.style.Color
import com.bravilio.utils.convertToDouble
import com.bravilio.utils.PromoBadgeType
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.unit.Dp
import com.bravilio.utils.getDecimalPart
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.ui.layout.ContentScale
import com.bravilio.utils.PromoSymbolType
import com.bravilio.utils.toAsyncImagePainter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.bravilio.featureGlobal.common.ui.composables.blocs.cart.ShippingClickAndCollect
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.models.scan.SaleShippingType
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.style.Dimension
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.bravilio.R
import com.bravilio.featureGlobal.common.ui.composables.blocs.cart.ShippingType
import com.bravilio.models.scan.DeliveryType
import com.bravilio.utils.makeTextStyles
import kotlin.text.isNullOrBlank
import androidx.compose.ui.draw.shadow
import com.bravilio.featureGlobal.utils.Navigator
import kotlin.collections.listOf
import android.util.Log
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.bravilio.utils.convertToPriceFormat
import com.bravilio.utils.noRippleClickable
import androidx.compose.ui.graphics.ColorFilter
import com.bravilio.ui.composables.global.PrimaryButton
import androidx.compose.foundation.layout.size

// Price block composable that lays out the regular price, the promo and the
// price per liter or capacity text.
@Composable
fun PriceBlock(modifier: Modifier, priceInfo: ProductPriceInfo, onClickInfo: () -> Unit = {}) {
    // The preferences are read again on every recomposition because nothing here is remembered. An
    // empty string stored under KEY_CONFIG makes Gson return null, so config can be null, and the
    // promo code below treats it as optional.
    val context = LocalContext.current
    // The app config is read from the default shared preferences as JSON
    val sharedPreferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
    val configJson = sharedPreferences.getString(PreferenceManager.Keys.KEY_CONFIG.key, "")
    val config = Gson().fromJson<Config>(configJson, object : TypeToken<Config>() {}.type)
    ConstraintLayout(
        modifier = modifier
    ) {
        // Only bottomRef is attached to content. topRef is used just as the anchor that the price
        // column's top is linked to.
        val (topRef, bottomRef) = createRefs()
        Column(
            modifier = Modifier.constrainAs(
                ref = bottomRef,
                constrainBlock = remember<ConstrainScope.() -> Unit>(topRef) { { top.linkTo(topRef.bottom) } }
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The struck-through regular price row appears only when priceRegular is non-null. The
            // callback is wrapped in remember keyed on onClickInfo, so the same lambda instance is
            // reused until the caller passes a different one.
            priceInfo.priceRegular?.let {
                RegularPriceBlock(Modifier.padding(top = 5.dp), it, remember(onClickInfo) { { onClickInfo() } })
            }
            // IntrinsicSize.Min gives the row the height of its tallest child's minimum intrinsic
            // height, so the badge's CenterVertically alignment has a fixed height to center in.
            PriceAndPromoBlock(Modifier.height(IntrinsicSize.Min), priceInfo, config)
            // Example: with a pricePerLiter and capacity "75 cl", the text is the formatted price
            // per liter, then " - 75 cl". With no pricePerLiter, the capacity alone is used if it
            // is not blank. Otherwise the value is null and no line is drawn.
            val formattedPriceWithCapacity =
                priceInfo.pricePerLiter?.let {
                    if (priceInfo.capacity.isNullOrBlank()) {
                        it.convertToPricePerLiterFormat()
                    } else {
                        "${it.convertToPricePerLiterFormat()} - ${priceInfo.capacity}"
                    }
                } ?: priceInfo.capacity?.takeIf { it.isNotBlank() }
            if (!formattedPriceWithCapacity.isNullOrBlank()) {
                Text(
                    text = formattedPriceWithCapacity,
                    style = Typography.regular11Primary
                )
            }
        }
    }
}

@Composable
fun LabelGroup(
    modifier: Modifier = Modifier,
    priceInfo: ProductPriceInfo,
) {
    // The row aligns labels to the top with a 5dp gap. Every LabelPrice has a fixed height of
    // 19dp, so the row keeps that height even when only the transparent label is drawn.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.Top,
    ) {
        val promoTitle = priceInfo.promoTitle
        // The promo label is orange with white text when promoBadgeType equals the BRII value, and
        // yellow with dark text for any other badge type. The subtitle is always drawn in bold
        // red.
        if (!promoTitle.isNullOrBlank()) {
            LabelPrice(
                text = promoTitle,
                text2 = priceInfo.promoSubtitle,
                backgroundColor = if (priceInfo.promoBadgeType == PromoBadgeType.BRII.value) Color.orange else Color.yellow,
                textStyle = if (priceInfo.promoBadgeType == PromoBadgeType.BRII.value) Typography.bold8White else Typography.bold8Dark,
                textStyle2 = Typography.bold8Red
            )
        }
        // A year label is drawn only for values greater than 1, so a null year, or a year of 0 or
        // 1, shows nothing.
        if (priceInfo.year != null && priceInfo.year!! > 1) {
            LabelPrice(
                text = priceInfo.year.toString(),
                backgroundColor = Color.grayFour,
                textStyle = Typography.bold8Dark
            )
        }
        // Empty transparent label, always shown
        LabelPrice(
            text = "",
            backgroundColor = androidx.compose.ui.graphics.Color.Transparent
        )
    }
}

@Composable
fun PriceAndPromoBlock(
    modifier: Modifier,
    priceInfo: ProductPriceInfo,
    config: Config? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // The price digits are top-aligned, while the row itself aligns to the bottom. The badge
        // then overrides this with CenterVertically.
        priceInfo.price?.let {
            PricePart(
                modifier = Modifier.align(Alignment.Top),
                it
            )
        }
        // The two promo texts are joined before conversion: "2" and "50" become "250". A null
        // promoText2 adds nothing to the joined text.
        val promoPrice =
            (priceInfo.promoText1 + (priceInfo.promoText2 ?: "")).convertToDouble()
        val promoIcon = config?.getPromoIcon(priceInfo.promoBadgeType)

        // Both conditions must hold for the badge to be drawn: the joined promo text must convert
        // to a non-null number, and config must return a non-blank icon for this badge type. A
        // null config therefore never shows a badge.
        if (promoPrice != null && !promoIcon.isNullOrBlank()) {
            PromoBadge(
                modifier = Modifier
                    .height(44.dp)
                    .wrapContentWidth()
                    .padding(start = 14.dp)
                    .align(Alignment.CenterVertically),
                priceInfo = priceInfo,
                config = config,
            )
        }
    }
}

// Lays out a price as an integer part, a currency symbol and a decimal part in a row.
@Composable
fun PricePart(
    modifier: Modifier = Modifier,
    price: Double = 0.0,
    integerSize: Int = 55,
    symbolSize: Int = 28,
    decimalSize: Int = 22
) {
    // All three parts use the same font family and take their sizes from the parameters through
    // mergeFontSize.
    val edouardBoldPrimary = Typography.edouardBoldPrimary

    // Offsets derived from each part's font size
    val textToEmRatio = 0.0946
    // Worked example with the defaults 55/28/22: symbolOffset = 28 × 0.0946 / 2 ≈ 1.32,
    // decimalOffset = 22 × 0.0946 / 2 ≈ 1.04, and symbolYOffset = 55 − 5.20 − 1.32 − 1.04 ≈ 47.43.
    // The font-size numbers are used directly as dp values.
    val base = integerSize.toDouble()
    val symbolOffset = symbolSize * textToEmRatio / 2
    val decimalOffset = decimalSize * textToEmRatio / 2
    val symbolYOffset = base - base * textToEmRatio / 2 * 2 - symbolOffset - decimalOffset
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // toInt truncates toward zero, so 12.99 is shown as "12". The decimal digits come
        // separately from getDecimalPart.
        Text(
            text = price.toInt().toString(),
            modifier = Modifier.align(Alignment.Top),
            style = edouardBoldPrimary.mergeFontSize(integerSize),
        )
        // The box height is symbolYOffset, so the euro sign is pinned near its top and the decimal
        // part near its bottom. Both sit beside the taller integer digits.
        Box(modifier = Modifier.height(Dp(symbolYOffset.toFloat())),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "€",
                modifier = Modifier
                    .padding(top = Dp(symbolOffset.toFloat()))
                    .align(Alignment.TopStart),
                style = edouardBoldPrimary.mergeFontSize(symbolSize),
            )
            // The comma separator is hard-coded before the decimal part. The bottom padding lifts
            // the decimal part by decimalOffset.
            Text(
                text = "," + price.getDecimalPart(),
                modifier = Modifier
                    .padding(bottom = Dp(decimalOffset.toFloat()))
                    .align(Alignment.BottomStart),
                style = edouardBoldPrimary.mergeFontSize(decimalSize),
            )
        }
    }
}

// Promo badge: draws an optional promo icon and the promo texts
// for a product's price.
@Composable
fun PromoBadge(
    modifier: Modifier = Modifier,
    priceInfo: ProductPriceInfo,
    config: Config? = null
) {
    // The BRII badge type switches every promo text to white. All other types use blue.
    val isWhite = priceInfo.promoBadgeType == PromoBadgeType.BRII.value
    val text1Style = if (isWhite) Typography.edouardBold22White else Typography.edouardBold22Blue
    val text2Style = if (isWhite) Typography.edouardBold8White else Typography.edouardBold8Blue
    val symbolTextStyle = if (isWhite) Typography.edouardBold10White else Typography.edouardBold10Blue
    // A null symbol type falls back to EURO.
    val promoSymbolType = priceInfo.promoSymbolType ?: PromoSymbolType.EURO

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // When config or its icon is null, no image is drawn. The promo texts are still laid out
        // in the 22dp row, centered in the box.
        config?.getPromoIcon(priceInfo.promoBadgeType)?.let {

            Image(
                modifier = Modifier
                    .height(44.dp)
                    .width(44.dp)
                    .align(Alignment.Center),
                painter = it.toAsyncImagePainter,
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
        }
        Row(
            modifier = Modifier
                .height(22.dp)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // A minus sign anywhere in promoText1 is drawn once, in a smaller 12 size. All minus
            // signs are then stripped from the main text, so "-30" is shown as a small "-"
            // followed by a large "30".
            if (priceInfo.promoText1?.contains("-") == true)
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = "-",
                    style = if (isWhite) Typography.edouardBold12White else Typography.edouardBold12Blue
                )
            priceInfo.promoText1?.replace("-", "")?.let { text ->
                Text(
                    modifier = Modifier.align(Alignment.Top),
                    text = text,
                    style = text1Style
                )
            }

            // The symbol and promoText2 share this 22dp box. The symbol sits at the top and the
            // second text at the bottom, like the decimal part in PricePart.
            Box(
                modifier = Modifier
                    .padding(top = 3.dp, bottom = 1.dp)
                    .height(22.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Any symbol type other than EURO or PERCENT draws neither a symbol nor
                // promoText2.
                when (promoSymbolType) {
                    PromoSymbolType.EURO -> {

                        Text(
                            modifier = Modifier.align(Alignment.TopStart),
                            text = "€",
                            style = symbolTextStyle
                        )
                        // With the euro symbol, promoText2 is shown whenever it is non-null, even
                        // if it is blank or "00".
                        priceInfo.promoText2?.let { text ->
                            Text(
                                modifier = Modifier.align(Alignment.BottomStart),
                                text = text,
                                style = text2Style
                            )
                        }
                    }

                    PromoSymbolType.PERCENT -> {
                        Text(
                            modifier = Modifier.align(Alignment.TopStart),
                            text = "%",
                            style = symbolTextStyle
                        )
                        // With the percent symbol, a blank or "00" second text is hidden. For
                        // example, "-20" and "00" show only "-", "20" and "%".
                        priceInfo.promoText2?.let { text ->
                            if (text.isNotBlank() && text != "00") {
                                Text(
                                    modifier = Modifier.align(Alignment.BottomStart),
                                    text = text,
                                    style = text2Style
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

// Shipping block of the product price section: a list of selectable shipping options,
// each showing its pickup, delivery and merchant details once chosen.
@Composable
fun ShippingBlock(
    modifier: Modifier,
    activity: AbstractActivity?,
    cartViewModel: CartViewModel,
    shippingTypes: List<SaleShippingType>? = null,
) {
    // collectAsState recomposes this block whenever the view model's shippingType value changes.
    // The value may be null before any choice is made.
    val selectedShippingType by cartViewModel.shippingType.collectAsState()

    Column(
        modifier = modifier
            .background(color = Color.grayThree)
            .fillMaxWidth()
            .padding(all = Dimension.margin15),
        verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null list renders no cards, but the grey padded column is still drawn. Tapping
        // anywhere on a card selects that shipping entry in the view model.
        shippingTypes?.forEach { shipping ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { cartViewModel.setShippingType(shipping) },
                shape = RoundedCornerShape(10.dp),
                backgroundColor = androidx.compose.ui.graphics.Color.White,
                elevation = 0.dp,
                content = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The radio row appears only when both title and priceText are non-blank.
                        // The details below can still appear without it.
                        if (shipping.title.isNullOrBlank().not() && shipping.priceText.isNullOrBlank().not()) {
                            ShippingSelector(
                                Modifier.padding(15.dp),
                                shipping,
                                isSelected = (shipping.shippingType == selectedShippingType?.shippingType),
                            )
                        }

                        // Selection is compared by the shippingType field, not by object identity.
                        // Two entries with the same shippingType are therefore both treated as
                        // selected and both expand.
                        if (shipping.shippingType == selectedShippingType?.shippingType) {
                            when {
                                // When either pickup or delivery is non-blank,
                                // ShippingClickAndCollect receives both values, and only one such
                                // row is drawn.
                                shipping.pickup.isNullOrBlank().not() -> ShippingClickAndCollect(
                                    pickup = shipping.pickup,
                                    delivery = shipping.delivery
                                )

                                shipping.delivery.isNullOrBlank().not() -> ShippingClickAndCollect(
                                    pickup = shipping.pickup,
                                    delivery = shipping.delivery
                                )

                                else -> {}
                            }

                            // The delivery list is drawn only when deliveryTypes is non-null and
                            // non-empty, which is what makes the !! below hold.
                            shipping.deliveryTypes?.isNotEmpty()
                                .takeIf { it == true }
                                ?.let {
                                    ShippingDelivery(deliveryTypes = shipping.deliveryTypes!!)
                                }

                            // The merchant row needs both a non-blank sale details text and a
                            // non-blank merchant name. The GTC URL may be null.
                            if (shipping.merchantSaleDetails.isNullOrBlank().not()
                                && shipping.merchantName.isNullOrBlank().not()
                            ) {
                                ShippingMerchant(
                                    activity,
                                    shipping.merchantSaleDetails!!,
                                    shipping.merchantName!!,
                                    shipping.merchantGtcUrl
                                )
                            }
                        }
                    }
                }
            )
        }
    }
}

// This file holds part of the price block composables: the shipping selector,
// the shipping delivery list and a single delivery line.
@Composable
fun ShippingSelector(
    modifier: Modifier = Modifier,
    shippingType: SaleShippingType,
    isSelected: Boolean = false,
) {
    // The radio image switches between the selected and unselected drawables. ShippingType takes
    // all remaining width through weight(1f), after a 15dp start margin.
    Row(
        modifier = modifier.wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val radioPict = if (isSelected) painterResource(R.drawable.ic_radio_button_selected)
        else painterResource(R.drawable.ic_radio_button_unselected)
        Image(
            painter = radioPict,
            contentDescription = null,
            modifier = Modifier.height(16.dp).width(16.dp),
            contentScale = ContentScale.FillHeight,
        )

        ShippingType(
            modifier = Modifier
                .padding(start = Dimension.margin15)
                .weight(1f),
            shippingType = shippingType
        )
    }
}

@Composable
fun ShippingDelivery(
    modifier: Modifier = Modifier,
    deliveryTypes: List<DeliveryType>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider separates the delivery list from the selector or ClickAndCollect row drawn
        // above it in the same card.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.grayThree,
            thickness = .5.dp
        )
        Column(
            modifier = Modifier.padding(Dimension.margin15),
            verticalArrangement = Arrangement.spacedBy(Dimension.margin5),
            horizontalAlignment = Alignment.Start,
        ) {
            // An entry is skipped unless type, priceText and date are all non-blank, which is what
            // makes the !! calls safe. An empty list still draws the divider and the padded
            // column.
            deliveryTypes.forEach {
                if (!it.type.isNullOrBlank() && !it.priceText.isNullOrBlank() && !it.date.isNullOrBlank()) {
                    ShippingDeliveryItem(it.type!!, it.priceText!!, it.date!!)
                }
            }
        }
    }
}


@Composable
fun ShippingDeliveryItem(firstText: String, secondText: String, thirdText: String) {
    // The three parts are joined with single spaces and passed to makeTextStyles with one style
    // per part: the type in regular dark, the price in bold blue and the date in regular gray.
    Text(
        text = makeTextStyles(
            "$firstText $secondText $thirdText",
            listOf(
                Pair(
                    firstText,
                    Typography.regular13Dark
                ),
                Pair(
                    secondText,
                    Typography.bold13Blue
                ),
                Pair(
                    thirdText,
                    Typography.regular13GrayOne
                )
            )
        ),
        textAlign = TextAlign.Justify
    )
}

// Composables for product price blocks: a merchant shipping line and a
// shadowed card around content.

@Composable
fun ShippingMerchant(
    activity: AbstractActivity? = null,
    merchantSaleDetails: String,
    merchant: String,
    merchantGtcUrl: String? = null
) {
    // The whole merchant row is one tap target. A tap passes the activity and URL to
    // Navigator.openWebview only when merchantGtcUrl is non-null; otherwise the tap does nothing.
    Column(
        modifier = Modifier.clickable {
            merchantGtcUrl?.let {
                Navigator.openWebview(activity, it)
            }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.grayThree,
            thickness = 0.5.dp
        )
        Row(
            modifier = Modifier.padding(Dimension.margin15),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The sale details and the merchant name are joined with a space, with the details
            // styled regular and the name bold, both in blue.
            Text(
                text =
                    makeTextStyles(
                        "$merchantSaleDetails $merchant",
                        listOf(Pair(merchantSaleDetails, Typography.regular15Blue), Pair(merchant, Typography.bold15Blue))
                    )
            )
        }
    }
}

@Composable
fun CardWithContent(
    content: @Composable () -> Unit
) {
    // The 15dp padding is applied before the shadow, so the shadow sits inside that outer margin.
    // With a non-zero elevation, shadow clips by default, so the white background and the content
    // are cut to the 10dp rounded shape.
    Box(
        modifier =
        Modifier
            .padding(15.dp)
            .shadow(
                elevation = 10.dp,
                shape = RoundedCornerShape(10.dp)
            )
            .background(androidx.compose.ui.graphics.Color.White)
            .fillMaxWidth()
    ) {
        content()
    }
}

@Composable
fun LabelPrice(
    text: String,
    text2: String? = null,
    backgroundColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent,
    textStyle: TextStyle = Typography.bold8Dark,
    textStyle2: TextStyle = Typography.bold8Dark,
) {
    // RoundedCornerShape takes topStart, topEnd, bottomEnd and bottomStart in that order, so only
    // the two bottom corners are rounded, by 2dp. The height is fixed at 19dp and the width
    // follows the text.
    val modifier =
        Modifier
            .clip(RoundedCornerShape(0.dp, 0.dp, 2.dp, 2.dp))
            .wrapContentWidth()
            .height(19.dp)
            .background(backgroundColor)
            .padding(horizontal = Dimension.margin5, vertical = 0.dp)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // These debug logs run on every composition of a label, under the tag "WAD".
        Log.d("WAD", "text : $text")
        Log.d("WAD", "text2 : $text2")

        Text(
            text = text,
            modifier = Modifier.wrapContentWidth(),
            style = textStyle,
        )
        // A non-null text2 is drawn after the main text with a leading space and its own style. An
        // empty text2 still adds that space.
        if (text2 != null) {
            Text(
                text = " $text2",
                modifier =
                    Modifier
                        .wrapContentWidth(),
                style = textStyle2,
            )
        }
    }
}

@Composable
fun RegularPriceBlock(
    modifier: Modifier = Modifier,
    price: Double? = null,
    onClickInfo: () -> Unit = {},
) {
    // The whole row is clickable without a ripple and forwards taps to onClickInfo, even when
    // price is null and the row is empty.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .noRippleClickable {
                    onClickInfo()
                },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        // A null price yields an empty string, so the struck-through text takes no visible space.
        val formattedRegularPrice = price?.convertToPriceFormat() ?: ""

        Text(
            text = formattedRegularPrice,
            style =
                Typography.medium11GrayOne.copy(
                    textDecoration = TextDecoration.LineThrough,
                ),
        )
        // The info icon appears only next to an actual regular price.
        if (price != null) {
            Image(
                painter = painterResource(id = com.bravilio.featureGlobal.R.drawable.ic_info),
                contentDescription = null,
                modifier =
                    Modifier
                        .height(12.dp)
                        .width(12.dp),
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}

@Composable
fun ProductDisponibility(
    disponibilityText: String? = null,
    onClickDisponibility: () -> Unit = { },
){
    // Nothing is drawn for a null or blank availability text. Only the second line, holding the
    // passed text, is clickable.
    disponibilityText?.let {
        if(it.isNotBlank()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Produit disponible en rayon dans votre magasin :",
                    style = Typography.regular13GrayOne
                )
                Text(
                    it,
                    style = Typography.bold13Blue,
                    modifier = Modifier.padding(top = Dimension.margin5).clickable { onClickDisponibility() },
                )
            }
        }
    }
}

@Composable
 fun AddBasketActions(
     modifier: Modifier = Modifier.padding(horizontal = 15.dp),
    textButton: String = "Ajouter au panier",
    isLocked: Boolean = false,
    numberProductAdded: Int = 1,
    onEditQuantity: (Int) -> Unit = {},
    oneChoice : Boolean = true,
    onClick: () -> Unit = {}
) {
    // The default modifier carries the 15dp horizontal padding, so a caller passing its own
    // modifier loses that padding unless it adds it back.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The quantity stepper appears only in single-choice mode, with a minimum of 1.
        // onEditQuantity receives a delta of −1 or +1, not the new quantity, so the caller must
        // apply it to its own count.
        if (oneChoice){
            QuantityActions(number = numberProductAdded,
                            minimum = 1,
                            actionRemoved = { onEditQuantity(-1) },
                            actionAdded = { onEditQuantity(1) })
        }
        // The button takes the width left after the stepper. The padlock icon, tinted light
        // orange, is added to its right only when isLocked.
        PrimaryButton(
            modifier = Modifier.weight(1f),
            text = textButton,
            iconRight = {
                if (isLocked) {
                    Image(
                        painter = painterResource(R.drawable.ic_padlock),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = Dimension.margin5)
                            .width(20.dp)
                            .wrapContentHeight(),
                        /**changer la couleur de l'image**/
                        colorFilter = ColorFilter.tint(Color.orangeLight),
                        contentScale = ContentScale.Fit,

                        )
                }
            },
            action = {
                onClick()
            }
        )
    }
}

@Composable
fun QuantityActions(
    modifier: Modifier = Modifier,
    number: Int = 0,
    minimum: Int = 0,
    actionRemoved: () -> Unit = {},
    actionAdded: () -> Unit = {}
) {
    // Clipping comes before the background, so the grey fill follows the 6dp rounded corners.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(Color.grayThree)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The minus button is shown disabled once the minimum quantity is reached
        val removePainter = if (number > minimum) {
            painterResource(R.drawable.ic_moins_round)
        } else {
            painterResource(R.drawable.ic_moins_round_disable)
        }
        Image(
            painter = removePainter,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .noRippleClickable {
                    // The click repeats the painter's check, so tapping the disabled icon does
                    // nothing. For example, with number 1 and minimum 1 the icon is disabled and
                    // the tap is ignored.
                    if (number > minimum) {
                        actionRemoved()
                    }
                },
            contentScale = ContentScale.Fit
        )
        Text(
            text = number.toString(),
            modifier = Modifier.padding(horizontal = 15.dp),
            style = Typography.bold18Primary
        )
        // The plus button has no upper bound. Every tap calls actionAdded, and the caller decides
        // whether to raise the count.
        Image(
            painter = painterResource(R.drawable.ic_plus_round),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .noRippleClickable {
                    actionAdded()
                },
            contentScale = ContentScale.Fit
        )
    }
}
