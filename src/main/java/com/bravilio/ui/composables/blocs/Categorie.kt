/*
 * Draws category tiles as an image with optional centred white title, and arranges them either as
 * a two-by-two grid of the first four entries or as a horizontal carousel of every entry. Both
 * containers build each tile through CategoryBloc and pass the tapped entry's url to the caller's
 * onClick. The carousel also reports a slide event the first time the user scrolls it.
 */
package com.bravilio.ui.composables.blocs

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bravilio.models.Infos
import com.bravilio.ui.composables.global.TitleBloc
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.events.EventUtils
import com.bravilio.utils.events.GoogleEvents
import com.bravilio.utils.toAsyncImagePainter

/**
 * One tile: a flat rounded card whose whole surface is clickable, with the image as background and
 * the title over it. Either part may be absent, and the card then takes the height of what
 * remains.
 */
@Composable
fun CategoryBloc(
    modifier: Modifier = Modifier,
    text: String? = null,
    image: String? = null,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied only here, so the width the caller gives (such as 250.dp in
    // the carousel) sizes the whole card.
    Card(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        shape = Shape.roundedCard,
        elevation = 0.dp
    ){

        // Box stacks its children in order, so the text drawn after the image sits on top of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable {
                    onClick()
                },
            contentAlignment = Alignment.TopStart
        ) {
            // With no image URL, nothing is drawn in this layer and only the title sets the tile's
            // height.
            image?.let {
                val imageModifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                // Draws the image first, then a rectangle in Color.dark at 20% opacity over it,
                // darkening the picture.
                val imageFimr = Modifier
                    .drawWithCache {
                        onDrawWithContent {
                            drawContent()
                            drawRect(Color.dark, alpha = 0.2f)
                        }
                    }
                // The darkening is applied only when there is a non-blank title, which keeps the
                // white bold text readable. Image-only tiles keep their full brightness. This
                // local name shadows the function's modifier parameter, which stays on the Card.
                val modifier = if (text.isNullOrBlank()) imageModifier else imageModifier.then(imageFimr)
                Image(
                    painter = it.toAsyncImagePainter,
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Crop,
                )
            }
            text?.let {
                // fillMaxSize fills the box that the 100.dp image has already sized, so with an
                // image the title is centred in that area and clipped to two lines with an
                // ellipsis.
                Text(
                    it,
                    modifier = Modifier
                        .padding(Dimension.margin15)
                        .fillMaxSize()
                        .align(Alignment.Center),
                    style = Typography.bold18White,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * Shows at most the first four categories in two rows of two equal-width columns. Entries from
 * index 4 onward are ignored, and nothing at all is drawn for a null or empty list.
 */
@Composable
fun CategoriesGrid(
    modifier: Modifier = Modifier,
    title: String? = null,
    categories: List<Infos>? = null,
    onClick:(String) -> Unit,
) {
    if(categories.isNullOrEmpty().not()){
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
            horizontalAlignment = Alignment.Start
        ) {
            if(title != null) {
                TitleBloc(title = title)
            }
            // getOrNull returns null past the end of the list, so shorter lists simply leave later
            // slots empty. For example, three categories give first, secund and third, and fourth
            // is null.
            val first = categories?.getOrNull(0)
            val secund = categories?.getOrNull(1)
            val third = categories?.getOrNull(2)
            val fourth = categories?.getOrNull(3)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimension.margin15),
                verticalAlignment = Alignment.Top
            ) {
                // first is non-null whenever the list is non-empty, so the first row is always
                // filled in this branch.
                first?.let {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        CategoryBloc(
                            modifier = Modifier,
                            text = first.title,
                            image = first.imageUrl,
                            onClick = {
                                first.url?.let(onClick)
                            }
                        )
                    }
                    // The right-hand column is created even when secund is null. A single category
                    // therefore keeps half the width instead of stretching across the row.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        secund?.let {
                            CategoryBloc(
                                modifier = Modifier,
                                text = secund.title,
                                image = secund.imageUrl,
                                onClick = {
                                    secund.url?.let(onClick)
                                }
                            )
                        }
                    }
                }
            }
            // When fewer than three categories exist, this row has no children and draws no tiles.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimension.margin15),
                verticalAlignment = Alignment.Top
            ) {
                third?.let {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        CategoryBloc(
                            modifier = Modifier,
                            text = third.title,
                            image = third.imageUrl,
                            onClick = {
                                third.url?.let(onClick)
                            }
                        )
                    }
                    // As in the first row, this empty weighted column keeps a lone third tile at
                    // half width.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        fourth?.let {
                            CategoryBloc(
                                modifier = Modifier,
                                text = fourth.title,
                                image = fourth.imageUrl,
                                onClick = {
                                    fourth.url?.let(onClick)
                                }
                            )
                        }
                    }
                }
            }

        }
    }
}


/**
 * Horizontally scrolling list with one fixed 250.dp-wide tile per category, and an optional title
 * inset by the same margin as the list content. strapiName and merchantId are only forwarded to
 * the slide event.
 */
@Composable
fun CategoriesCarouselBloc(modifier: Modifier = Modifier,
                           title: String? = null,
                           categories: List<Infos>? = null,
                           onClick:(String) -> Unit,
                           strapiName: String? = null,
                           merchantId: String? = null) {
    // A plain local that the remembered connection below captures on the first composition. Later
    // recompositions create a fresh true that the remembered object never reads, so the flag flips
    // at most once per remembered connection.
    var firstScroll = true
    if(!categories.isNullOrEmpty()){
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            title?.let {
                TitleBloc(modifier = Modifier.padding(horizontal = Dimension.margin15),title = it)
            }
            // Sends the slide event only on the first scroll of the carousel
            val nestedScrollConnection = remember {
                object : NestedScrollConnection {
                    override fun onPreScroll(
                        available: Offset,
                        source: NestedScrollSource,
                    ): Offset {
                        // onPreScroll runs for every scroll delta, including drags and flings. The
                        // flag makes EventUtils.eventContentSlided fire on the first delta only.
                        if (firstScroll) {
                            firstScroll = false
                            EventUtils.eventContentSlided(
                                GoogleEvents.Companion.EntrypointType.CATEGORIES_CAROUSEL,
                                strapiName,
                                merchantId
                            )
                        }
                        // Returning Offset.Zero consumes none of the scroll, so the LazyRow moves
                        // exactly as it would without this connection.
                        return Offset.Zero
                    }
                }
            }
            LazyRow(
                modifier = Modifier
                    .padding(top = Dimension.margin15)
                    .nestedScroll(nestedScrollConnection),
                contentPadding = PaddingValues(horizontal = Dimension.margin15),
                horizontalArrangement = Arrangement.spacedBy(Dimension.margin15)
            ) {
                // A tile whose url is null still renders but ignores taps, because let skips the
                // call.
                items(categories) { categorie ->
                    CategoryBloc(
                        modifier = Modifier.width(250.dp),
                        text = categorie.title,
                        image = categorie.imageUrl,
                        onClick = {
                            categorie.url?.let(onClick)
                        }
                    )
                }
            }
        }
    }
}
