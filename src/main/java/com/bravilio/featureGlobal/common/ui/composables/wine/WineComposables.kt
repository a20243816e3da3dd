/*
 * Compose pieces that show wine products as single cards, carousel cards, and the vertical and
 * horizontal carousels that hold them. WineOneCard and WineCarouselCard wrap WineContentCard in a
 * shadowed, clickable Card. The bloc functions (description, image, info text, price, rating,
 * shipping, actions) each draw one part of a ProductInfoCard. BaseWinesCarousel chooses a carousel
 * with or without a header from the imageUrl of an Infos. VerticalWinesCarousel shows a short list
 * that expands when its button is tapped. Click and quantity callbacks are passed down as nullable
 * lambdas, and in most places a null callback hides its control or turns the tap into a no-op.
 */
package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.bravilio.models.local.scan.ProductInfoCard
import com.bravilio.ui.style.Shape
import androidx.compose.foundation.layout.fillMaxWidth
import com.bravilio.featureGlobal.common.models.user.User
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.bravilio.featureGlobal.R
import com.bravilio.ui.style.Color
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.LabelGroup
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.PriceBlock
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.ProductDisponibility
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.QuantityActions
import com.bravilio.ui.style.Dimension
import androidx.compose.material.Text
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.ui.style.Typography
import com.bravilio.utils.convertToNote
import androidx.compose.ui.platform.LocalContext
import com.bravilio.models.local.scan.ProductResumeInfo
import com.bravilio.models.scan.ShippingType
import androidx.compose.ui.text.style.TextAlign
import com.bravilio.ui.composables.global.ColorCircle
import com.bravilio.utils.toColor
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.draw.clipToBounds
import coil.compose.AsyncImagePainter
import com.bravilio.featureGlobal.common.ui.composables.global.DotsGalleryComposable
import com.bravilio.models.Infos
import com.bravilio.utils.getPx
import com.bravilio.utils.toAsyncImagePainter
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.bravilio.ui.composables.global.SecondaryButton
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.bravilio.utils.events.EventUtils
import com.bravilio.utils.events.GoogleEvents

// Shadowed, clickable card of fixed width that hosts the wine content card.
@Composable
fun WineCarouselCard(
    modifier: Modifier = Modifier,
    merchantName: String? = null,
    infoCard: ProductInfoCard? = null,
    onClickInfo: (() -> Unit)? = null,
    onClickItem: (() -> Unit)? = null
) {
    // The card width is fixed at 230dp, so cards in a horizontal row share one width. A tap
    // anywhere on the card runs onClickItem, and a null onClickItem leaves the card clickable but
    // with no effect.
    Card(
        shape = Shape.roundedCard,
        modifier = modifier
            .width(230.dp)
            .shadow(
                elevation = 10.dp,
                shape = Shape.roundedCard
            )
            .clickable { onClickItem?.invoke() }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The content is drawn in its fit form (isFitCard = true). Taps on the info control
            // are forwarded to onClickInfo. No user, quantity, favourite or more-action callbacks
            // are passed from this card.
            WineContentCard(
                modifier = Modifier,
                merchantName = merchantName,
                // The carousel shows the card without its third, fourth and sixth fields
                infoCard = infoCard?.run { copy(component1(), component2(), null, null, component5(), null) },
                isFitCard = true,
                onInfoClick = {
                    onClickInfo?.invoke()
                }
            )
        }
    }
}

// A single wine card that wraps the shared content card and its click handlers.
@Composable
fun WineOneCard(
    modifier: Modifier = Modifier,
    merchantName: String? = null,
    currentUser: User? = null,
    onClickInfo: (() -> Unit)? = null,
    onClickFavorite: (() -> Unit)? = null,
    openMore: (() -> Unit)? = null,
    onEditQuantity: ((Int, () -> Unit) -> Unit)? = null,
    onClickItem: (() -> Unit)? = null,
    infoCard: ProductInfoCard? = null,
) {
    // Unlike the carousel card, this card fills the available width instead of using a fixed size,
    // and it keeps the full info card rather than a trimmed copy.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 10.dp,
                shape = Shape.roundedCard,
            )
            .clickable { onClickItem?.invoke() },
        shape = Shape.roundedCard,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // copy() with no arguments builds a new data-class instance with the same field
            // values. A null infoCard stays null.
            val infoCard2 = infoCard?.copy()

            // The arguments are positional, so they bind in the order of WineContentCard's
            // parameters. If that signature is reordered, values of compatible type, such as the
            // false and the null here, can shift without a compile error.
            WineContentCard(
                Modifier,
                merchantName,
                infoCard2,
                currentUser,
                false,
                null,
                onEditQuantity,
                { onClickInfo?.invoke() },
                onClickFavorite,
                openMore,
            )
        }
    }
}

