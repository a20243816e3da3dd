/*
 * Renders wine product cards and wine carousels. BaseWinesCarousel picks a layout with or without
 * a header image, and both layouts pass the wine list to WineCarouselLazyRow. That row draws one
 * BaseWineVertical per wine and reports the first scroll through EventUtils. BaseWineVertical
 * stacks the wine image, the InfosWine text and a PriceCard; BaseWineHorizontal shows only a price
 * card under an optional team heart, and BaseWineVerticalReview shows a tasting with its author,
 * rating, review and date. Callbacks that take an Infos are bound to each wine before they reach a
 * card, so a card only gets no-arg lambdas. The file-wide opt-in covers combinedClickable.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.bravilio.ui.composables.blocs.products

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.R
import com.bravilio.models.Infos
import com.bravilio.ui.composables.global.ColorCircle
import com.bravilio.ui.composables.global.TitleBloc
import com.bravilio.ui.composables.user.ProfileAvatar
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.events.EventUtils
import com.bravilio.utils.events.GoogleEvents
import com.bravilio.utils.toAsyncImagePainter
import com.bravilio.utils.toColor
import com.bravilio.utils.toDateFrom

/**
 * Vertical product card with an optional centred image, the wine text and a PriceCard. When fit is
 * true, padding is tighter and the text block takes the height of its content; otherwise that
 * block is fixed at 92dp. The two price callbacks go straight to PriceCard, and actionOnItem fires
 * on a tap anywhere in the column.
 */
@Composable
fun BaseWineVertical(
    modifier: Modifier,
    wine: Infos,
    fit: Boolean = false,
    actionOriginalPrice: (() -> Unit)? = null,
    actionPrice: (() -> Unit)? = null,
    actionOnItem: (() -> Unit)? = null
) {

    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = Shape.roundedCard,
        elevation = 10.dp,
    ) {

        // Keyed on actionOnItem, so the same lambda is kept across recompositions until the caller
        // passes a different callback. A null callback gives a lambda that does nothing, so the
        // column is clickable even when there is no action.
        val pushAction: () -> Unit = remember(actionOnItem) {
            {
                actionOnItem?.invoke()
            }
        }

        Column(
            modifier = Modifier
                .combinedClickable(onClick = pushAction)
                .padding(horizontal = if (fit) 12.dp else 15.dp)
        ) {

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = if (fit) 11.dp else 15.dp, top = if (fit) 10.dp else 15.dp)
            ) {
                val image = createRef()

                // With no image URL nothing is drawn here, but the layout's top and bottom padding
                // still leaves a gap above the text.
                wine.imageUrl?.let { url ->
                    Image(
                        painter = url.toAsyncImagePainter,
                        modifier = Modifier
                            .constrainAs(image) {
                                centerHorizontallyTo(parent)
                            },
                        contentScale = ContentScale.Fit,
                        contentDescription = null
                    )
                }
            }

            // Without fit, the fixed 92dp height gives every card the same text-block height
            // whether the name takes one line or two. With fit, the height follows the text.
            InfosWine(
                modifier = if (fit)
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 5.dp)
                else
                    Modifier
                        .height(92.dp)
                        .fillMaxWidth()
                        .padding(bottom = 5.dp),
                wineColor = wine.wineColor,
                wineryName = wine.wineryName,
                millesime = wine.vintage,
                wineName = wine.name,
                docName = wine.doc,
                fit = fit
            )

            PriceCard(
                modifier = Modifier.padding(bottom = if (fit) 12.dp else 15.dp),
                originalPrice = wine.originalPrice,
                price = wine.price,
                pricePerLiter = wine.pricePerLiter,
                8,
                actionOriginalPrice = actionOriginalPrice,
                actionPrice = actionPrice
            )

        }

    }

}

/**
 * Same card as BaseWineVertical with fit set to true; all other arguments are passed through
 * unchanged.
 */
@Composable
fun BaseWineVerticalFit(
    modifier: Modifier,
    wine: Infos,
    actionOriginalPrice: (() -> Unit)? = null,
    actionPrice: (() -> Unit)? = null,
    actionOnItem: (() -> Unit)? = null
) {

    BaseWineVertical(
        modifier = modifier,
        wine = wine,
        fit = true,
        actionOriginalPrice = actionOriginalPrice,
        actionPrice = actionPrice,
        actionOnItem = actionOnItem
    )

}

/**
 * Card for a tasting: an optional cropped image, an author row that opens the profile, then the
 * rating, the quoted review and a formatted date. Each part is drawn only when its field is
 * present. A tap anywhere else on the card runs actionOnItem.
 */
