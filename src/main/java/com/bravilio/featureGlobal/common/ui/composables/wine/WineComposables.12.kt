package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.bravilio.models.Infos
import com.bravilio.utils.events.EventUtils
import com.bravilio.utils.events.GoogleEvents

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

    var firstScroll = true;
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(  available: Offset,  source: NestedScrollSource): Offset {
                // Reports the carousel slide once, on the first scroll gesture this remembered
                // connection sees; later scrolls skip the event.
                if(firstScroll){
                    firstScroll = false
                    EventUtils.eventContentSlided(
                        type = GoogleEvents.Companion.EntrypointType.PRODUCTS_CAROUSEL,
                        strapiName = strapiName,
                        merchantId = merchantId
                    )
                }
                // Consumes nothing, so the row still scrolls by the full delta; the connection
                // only watches.
                return Offset.Zero
                }
            }
        }


    // The row's own scrolling passes through this connection, which is how the slide event sees
    // it.
    LazyRow(
        modifier = modifier.nestedScroll(nestedScrollConnection),
        horizontalArrangement = Arrangement.spacedBy(spaceBy.dp),
        contentPadding = contentPadding
    ) {
        // An empty list gives an empty row, which never scrolls and so never reports a slide.
        items(wines.size) { index ->
            WineCarouselItem(wines[index], merchantName, onClickInfo, onClickItem)
        }
    }
}