/**
 * Row of optional action icons for a product: a favourite heart, a remove-from-cart icon and a
 * more-menu icon. The heart needs both a non-null isFavorite and onFavoriteClick. The remove icon
 * needs both cartInfo and onEditQuantity. The more icon needs only openMore.
 */
@Composable
fun WineActions(
    modifier: Modifier = Modifier,
    infoCard: ProductInfoCard? = null,
    onFavoriteClick: (() -> Unit)? = null,
    onEditQuantity: ((Int, (() -> Unit)?) -> Unit)? = null,
    openMore: (() -> Unit)? = null,
) {
    // Both values stay null when infoCard is null, and in that case only the more icon can appear.
    val tastingInfo = infoCard?.tastingInfo
    val cartInfo = infoCard?.cartInfo
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The heart's drawable is chosen from isFavorite. A tap only calls onFavoriteClick and
        // keeps no local state, so the icon changes only when a new infoCard arrives with a
        // different flag.
        tastingInfo?.isFavorite?.let { isFavorite ->
            onFavoriteClick?.let {
                Image(
                    painter =
                        if (isFavorite) painterResource(R.drawable.ic_full_heart)
                        else painterResource(R.drawable.ic_empty_heart),
                    contentDescription = null,
                    modifier =
                        Modifier.size(16.dp).clickable {
                            onFavoriteClick.invoke()
                        },
                    contentScale = ContentScale.Fit,
                )
            }
        }
        cartInfo?.let {
            onEditQuantity?.let {
                Image(
                    painter = painterResource(com.bravilio.R.drawable.ic_action_remove),
                    contentDescription = null,
                    modifier =
                        Modifier.size(24.dp).clickable {
                            // The remove icon always sends quantity 0 and no success callback,
                            // whatever the current quantity. It sets the quantity to zero rather
                            // than decreasing it by one.
                            onEditQuantity.invoke(0, null)
                        },
                )
            }
        }
        openMore?.let {
            // The more icon is 16dp, like the heart, and is tinted with the primary colour. The
            // remove icon is 24dp.
            Image(
                painter = painterResource(com.bravilio.R.drawable.ic_more),
                contentDescription = null,
                modifier = Modifier.size(16.dp).clickable {
                    openMore.invoke()
                },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Color.Primary),
            )
        }
    }
}

// Draws a wine's price block with its quantity controls, rating and shipping lines,
// or the merchant's availability when no price is known.