@Composable
fun BaseWineVerticalReview(
    modifier: Modifier,
    tasting: Infos,
    openProfile: ((String) -> Unit)? = null,
    actionOnItem: (() -> Unit)? = null
) {

    // Same keyed remember as in BaseWineVertical, so the card's click lambda changes only when
    // actionOnItem does.
    val pushAction: () -> Unit = remember(actionOnItem) {
        {
            actionOnItem?.invoke()
        }
    }

    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .combinedClickable(onClick = pushAction),
        shape = Shape.roundedCard,
        elevation = 10.dp,
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {

            // Crop fills the full width and is capped at 240dp high, so tall images are cut rather
            // than stretching the card.
            tasting.imageUrl?.let { url ->
                Image(
                    painter = url.toAsyncImagePainter,
                    modifier = Modifier
                        .heightIn(max = 240.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                    contentDescription = null
                )
            }

            Column(
                modifier = Modifier
                    .clickable {
                        // Passes the author's id, or "" when it is null. The avatar sends the same
                        // value, so both open the same profile.
                        openProfile?.invoke(tasting.user?.userId ?: "")
                    }
                    .padding(horizontal = 12.dp, vertical = 10.dp)
            ) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The avatar needs both a user and an avatarUrl; without one the username
                    // still shows alone, flush left.
                    tasting.user?.avatarUrl?.let { url ->

                        ProfileAvatar(
                            modifier = Modifier.padding(end = 6.dp),
                            avatar = url,
                            size = 30,
                            action = {
                                openProfile?.invoke(tasting.user?.userId ?: "")
                            }
                        )

                    }

                    tasting.user?.username?.let { username ->
                        Text(
                            text = username,
                            style = Typography.medium12Secondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }

                }

            }

            Column(
                modifier = Modifier.padding(bottom = 10.dp, start = 12.dp, end = 12.dp)
            ) {

                // No rating row is drawn when rating is null.
                tasting.rating?.let { ratingValue ->
                    RatingInline(
                        modifier = Modifier,
                        text = "A noté ce vin",
                        note = ratingValue
                    )
                }

                // A null, empty or whitespace-only review is skipped, so the card never shows a
                // pair of empty quotes.
                tasting.review?.let { review ->
                    if (review.isNotBlank()) {
                        Text(
                            modifier = Modifier.padding(top = 8.dp),
                            text = "\"${tasting.review}\"",
                            style = Typography.book12Secondary,
                            lineHeight = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 6
                        )
                    }
                }

                // The date line is drawn only when createdAt is set and toDateFrom returns a
                // non-null string.
                tasting.createdAt?.let { createdAt ->
                    createdAt.toDateFrom()?.let { date ->
                        Text(
                            modifier = Modifier.padding(vertical = 10.dp),
                            text = date,
                            style = Typography.book12GrayOne
                        )
                    }
                }

            }

        }

    }

}

/**
 * Compact card showing only the PriceCard, with a heart image above it when wine.teamChoice is
 * true. The whole row runs actionOnItem on a tap.
 */
@Composable
fun BaseWineHorizontal(
    modifier: Modifier,
    wine: Infos,
    actionOriginalPrice: (() -> Unit)? = null,
    actionPrice: (() -> Unit)? = null,
    actionOnItem: (() -> Unit)? = null
) {

    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val (heart, card) = createRefs()

        Card(
            modifier = Modifier
                .constrainAs(card) {
                    // The card's top is tied to the heart's top, so both start at the top of the
                    // layout; the heart's 6dp offset moves only the heart.
                    top.linkTo(heart.top)
                    start.linkTo(parent.start)
                },
            shape = Shape.roundedCard,
            elevation = 10.dp,
        ) {

            Row(
                modifier = Modifier.clickable { actionOnItem?.invoke() }
            ) {
                Column {
                    PriceCard(
                        modifier = Modifier,
                        originalPrice = wine.originalPrice,
                        price = wine.price,
                        pricePerLiter = wine.pricePerLiter,
                        actionOriginalPrice = actionOriginalPrice,
                        actionPrice = actionPrice
                    )
                }
            }
        }

        // The heart is placed after the card, so it is drawn over the card's top edge.
        if (wine.teamChoice)
            Image(
                painter = painterResource(id = R.drawable.ic_heart_team_horizontal),
                modifier = Modifier
                    .offset(y = 6.dp)
                    .width(166.dp)
                    .wrapContentHeight()
                    .constrainAs(heart) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                contentScale = ContentScale.Fit,
                contentDescription = null
            )

    }

}

