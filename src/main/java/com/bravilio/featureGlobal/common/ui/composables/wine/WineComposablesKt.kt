/*
 * Composables that draw a wine product card and a titled horizontal carousel of wines.
 * WineContentCard splits one ProductInfoCard into its price, tasting, cellar and cart parts and
 * stacks a section for each part that is present, top to bottom. The quantity callback it receives
 * is passed to the actions, cellar and price sections, and whether it is null also decides if the
 * read-only cart section appears. The carousel only lays out a title and a lazy row from an Infos
 * value and forwards click callbacks to the row.
 */
package com.bravilio.featureGlobal.common.ui.composables.wine

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.ui.composables.blocs.WineCellarInfo
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.ReviewBlock
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.ReviewBlockObject
import com.bravilio.featureGlobal.purchase.ui.common.WineCartInfo
import com.bravilio.models.local.scan.ProductInfoCard
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import androidx.compose.foundation.layout.PaddingValues
import com.bravilio.models.Infos
import com.bravilio.ui.composables.global.TitleBloc

/**
 * Each section below is drawn only when its data is present, so a card with a null infoCard still
 * shows the header row and nothing else.
 */
@SuppressLint("LogNotTimber")
@Composable
fun WineContentCard(
    modifier: Modifier = Modifier,
    merchantName: String? = null,
    infoCard: ProductInfoCard? = null,
    currentUser: User? = null,
    isFitCard: Boolean = false,
    onEdit: ( () -> Unit)? = null,
    onEditQuantity: ((Int, () -> Unit) -> Unit)? = null,
    onInfoClick: ( () -> Unit)? = null,
    onFavoriteClick: ( () -> Unit)? = null,
    openMore: ( () -> Unit)? = null,
) {

    // These are nullable because infoCard itself may be null; every section below checks its own
    // part before drawing.
    val price = infoCard?.priceInfo
    val tastingInfo = infoCard?.tastingInfo
    val cellarInfo = infoCard?.cellarInfo
    val cartInfo = infoCard?.cartInfo

    //Create a product card :

    Log.d("WAD", "WineContentCard: $price")

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The description takes all spare width through weight(1f), while the actions keep only
        // the width they need.
        Row(
            modifier = Modifier.padding(Dimension.margin15),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Name, tags etc...
            WineDescriptionBloc(
                modifier = Modifier.weight(1f),
                infoCard = infoCard,
                rating = if (price?.price == null || price.price == 0.0 ) infoCard?.rating else null,
                isCard = true,
                isFitCard = isFitCard,
                onEdit = onEdit
            )

            // Actions (favorite, quantity, more)
            WineActions(
                modifier = Modifier.wrapContentWidth(),
                infoCard = infoCard,
                onFavoriteClick = onFavoriteClick,
                onEditQuantity = onEditQuantity?.let { edit -> { quantity: Int, onSuccess: (() -> Unit)? -> edit(quantity, onSuccess ?: {}) } },
                openMore = openMore
            )
        }

        /* Wine Experience */
        if (tastingInfo != null && currentUser != null) {
            // Needs both a tasting entry and a signed-in user; isLocked comes from the user's
            // isInvited flag.
            ReviewBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimension.margin15)
                    .padding(bottom = Dimension.margin15),
                isLocked = currentUser.isInvited,
                reviewBlockObject = ReviewBlockObject(
                    username = tastingInfo.username,
                    comment = tastingInfo.comment,
                    rating = tastingInfo.rating,
                    date = tastingInfo.date,
                    userAvatar = tastingInfo.userAvatar
                )
            )
        }

        /* Wine Cellar */
        if(cellarInfo != null) {
            // Quantity edits from the cellar section are forwarded to onEditQuantity; when that is
            // null the edit is ignored.
            WineCellarInfo(
                modifier = Modifier
                    .padding(horizontal = Dimension.margin15)
                    .padding(bottom = Dimension.margin15),
                cellarInfo = cellarInfo,
                onEditQuantity = { number, onValidate ->
                    onEditQuantity?.invoke(number, onValidate)
                }
            )
        }

        /* Wine Cart */
        if (cartInfo != null && onEditQuantity == null) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Color.grayThree,
                thickness = 0.5.dp
            )

            WineCartInfo(cartInfo = cartInfo)
        }

        /* Price - Merchant */
        if (!(price?.price == null || price.price == 0.0) || !(merchantName.isNullOrBlank())) {
            WinePrice(
                isFitCard = isFitCard,
                infoCard = infoCard,
                merchantName = merchantName,
                rating = infoCard?.rating,
                onEditQuantity = onEditQuantity?.let { edit -> { quantity: Int, onSuccess: (() -> Unit)? -> edit(quantity, onSuccess ?: {}) } },
                onInfoClick = onInfoClick
            )
        }
    }
}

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
    // Each part is skipped on its own: a null title drops the heading and a null list drops the
    // row.
    Column(modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        wines?.title?.let {
            TitleBloc(Modifier.padding(horizontal = Dimension.margin15), title = it)
        }
        wines?.list?.let {
            // The row sits 16dp below the title, has 15dp side padding and a spacing of 10 between
            // items, and receives the merchant data and click callbacks unchanged.
            WineCarouselLazyRow(
                modifier = Modifier.padding(
                    top = 16.dp,
                ),
                contentPadding = PaddingValues(horizontal = 15.dp),
                spaceBy = 10,
                wines = it,
                strapiName = wines.strapiName,
                merchantId = merchantId,
                merchantName = merchantName,
                onClickInfo = onClickInfo,
                onClickItem = onClickItem
            )
        }
    }
}