@Composable
fun WinePrice(
isFitCard: Boolean,
infoCard: ProductInfoCard? = null,
merchantName: String?,
rating: Float?,
onEditQuantity: ((quantity: Int, onSuccess: (() -> Unit)?) -> Unit)?,
onInfoClick: (() -> Unit)?,
) {
    // Both values come from the nullable card, so each is null when infoCard is null.
    val priceInfo = infoCard?.priceInfo
    val info = infoCard?.cartInfo

    // The divider is drawn in every case, even when neither branch below shows anything.
    Divider(
        modifier = Modifier
            .fillMaxWidth(),
        color = Color.grayThree,
        thickness = 0.5.dp
    )
    // Fit cards get a fixed height of 125dp so cards in a carousel line up. Other cards use
    // IntrinsicSize.Min, which gives the fillMaxHeight children below a bounded height that
    // matches the tallest child.
    Column(
        modifier = Modifier
            .then(if (isFitCard) Modifier.height(125.dp) else Modifier.height(IntrinsicSize.Min))
            .padding(horizontal = Dimension.margin15)
            .padding(bottom = Dimension.margin15)
    ) {

        // A price is shown only when it is non-null and not exactly 0.0. A price of 0.0 goes to
        // the availability branch, just as a null price does. After this check priceInfo is
        // smart-cast to non-null.
        if (priceInfo?.price != null && priceInfo.price != 0.0) {

            LabelGroup(priceInfo = priceInfo)
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // weight(1f) gives the price block all the width left over after the right-hand
                // column has taken its wrapped width.
                Column(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    PriceBlock(
                        modifier = Modifier
                            .fillMaxHeight(),
                        priceInfo = priceInfo,
                        onClickInfo = { onInfoClick?.invoke() }
                    )
                }
                // The right-hand column with rating, quantity and shipping appears only on non-fit
                // cards. Fit cards show the labels and the price alone.
                if (!isFitCard) {
                    Column(
                        modifier = Modifier
                            .wrapContentWidth()
                            .fillMaxHeight()
                            .padding(top = Dimension.margin5),
                        horizontalAlignment = Alignment.End
                    ) {

                        if (rating != null) {
                            // The rating glass is drawn at 49dp here, against 54dp in
                            // WineInfoText.
                            WineRatingBloc(
                                Modifier,
                                rating,
                                49
                            )
                        }


                        // This spacer and the one after the quantity controls share the spare
                        // height equally, so the controls sit centred between the rating at the
                        // top and the shipping lines at the bottom.
                        Spacer(modifier = Modifier.weight(1f))

                        if (info != null && onEditQuantity != null) {
                            // With quantity 3, minus sends 2 and plus sends 4. A null quantity
                            // shows 0; minus then sends 0 and plus sends 1. The onSuccess callback
                            // is always null here.
                            QuantityActions(
                                modifier = Modifier
                                    .wrapContentWidth(),
                                number = info.quantity ?: 0,
                                actionRemoved = { onEditQuantity.invoke((info.quantity?.minus(1) ?: 0), null) },
                                actionAdded = { onEditQuantity.invoke((info.quantity?.plus(1) ?: 1), null) }
                            )
                        }

                        Spacer(modifier = Modifier.weight(1f))

                        // The shipping lines appear only when the price carries a shipping type.
                        priceInfo.shippingType?.let {
                            WineShippingBloc(
                                Modifier.padding(top = 3.dp),
                                it,
                            )
                        }
                    }
                }
            }
        }
        else if(!merchantName.isNullOrBlank()) {
            // Without a valid price, the merchant name is centred as availability text. A null or
            // blank name leaves the padded column empty.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                ProductDisponibility(disponibilityText = merchantName)
            }
        }
    }
}

// Rating block: a glass image with the rating value and its scale label.
@Composable
fun WineRatingBloc(modifier: Modifier = Modifier, rating: Float? = null, size: Int) {
    ConstraintLayout(modifier = modifier) {
        // Destructuring createRefs takes three references, and only the first and third are bound
        // to views.
        val (ratingGlass, _, ratingText) = createRefs()
        Image(
            painter = painterResource(id = com.bravilio.R.drawable.ic_rating_glass),
            contentDescription = null,
            modifier = modifier
                .size(size.dp)
                .constrainAs(ratingGlass)
                { WineRatingBlocRootConstraints(this) },
            contentScale = ContentScale.Fit
        )

        // WineRatingBlocGlassConstraints(ratingGlass) returns a constraint block, and that block
        // is then invoked with this ConstrainScope to place the text relative to the glass.
        Column(
            modifier = Modifier
                .constrainAs(ratingText)
                { WineRatingBlocGlassConstraints(ratingGlass)(this) },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // A null rating shows "..". Otherwise convertToNote formats the value. The explicit
            // fontSize of 25sp overrides the size set by the style.
            Text(
                text = rating?.convertToNote() ?: "..",
                style = Typography.bold15Primary,
                fontSize = 25.sp
            )
            // The scale label is always "/10", at 20sp, which overrides the size of its style.
            Text(
                text = "/10",
                style = Typography.regular11Primary,
                fontSize = 20.sp
            )
        }
    }
}

/**
 * Shows both shipping options in every case and highlights each one that is offered: delivery in
 * the primary style, shop pickup in the success style, and any option not offered in grey. When
 * both flags are true, both lines are highlighted.
 */
@Composable
fun WineShippingBloc(
    modifier: Modifier = Modifier,
    shippingType: ShippingType
) {
    // Both labels are resolved from string resources through the current context.
    val context = LocalContext.current

    val boldStyle = Typography.bold13GrayThree
    val selectedDeliveryType = Typography.bold13Primary
    val selectedPickUpType = Typography.bold13Success

    val delivery = shippingType.delivery
    val shopPickup = shippingType.shopPickup

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = context.getString(R.string.shipping_type_delivery),
            style = if (delivery) {
                selectedDeliveryType
            } else {
                boldStyle
            }
        )

        Text(
            text = context.getString(R.string.shipping_type_shop_pickup),
            style = if (shopPickup) {
                selectedPickUpType
            } else {
                boldStyle
            }
        )
    }
}