/**
 * Entry point for a carousel block. It draws nothing when wines or its list is null or when the
 * list is empty. A non-blank imageUrl selects the layout with a header image; otherwise the plain
 * title layout is used, with 15dp of bottom padding added.
 */
@Composable
fun BaseWinesCarousel(
    modifier: Modifier = Modifier,
    wines: Infos? = null,
    merchantId: String? = null,
    actionOriginalPrice: ((Infos) -> Unit)? = null,
    actionPrice: ((Infos) -> Unit)? = null,
    actionOnItem: ((Infos) -> Unit)? = null
) {

    wines?.list?.let {

        if (it.isNotEmpty()) {
            // Example: imageUrl = "" or null selects the branch without a header, and any
            // non-blank URL selects the header branch.
            if (!wines?.imageUrl.isNullOrBlank()) {
                BaseWinesCarouselWithHeader(
                    modifier = modifier,
                    wines = wines,
                    merchantId = merchantId,
                    actionOriginalPrice = actionOriginalPrice,
                    actionPrice = actionPrice,
                    actionOnItem = actionOnItem
                )
            } else {
                BaseWinesCarouselWithoutHeader(
                    modifier = modifier.padding(bottom = 15.dp),
                    wines = wines,
                    merchantId = merchantId,
                    actionOriginalPrice = actionOriginalPrice,
                    actionPrice = actionPrice,
                    actionOnItem = actionOnItem
                )
            }
        }

    }

}

/**
 * Optional TitleBloc above the carousel row. The row gets 15dp of side content padding and 10dp
 * gaps between cards.
 */
@Composable
fun BaseWinesCarouselWithoutHeader(
    modifier: Modifier = Modifier,
    wines: Infos? = null,
    merchantId: String? = null,
    actionOriginalPrice: ((Infos) -> Unit)? = null,
    actionPrice: ((Infos) -> Unit)? = null,
    actionOnItem: ((Infos) -> Unit)? = null
) {

    Column(
        modifier = modifier
    ) {

        wines?.title?.let { title ->
            TitleBloc(
                title = title
            )
        }

        // Non-null here because BaseWinesCarousel calls this only after checking that the list is
        // non-null and not empty.
        WineCarouselLazyRow(
            modifier = Modifier.padding(top = 16.dp),
            contentPadding = PaddingValues(horizontal = 15.dp),
            spaceBy = 10,
            wines = wines?.list!!,
            strapiName = wines?.strapiName,
            merchantId = merchantId,
            actionOriginalPrice = actionOriginalPrice,
            actionPrice = actionPrice,
            actionOnItem = actionOnItem
        )

    }

}

/**
 * Header image card across the full width with 15dp side padding, and the carousel row directly
 * below it with 28dp side content padding.
 */
@Composable
fun BaseWinesCarouselWithHeader(
    modifier: Modifier = Modifier,
    wines: Infos? = null,
    merchantId: String? = null,
    actionOriginalPrice: ((Infos) -> Unit)? = null,
    actionPrice: ((Infos) -> Unit)? = null,
    actionOnItem: ((Infos) -> Unit)? = null
) {

    ConstraintLayout(modifier = modifier.fillMaxWidth()) {

        val (card, list) = createRefs()

        wines?.imageUrl?.let { url ->
            Card(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(card) {
                        top.linkTo(parent.top)
                    },
                shape = Shape.roundedCard,
                elevation = 0.dp,
            ) {
                Image(
                    painter = url.toAsyncImagePainter,
                    contentScale = ContentScale.Crop,
                    contentDescription = null
                )
            }
        }

        Column(
            modifier = Modifier
                .constrainAs(list) {
                    // Linking the list's top to the card's bottom stacks the row under the header
                    // image.
                    top.linkTo(card.bottom)
                }
        ) {
            WineCarouselLazyRow(
                modifier = Modifier,
                contentPadding = PaddingValues(horizontal = 28.dp),
                spaceBy = 10,
                wines = wines?.list!!,
                strapiName = wines?.strapiName,
                merchantId = merchantId,
                actionOriginalPrice = actionOriginalPrice,
                actionPrice = actionPrice,
                actionOnItem = actionOnItem
            )
        }

    }

}

/**
 * Horizontal lazy list of BaseWineVertical cards with configurable content padding and spacing in
 * dp. It reports the first user scroll through a nested scroll connection, passing strapiName and
 * merchantId along.
 */
