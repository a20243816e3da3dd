package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bravilio.models.Infos
import com.bravilio.ui.composables.global.TitleBloc
import com.bravilio.ui.style.Dimension

// Carousel of wines without a header: an optional title, then a horizontal row of
// wines taken from the given info.
@Composable
fun BaseWinesCarouselWithoutHeader(
    modifier: Modifier = Modifier,
    wines: Infos? = null,
    merchantId : String? = null,
    merchantName : String? = null,
    onClickInfo: ((Infos) -> Unit)? = null,
    onClickItem: ((Infos) -> Unit)? = null,

) {
    Column(modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title and list are checked separately, so either can show without the other; a null
        // wines leaves the Column empty.
        wines?.title?.let {
            TitleBloc(Modifier.padding(horizontal = Dimension.margin15), title = it)
        }
        // A non-null list proves wines is non-null, which lets wines.strapiName below be read
        // without a safe call. An empty list still draws the row.
        wines?.list?.let {
            WineCarouselLazyRow(
                modifier = Modifier.padding(
                    top = 16.dp,
                ),
                contentPadding = PaddingValues(horizontal = 15.dp),
                columns = 10,
                list = it,
                strapiName = wines.strapiName,
                merchantId = merchantId,
                merchantName = merchantName,
                onClickInfo = onClickInfo,
                onClickItem = onClickItem
            )
        }
    }
}