@Composable
fun WineDescriptionBloc(
    modifier: Modifier = Modifier,
    infoCard: ProductInfoCard? = null,
    rating: Float? = null,
    isCard: Boolean = false, // card UI
    isFitCard: Boolean = false, // fit card size
    imageUrls: List<String>? = null,
    onEdit: (() -> Unit)? = null,
    onImageClick: (() -> Unit)? = null
) {
    // guideLineMargin is the gap between the image and the text: 10 on cards, 15 otherwise.
    val guideLineMargin = if (isCard) Dimension.margin10 else Dimension.margin15
    val productResumeInfo = infoCard?.resumeInfo

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // image
        WineImageText(
            modifier = Modifier.wrapContentWidth(),
            resumeInfo = productResumeInfo,
            isCard,
            isFitCard,
            imageUrls,
            onImageClick
        )

        // text, or an editable placeholder when the wine is unrecognized
        if (onEdit == null) {
            // The rating is passed on, but WineInfoText draws it only when isCard is false.
            WineInfoText(
                modifier = Modifier
                    .padding(start = guideLineMargin)
                    .weight(1f),
                resumeInfo = productResumeInfo,
                isCard,
                rating
            )
        } else {
            // fillMaxHeight stretches the prompt to the height of the row, which the image sets,
            // so the whole area beside the image is tappable and runs onEdit.
            WineUnrecognized(
                modifier = Modifier
                    .padding(start = guideLineMargin)
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(onClick = onEdit)
            )
        }
    }
}

/**
 * Centred prompt text above an underlined edit label with a 22dp pencil icon. This composable has
 * no click handling of its own. The tap comes from the caller's modifier, as in
 * WineDescriptionBloc.
 */
@Composable
fun WineUnrecognized(modifier: Modifier = Modifier){
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally){

        Text(text = context.getString(R.string.wine_unrecognized),
            modifier = Modifier,
            style = Typography.regular13GrayOne,
            textAlign = TextAlign.Center)

        Row(modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = context.getString(R.string.wine_to_edit),
                modifier = Modifier.wrapContentWidth(),
                style = Typography.underline(Typography.medium15Primary))
            Image(painter = painterResource(id = com.bravilio.R.drawable.ic_edit),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Dimension.margin5)
                    .size(22.dp),
                contentScale = ContentScale.Fit)
        }

    }
}

