/*
 * Home bloc of infographics: an optional title, then a horizontally scrolling row of remote
 * pictures. A nested scroll connection on the row watches scroll deltas and sends one analytics
 * event the first time the user scrolls. It does not consume any delta, so the row scrolls as
 * usual. An empty URL list draws nothing.
 */
package com.bravilio.ui.composables.blocs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.bravilio.ui.composables.global.TitleBloc
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.utils.events.EventUtils
import com.bravilio.utils.events.GoogleEvents
import com.bravilio.utils.toAsyncImagePainter

/**
 * Home bloc of infographics: an optional title over a row of pictures that scrolls sideways.
 * The first scroll is reported once as a slide of the infographics carousel.
 */
@Composable
fun InfographicCarousel(
    modifier: Modifier = Modifier,
    title: String? = null,
    strapiName: String? = null,
    merchantId: String? = null,
    urls: List<String>
) {
    // This returns before the Column, so an empty list hides the title too.
    if (urls.isEmpty()) return
    Column(modifier = modifier) {
        title?.let { TitleBloc(modifier = Modifier.padding(horizontal = Dimension.margin15), title = it) }
        // remember has no keys, so the same connection and its reported flag survive recomposition
        // and the event fires at most once while the bloc stays composed. The strapiName and
        // merchantId it sends are the ones captured in the first composition.
        val slideReport = remember {
            object : NestedScrollConnection {
                var reported = false

                /**
                 * onPreScroll runs before the row consumes each scroll delta. Returning
                 * Offset.Zero claims none of it, so scrolling is unchanged.
                 */
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    if (!reported) {
                        // The flag is set before the event call, so every later delta, including
                        // the rest of the same gesture, skips the report.
                        reported = true
                        EventUtils.eventContentSlided(GoogleEvents.Companion.EntrypointType.INFOGRAPHIES_CAROUSEL, strapiName, merchantId)
                    }
                    return Offset.Zero
                }
            }
        }
        // nestedScroll on the row's modifier puts the connection in the row's nested scroll chain,
        // which is how its drags reach onPreScroll.
        LazyRow(
            modifier = Modifier.padding(top = Dimension.margin15).nestedScroll(slideReport),
            contentPadding = PaddingValues(horizontal = Dimension.margin15),
            horizontalArrangement = Arrangement.spacedBy(Dimension.margin15)
        ) {
            // Each picture is 250 dp tall. FillHeight scales it to that height, so its width
            // follows its aspect ratio and the items can differ in width.
            items(urls) { url ->
                Image(
                    painter = url.toAsyncImagePainter,
                    contentDescription = null,
                    modifier = Modifier.height(250.dp).clip(Shape.roundedCard),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}