@Composable
fun WineCarouselLazyRow(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    spaceBy: Int = 0,
    wines: List<Infos>,
    strapiName: String? = null,
    merchantId: String? = null,
    actionOriginalPrice: ((Infos) -> Unit)? = null,
    actionPrice: ((Infos) -> Unit)? = null,
    actionOnItem: ((Infos) -> Unit)? = null
) {

    // The remembered connection captures this variable from the composition that created it, so it
    // keeps reading and writing that one flag after later recompositions.
    var firstScroll = true

    // Sends the slide event once, on the first scroll of the carousel
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (firstScroll) {
                    firstScroll = false

                    EventUtils.eventContentSlided(
                        GoogleEvents.Companion.EntrypointType.PRODUCTS_CAROUSEL,
                        strapiName,
                        merchantId,
                    )
                }
                // Returning Offset.Zero consumes none of the scroll, so the row still scrolls by
                // the full amount.
                return Offset.Zero
            }
        }
    }

    LazyRow(
        modifier = modifier
            .nestedScroll(nestedScrollConnection),
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(spaceBy.dp)
    ) {
        // Each callback that takes an Infos is wrapped in a no-arg lambda bound to this wine. A
        // null callback stays null, so BaseWineVertical gets null for it.
        items(items = wines) { wine ->

            BaseWineVertical(
                modifier = Modifier,
                wine = wine,
                actionOnItem = actionOnItem?.let {
                    {
                        it(wine)
                    }
                },
                actionOriginalPrice = actionOriginalPrice?.let {
                    {
                        it(wine)
                    }
                },
                actionPrice = actionPrice?.let {
                    {
                        it(wine)
                    }
                }
            )

        }
    }

}

/**
 * Winery name on top, then either a vintage-and-name line with the colour dot and the doc name
 * below, or, when both are missing, the doc name alone with the dot. The doc line may wrap to two
 * lines only when fit is true.
 */
@Composable
fun InfosWine(
    modifier: Modifier = Modifier,
    wineColor: String? = null,
    wineryName: String? = null,
    wineName: String? = null,
    millesime: Int? = null,
    docName: String? = null,
    fit: Boolean = false
) {

    Column(modifier = modifier) {

        Row(
            modifier = Modifier.padding(bottom = 5.dp)
        ) {
            wineryName?.let { winery ->
                Text(
                    text = winery,
                    style = Typography.medium15Secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }

        // Only a positive millesime counts. Example: millesime = 0 and wineName = " " take this
        // branch; millesime = 0 and wineName = "Rosso" take the else branch.
        if ((millesime == null || millesime <= 0) && wineName.isNullOrBlank()) {

            docName?.let {

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    val text = buildAnnotatedString {

                        // The "color" id must match the key in inlineContent below; otherwise the
                        // placeholder is left empty.
                        appendInlineContent(id = "color")

                        append(it)
                    }

                    // A 17 by 18sp box is kept at the start of the text for the colour dot; when
                    // wineColor is null the box stays empty and leaves a blank gap.
                    val inlineContent = mapOf(
                        "color" to InlineTextContent(
                            Placeholder(
                                width = 17.sp,
                                height = 18.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.TextTop
                            )
                        ) {

                            wineColor?.let { ColorWine(modifier = Modifier.padding(), wineColor = it) }

                        }
                    )

                    Text(
                        text = text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        inlineContent = inlineContent,
                        style = Typography.book12GrayOne
                    )

                }

            }

        } else {

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Example: 2019 and "Rosso" give "2019 - Rosso", 0 and "Rosso" give "Rosso", and
                // 2019 with a null name gives "2019".
                val text = buildString {
                    if (millesime != null && millesime > 0) append(millesime)

                    if (millesime != null && millesime > 0 && !wineName.isNullOrBlank()) append(" - ")

                    wineName?.let {
                        append(it)
                    }

                }

                val annotatedString = buildAnnotatedString {

                    appendInlineContent(id = "color")

                    append(text)
                }

                val inlineContent = mapOf(
                    "color" to InlineTextContent(
                        Placeholder(
                            width = 17.sp,
                            height = 18.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextTop
                        )
                    ) {

                        wineColor?.let { ColorWine(modifier = Modifier.padding(), wineColor = it) }

                    }
                )

                Text(
                    text = annotatedString,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    inlineContent = inlineContent,
                    style = Typography.medium12Secondary
                )

            }

            // The doc name gets its own row here, with two lines when fit is true and one line
            // otherwise.
            Row {
                docName?.let {
                    Text(
                        text = it,
                        style = Typography.book12GrayOne,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (fit) 2 else 1
                    )
                }
            }

        }

    }

}

/**
 * Converts the colour string with toColor and draws it as a ColorCircle.
 */
@Composable
fun ColorWine(
    modifier: Modifier = Modifier,
    wineColor: String
) {
    ColorCircle(
        modifier = modifier,
        color = wineColor.toColor()
    )
}