@Composable
fun WineColorSweetness (modifier: Modifier = Modifier,
                        wineTypeColor: String? = null,
                        wineTypeText: String? = null,
                        wineTypeSweetness: String? = null,
                        isCard: Boolean = false,
                        isFitCard: Boolean = false) {
    // Card mode switches to the smaller medium11 style and a padding of 5, instead of bold13 and
    // 10.
    var textStyle = Typography.bold13GrayOne
    var textPadding = Dimension.margin10
    if (isCard){
        textStyle = Typography.medium11GrayOne
        textPadding = Dimension.margin5
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {

        // The colour dot is drawn only when a colour string is given, converted to a colour by
        // toColor.
        if (wineTypeColor != null){
            ColorCircle(color = wineTypeColor.toColor())
        }

        // Without wineTypeText no label is shown, even if a sweetness is set. With both values,
        // for example "Red" and "Dry", the label reads "RED, DRY".
        wineTypeText?.let {
            val text = if (wineTypeSweetness != null){
                "$wineTypeText, $wineTypeSweetness"
            } else{ wineTypeText }
            Text(text = text.uppercase(),
                modifier = Modifier.padding(start = textPadding),
                style = textStyle)
        }

    }
}

// Renders the wine information block: type, colour, sweetness, winery, vintage and
// name, document, region and rating.
@Composable
fun WineInfoText(
    modifier: Modifier = Modifier,
    resumeInfo: ProductResumeInfo? = null,
    isCard: Boolean = false,
    rating: Float? = null
) {
    val context = LocalContext.current
    // Card mode shrinks both styles from size 15 to size 13.
    var wineInfoTextStyle = Typography.regular15GrayOne
    var wineInfoVolumeTextStyle = Typography.regular15Dark
    if (isCard) {
        wineInfoTextStyle = Typography.regular13GrayOne
        wineInfoVolumeTextStyle = Typography.regular13Dark
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The arguments after the modifier are positional: colour, text, sweetness, then
            // isCard.
            WineColorSweetness(
                modifier = Modifier.weight(1F),
                resumeInfo?.wineTypeColor,
                resumeInfo?.wineTypeText,
                resumeInfo?.wineTypeSweetness,
                isCard
            )
        }

        // The winery name is bold and can take up to two lines before it ends in an ellipsis.
        resumeInfo?.wineryName?.let {
            val wineryNameText = it
            Text(
                text = wineryNameText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimension.margin5),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.bold18Dark,
            )
        }

        val wineNameText = resumeInfo?.wineName
        // A vintage year is only shown when it is greater than 1
        val wineVintageDisplay = resumeInfo?.wineVintageYear != null && resumeInfo.wineVintageYear!! > 1
        // The cases are checked in order. Vintage 2015 with the name "Reserve" gives "2015 -
        // Reserve". Vintage 2015 with a null or empty name gives "2015". Vintage 1 or a null
        // vintage with a name gives the name alone. With no name and no valid vintage the result
        // is null and no line is drawn.
        val vintageAndName = when {
            wineNameText.isNullOrEmpty() == false && wineVintageDisplay -> "${resumeInfo?.wineVintageYear} - $wineNameText"
            wineVintageDisplay -> resumeInfo?.wineVintageYear.toString()
            wineNameText.isNullOrEmpty() == false -> wineNameText
            else -> null
        }
        // takeIf guards against an empty string, so a blank line is never drawn.
        vintageAndName?.takeIf { it.isNotEmpty() }?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimension.margin5),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = wineInfoTextStyle,
            )
        }
        // The document name has no top padding, so it sits directly under the vintage and name
        // line.
        resumeInfo?.docName?.let {
            val docText = it
            Text(
                text = docText,
                modifier = Modifier
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = wineInfoTextStyle,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The region gets a larger top gap outside cards (25 against 5) and stays on a single
            // line.
            resumeInfo?.regionName?.let {
                val regionNameText = it
                Text(
                    text = regionNameText,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = if (!isCard) Dimension.margin25 else Dimension.margin5),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = wineInfoVolumeTextStyle,
                )
            }

            // The weighted spacer pushes the rating glass to the end of the row, after the region.
            Spacer(modifier = Modifier.weight(1F))
            if (!isCard && rating != null) {
                // The rating glass is drawn only outside card mode, at 54dp.
                WineRatingBloc(modifier = Modifier.wrapContentSize(), rating, 54)
            }
        }
    }
}

