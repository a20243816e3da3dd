package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.R
import com.bravilio.models.Infos
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape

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
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        val (imgCard, carousel) = createRefs()

        // Copying the URL into a local lets the null check carry through, so CoilImage gets a
        // non-null String.
        val imageUrl = wines?.imageUrl
        if (imageUrl != null) {
            Card(
                modifier = modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(imgCard) {
                        // Only the card gets the medium top margin; the carousel sits directly
                        // under it.
                        top.linkTo(parent.top, margin = Dimension.medium)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                shape = Shape.roundedCard,
                elevation = 0.dp
            ) {
                val configuration = LocalContext.current
                CoilImage(
                    imageUrl = imageUrl,
                    configuration = configuration,
                    contentDescription = wines.strapiName,
                    placeholder = painterResource(id = R.drawable.ic_placeholder),
                    errorPainter = painterResource(
                        id = R.drawable.ic_placeholder
                    ),
                )
                PopUp(show = false)
            }
        }


        Column(modifier = Modifier.constrainAs(carousel) {
            // The carousel is always anchored to the card's bottom, including when no image URL
            // was given and the card is not composed.
            top.linkTo(imgCard.bottom)
            start.linkTo(parent.start)

        },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Precondition: wines and wines.list must be non-null. The !! throws a
            // NullPointerException otherwise, even though the parameter defaults to null. The
            // image card above is optional, but this row is not.
            WineCarouselLazyRow(modifier = Modifier,
                contentPadding = PaddingValues(horizontal = 28.dp),
                spacing = 10,
                wines = wines?.list!!, title = wines?.strapiName, merchantId = merchantId,
                merchantName = merchantName, onClickInfo = onClickInfo, onClickItem = onClickItem)
        }


    }
}

/**
 * The previews pass an empty list, so they satisfy the non-null list requirement and show no
 * carousel items.
 */
@Preview
@Composable
fun showFeatureWine() {
    BaseWinesCarouselWithHeader(wines = Infos(
        strapiName = "restaurant.FeatureWine",
        list = listOf(),
        imgName = "/properties/WeatureWine",
        imageUrl = "https://i.pinimg.com/564x/5c/55/7d/5c557d754231970a749b6bd4bba45c0d.jpg"))
}

@Preview
@Composable
fun showBaseWineCarousel() {
    BaseWinesCarousel(wines = Infos(
        strapiName = "restaurant.FeatureWine",
        list = listOf(),
        imgName = "/properties/WeatureWine",
        imageUrl = "https://i.pinimg.com/564x/5c/55/7d/5c557d754231970a749b6bd4bba45c0d.jpg"))
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun showBaseWineCarousel1() {
    BaseWinesCarousel(wines = Infos(
        strapiName = "restaurant.FeatureWine",
        list = listOf(),
        imgName = "/properties/WeatureWine",
        imageUrl = "https://i.pinimg.com/564x/5c/55/7d/5c557d754231970a749b6bd4bba45c0d.jpg"))
}
