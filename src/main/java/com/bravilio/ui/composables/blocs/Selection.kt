/*
 * Shows a horizontal carousel of selection banners built from a list of Infos, along with the
 * banner card each item uses. SelectionsCarouselComposable draws an optional title and then a
 * LazyRow of SelectionBannerBloc cards. A nested scroll connection on that row sends one analytics
 * slide event the first time the row is scrolled. Each banner layers a cropped image under a
 * darkening gradient strip that holds up to two lines of white title text. Tapping a banner hands
 * that selection's url to the caller's onClick.
 */
package com.bravilio.ui.composables.blocs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension as ConstraintDimension
import com.bravilio.models.Infos
import com.bravilio.ui.composables.global.ImageEngine
import com.bravilio.ui.composables.global.TitleBloc
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.events.EventUtils
import com.bravilio.utils.events.GoogleEvents

@Composable
fun SelectionsCarouselComposable(
    modifier: Modifier = Modifier,
    title: String? = null,
    selections: List<Infos>? = null,
    strapiName: String? = null,
    merchantId: String? = null,
    onClick: (selectionId: String) -> Unit
) {
    // A null or empty list emits nothing at all, not even the title, so callers need no separate
    // empty check.
    selections?.takeIf { it.isNotEmpty() }?.let {
        Column(modifier = modifier) {
            title?.let { title ->
                TitleBloc(
                    modifier = Modifier.padding(horizontal = Dimension.margin15),
                    title = title
                )
            }

            // The remembered connection captures this flag when it is first created, so clearing
            // it inside onPreScroll stops any further events for as long as that connection is
            // kept.
            var firstScroll = true
            val nestedScrollConnection = remember {
                object : NestedScrollConnection {
                    /**
                     * onPreScroll runs before the LazyRow consumes each drag or fling delta, which
                     * makes it a hook that observes scrolling without handling it.
                     */
                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                        // Only the first slide is reported
                        if (firstScroll) {
                            firstScroll = false
                            // Passes strapiName and merchantId through unchanged, even when they
                            // are null, so the event names the carousel's source.
                            EventUtils.eventContentSlided(
                                entrypointType = GoogleEvents.Companion.EntrypointType.SELECTIONS_CAROUSEL,
                                strapiName = strapiName,
                                merchantId = merchantId
                            )
                        }
                        // The default implementation returns Offset.Zero, so this connection
                        // consumes none of the scroll and the row moves exactly as it would
                        // without it.
                        return super.onPreScroll(available, source)
                    }
                }
            }

            LazyRow(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .nestedScroll(nestedScrollConnection),
                contentPadding = PaddingValues(horizontal = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each card has a fixed width and height taken from Dimension. The click passes
                // selection.url rather than any other field, and an item whose url is null ignores
                // taps.
                items(
                    items = it
                ) { selection ->
                    SelectionBannerBloc(
                        modifier = Modifier.size(
                            width = Dimension.wineCardMinWidth,
                            height = Dimension.wineCardHeightMax
                        ),
                        title = selection.title,
                        image = selection.image,
                        onClick = { selection.url?.let(onClick) }
                    )
                }
            }
        }
    }
}

@Composable
fun SelectionBannerBloc(
    modifier: Modifier = Modifier,
    title: String? = null,
    image: String? = null,
    onClick: () -> Unit
) {
    // With zero elevation there is no shadow, and only the rounded shape clips the image corners.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = Shape.roundedCard,
        elevation = 0.dp
    ) {
        // The clickable is placed on the layout that fills the card, so the image and the gradient
        // strip both respond to taps.
        ConstraintLayout(
            modifier = Modifier
                .clickable { onClick() }
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            val (imageRef, bottomLayoutRef) = createRefs()

            // The image's bottom is tied to the strip's bottom, and the strip is pinned to the
            // parent's bottom. With fillToConstraints, the image therefore covers the whole card,
            // including the area under the strip.
            ImageEngine(
                modifier = Modifier.constrainAs(imageRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(bottomLayoutRef.bottom)
                    width = ConstraintDimension.fillToConstraints
                    height = ConstraintDimension.fillToConstraints
                },
                data = image,
                contentDescription = "infosImage $image",
                contentScale = ContentScale.Crop
            )

            // The strip is declared after the image, so it is drawn on top. Its 100dp gradient
            // runs from transparent to 60% black toward the bottom edge, which keeps white text
            // readable over light images.
            Row(
                modifier = Modifier
                    .height(100.dp)
                    .constrainAs(bottomLayoutRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Black.copy(0.3f),
                                Color.Black.copy(0.6f)
                            ),
                        )
                    )
            ) {
                // Without a title the gradient strip is still drawn, only empty.
                if (title != null) {
                    // weight(1f) gives the text column all of the row's width after its 10dp start
                    // and end padding.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight()
                            .padding(
                                bottom = Dimension.margin10,
                                start = Dimension.margin10,
                                end = Dimension.margin10
                            ),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Bottom
                    ) {
                        // Titles longer than two lines are cut off with an ellipsis, so the strip
                        // never grows beyond its fixed height.
                        Text(
                            text = title,
                            color = Color.White,
                            style = Typography.normal.semibold18,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
    }
}