@Composable
fun WineImageText(
    modifier: Modifier = Modifier,
    resumeInfo: ProductResumeInfo? = null,
    isCard: Boolean = false,
    isFitCard: Boolean = false,
    imageUrls: List<String>? = null,
    onImageClick: (() -> Unit)? = null
) {

    /**
     * Définit la largeur et la hauteur de l'image du vin.
     * Si le composant est une carte,
     * la taille dépend de isFitCard.
     */
    var cardWidth = 105
    // Default size is 105 by 156 for the non-card layout. In card mode, fit cards use a narrow,
    // tall 70 by 160 box, and other cards use 96 by 130.
    var cardHeight = 156
    if (isCard) {
        if (isFitCard) {
            cardHeight = 160
            cardWidth = 70
        } else {
            cardHeight = 130
            cardWidth = 96
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image card is clickable only when onImageClick is set. Otherwise the plain Modifier
        // adds nothing.
        Card(
            modifier = Modifier
                .width(cardWidth.dp)
                .height(cardHeight.dp)
                .then(onImageClick?.let { Modifier.clickable { it() } } ?: Modifier),
            shape = Shape.roundedCard,
            backgroundColor = androidx.compose.ui.graphics.Color.White,
            elevation = 0.dp
        ) {
            // The painter is built for the card's width and height, each passed through getPx.
            resumeInfo?.imageUrl?.let { imageUrl ->
                val painter = imageUrl
                    .toAsyncImagePainter(cardWidth.getPx(), cardHeight.getPx())
                // The image is drawn only once the painter reports Success. While it loads, or
                // after an error, the card shows only its white background.
                if (painter.state is AsyncImagePainter.State.Success) {
                    Image(
                        modifier = Modifier
                            .height(cardHeight.dp)
                            .width(cardWidth.dp)
                            .clipToBounds(),
                        painter = painter,
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }
            }

        }

        // Gallery dots appear only outside card mode, with a click handler and more than one URL.
        // For example, three URLs give three dots.
        if (!isCard && onImageClick != null && imageUrls != null && imageUrls.size > 1) {
            DotsGalleryComposable(
                modifier = Modifier.padding(
                    top = Dimension.margin10,
                ),
                number = imageUrls.size
            )
        }
    }
}

@Composable
fun BaseWinesCarousel(
    modifier: Modifier = Modifier,
    wines: Infos? = null,
    merchantId: String? = null,
    merchantName: String? = null,
    onClickInfo: ((Infos) -> Unit)? = null,
    onClickItem: ((Infos) -> Unit)? = null
) {
    // Nothing is drawn when wines is null or its list is null or empty.
    if (!wines?.list.isNullOrEmpty()) {
        // A null or blank imageUrl selects the carousel without a header, with 15dp of bottom
        // padding. Any other value selects the header form.
        if (wines?.imageUrl.isNullOrBlank()){
            // Carousel sans image
            BaseWinesCarouselWithoutHeader(
                modifier.padding(
                    bottom = 15.dp
                ),
                wines,
                merchantId,
                merchantName,
                onClickInfo,
                onClickItem
            )
        } else {
            // Carousel avec image
            BaseWinesCarouselWithHeader(
                modifier,
                wines,
                merchantId,
                merchantName,
                onClickInfo,
                onClickItem
            )
        }
    }
}

// Affiche les 2 premiers puis un bouton "Voir plus".
@Composable
fun VerticalWinesCarousel(
    modifier: Modifier = Modifier,
    wines: Infos? = null,
    merchantName: String? = null,
    onClickInfo: ((Infos) -> Unit)? = null,
    onClickItem: ((Infos) -> Unit)? = null,
) {
    val list = wines?.list
    // An early return for a null Infos or an empty list leaves no title and no button.
    if (wines == null || list.isNullOrEmpty()) return

    val previewSize = 2
    // showAll is remembered across recompositions and starts collapsed.
    val showAll = remember { mutableStateOf(false) }
    // coerceAtMost keeps subList inside the bounds when there are fewer than two wines. For
    // example, one wine gives subList(0, 1).
    val visible = remember { mutableStateOf(list.subList(0, previewSize.coerceAtMost(list.size))) }
    // visible is recomputed on every composition from showAll. With five wines it holds two until
    // the button is tapped, then all five.
    visible.value = if (showAll.value) list else list.subList(0, previewSize.coerceAtMost(list.size))

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is drawn only when the Infos carries one.
        wines.title?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimension.margin15),
                text = it,
                style = Typography.bold21Dark,
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each card's lambdas capture their own Infos, so the callbacks report which wine was
            // tapped.
            visible.value.forEach { info ->
                WineOneCard(
                    modifier = Modifier.fillMaxWidth(),
                    merchantName = merchantName,
                    onClickInfo = { onClickInfo?.invoke(info) },
                    onClickItem = { onClickItem?.invoke(info) },
                    // Same card with its third field cleared.
                    infoCard = info.infoCard.run { copy(component1(), component2(), null) },
                )
            }
            // After expanding, the button is removed, and nothing shown here collapses the list
            // again.
            if (!showAll.value) {
                // remember(showAll) keeps the same click lambda instance between recompositions.
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Voir plus",
                    action = remember(showAll) { { showAll.value = true } }
                )
            }
        }
    }
}

