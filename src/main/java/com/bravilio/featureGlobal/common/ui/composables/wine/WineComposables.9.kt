package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import com.bravilio.featureGlobal.common.ui.composables.global.DotsGalleryComposable
import com.bravilio.models.Infos
import com.bravilio.models.local.scan.ProductResumeInfo
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.utils.getPx
import com.bravilio.utils.toAsyncImagePainter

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
    // Outside card mode the image is 105 x 156 dp, and isFitCard is ignored.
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
        Card(
            modifier = Modifier
                .width(cardWidth.dp)
                .height(cardHeight.dp)
                .then(onImageClick?.let { Modifier.clickable { it() } } ?: Modifier),
            shape = Shape.roundedCard,
            backgroundColor = Color.White,
            elevation = 0.dp
        ) {
            // If resumeInfo or its imageUrl is null, the card shows only its white background.
            resumeInfo?.imageUrl?.let { imageUrl ->
                val painter = imageUrl
                    .toAsyncImagePainter(getPx(cardWidth), getPx(cardHeight))
                // The image is drawn only after loading succeeds, so the card stays blank white
                // while loading or after an error.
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

        // Dots appear only outside card mode, with a click handler and at least two image URLs.
        if (!isCard && onImageClick != null && imageUrls != null && imageUrls.size > 1) {
            DotsGalleryComposable(
                modifier = Modifier.padding(
                    top = Dimension.margin10,
                ),
                imagesSize = 3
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
    // If wines is null or its list is empty, nothing is shown.
    if (!wines?.list.isNullOrEmpty()) {
        // A null or blank imageUrl picks the version without a header, which also gets 15 dp of
        // bottom padding.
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