// A header card with an optional image, above a column holding the wine carousel row.
@Composable
fun BaseWinesCarouselWithHeader(
    modifier: Modifier = Modifier,
    wines: Infos? = null,
    merchantId: String? = null,
    merchantName: String? = null,
    onClickInfo: ((Infos) -> Unit)? = null,
    onClickItem: ((Infos) -> Unit)? = null
) {
    // The layout fills the width, and the header card and the carousel column are stacked inside
    // it with constraints.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        val (imgCard, carousel) = createRefs()

        val imageUrl = wines?.imageUrl
        // The header card is added only when the Infos has a non-null imageUrl.
        if (imageUrl != null) {
            Card(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(imgCard) {
                        // The header sits Dimension.medium below the top and spans the parent
                        // between its start and end.
                        top.linkTo(parent.top, margin = Dimension.medium)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                shape = Shape.roundedCard,
                elevation = 0.dp
            ) {
                // The current context is passed to CoilImage as its configuration. The loading
                // placeholder and the error image use the same drawable.
                val configuration = LocalContext.current
                CoilImage(
                    imageUrl = imageUrl,
                    configuration = configuration,
                    contentDescription = wines.strapiName,
                    placeholder = painterResource(id = com.bravilio.R.drawable.ic_placeholder),
                    errorPainter = painterResource(
                        id = com.bravilio.R.drawable.ic_placeholder
                    ),
                )
            }
        }


        // The carousel column is linked below the header card and aligned to the parent's start.
        Column(modifier = Modifier.constrainAs(carousel) {
            top.linkTo(imgCard.bottom)
            start.linkTo(parent.start)

        },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The row gets 28dp of horizontal content padding and 10dp between items. strapiName
            // and merchantId are passed on so the scroll event can report them.
            WineCarouselLazyRow(modifier = Modifier,
                contentPadding = PaddingValues(horizontal = 28.dp),
                spaceBy = 10,
                wines = wines?.list!!, strapiName = wines?.strapiName, merchantId = merchantId,
                merchantName = merchantName, onClickInfo = onClickInfo, onClickItem = onClickItem)
        }


    }
}

/**
 * Preview of the header form with an empty wine list: the header image card above an empty row.
 */
@Preview
@Composable
fun showFeatureWine() {
    BaseWinesCarouselWithHeader(wines = Infos(
        strapiName = "restaurant.FeatureWine",
        list = listOf(),
        image = "/properties/WeatureWine",
        imageUrl = "https://i.pinimg.com/564x/5c/55/7d/5c557d754231970a749b6bd4bba45c0d.jpg"))
}

/**
 * Preview through BaseWinesCarousel. With an empty list, that function draws nothing.
 */
@Preview
@Composable
fun showBaseWineCarousel() {
    BaseWinesCarousel(wines = Infos(
        strapiName = "restaurant.FeatureWine",
        list = listOf(),
        image = "/properties/WeatureWine",
        imageUrl = "https://i.pinimg.com/564x/5c/55/7d/5c557d754231970a749b6bd4bba45c0d.jpg"))
}

/**
 * The same empty-list preview, shown inside the system UI with a background.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun showBaseWineCarousel1() {
    BaseWinesCarousel(wines = Infos(
        strapiName = "restaurant.FeatureWine",
        list = listOf(),
        image = "/properties/WeatureWine",
        imageUrl = "https://i.pinimg.com/564x/5c/55/7d/5c557d754231970a749b6bd4bba45c0d.jpg"))
}

// This part of the file holds the wine carousel: a horizontal lazy row of wine items
// that reports the first scroll of the carousel and lays the items out with spacing.
@Composable
fun WineCarouselLazyRow(
    modifier : Modifier,
    contentPadding : PaddingValues = PaddingValues(0.dp),
    spaceBy : Int = 0,
    wines : List<Infos>,
    strapiName : String? = null,
    merchantId : String? = null,
    merchantName : String? = null,
    onClickInfo: ((Infos) -> Unit)? = null,
    onClickItem: ((Infos) -> Unit)? = null
){

    // A plain local flag that the remembered connection captures. The first onPreScroll it sees
    // sends the slide event and then clears the flag.
    var firstScroll = true;
    // remember keeps one connection object across recompositions of the row.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Called before each scroll step from a drag or a fling. The event is tagged as a
             * products carousel with the given strapiName and merchantId.
             */
            override fun onPreScroll(  available: Offset,  source: NestedScrollSource): Offset {
                if(firstScroll){
                    firstScroll = false
                    EventUtils.eventContentSlided(
                        entrypointType = GoogleEvents.Companion.EntrypointType.PRODUCTS_CAROUSEL,
                        strapiName = strapiName,
                        merchantId = merchantId
                    )
                }
                // Returning Offset.Zero consumes none of the scroll, so the row scrolls normally.
                return Offset.Zero
                }
            }
        }


    // The connection is attached through nestedScroll, and items are spaced by spaceBy, converted
    // to dp.
    LazyRow(
        modifier = modifier.nestedScroll(nestedScrollConnection),
        horizontalArrangement = Arrangement.spacedBy(spaceBy.dp),
        contentPadding = contentPadding
    ) {
        // Items are addressed by index. Each WineCarouselItem receives its Infos together with the
        // merchant name and both callbacks.
        items(wines.size) { index ->
            WineCarouselItem(wines[index], merchantName, onClickInfo, onClickItem)
        }
    }
}
