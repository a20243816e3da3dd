/*
 * Lays out a vertical wine card inside a caller's ConstraintLayout. The picture card is pinned to
 * the parent, and every overlay is anchored to the card's reference. Overlays appear only when
 * their Infos fields are set: the promo band, the promo badge, the rating bubble and the team
 * heart. Each overlay's constraint block is a function object kept with remember, keyed on the
 * references it uses, so the same instance is reused across recompositions while those references
 * stay equal.
 */
package com.bravilio.ui.composables.blocs.products

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.bravilio.R
import com.bravilio.models.Infos
import com.bravilio.ui.style.Shape
import com.bravilio.utils.toAsyncImagePainter

/**
 * Content of a vertical wine card: the picture card, with over it the promotion band and badge,
 * the rating bubble and the team's-choice heart when the wine has them. [fit] makes the card
 * shorter.
 */
@Composable
fun ConstraintLayoutScope.BaseWineVerticalContent(
    wine: Infos,
    fit: Boolean
) {
    // Five references from the enclosing ConstraintLayout. Their names differ from their uses:
    // price holds the promo badge, info holds the rating bubble and rating holds the team heart.
    val (price, image, info, promo, rating) = createRefs()

    // The card is 208dp high when fit is set and 254dp otherwise, and its width wraps the picture.
    // Every overlay below is placed relative to this card's reference.
    Card(
        modifier = Modifier
            .wrapContentWidth()
            .height(if (fit) 208.dp else 254.dp)
            .constrainAs(image, ImageConstraints),
        shape = Shape.roundedCard,
        elevation = 0.dp,
        backgroundColor = Color.White
    ) {
        // With no imageUrl the card stays white and empty but keeps its height, so the overlays
        // still have an anchor.
        wine.imageUrl?.let {
            Image(
                modifier = Modifier.fillMaxHeight(),
                contentScale = ContentScale.Crop,
                painter = it.toAsyncImagePainter,
                contentDescription = null
            )
        }
    }

    // The band fills the parent's width and sits on the card's bottom edge.
    wine.promoText?.let {
        PromoBand(
            modifier = Modifier.fillMaxWidth().constrainAs(promo, remember(image) { PromoTextConstraints(image) }),
            text = it
        )
    }

    // The badge is 55dp high and sits 5dp below the card's top and 3dp in from its start.
    wine.promoValue?.let {
        PromoBadge(
            modifier = Modifier
                .height(55.dp)
                .constrainAs(price, remember(image) { PromoValueConstraints(image) })
                .clickable(onClick = PromoValueClick),
            value = it
        )
    }

    // The bubble shows only when reviews and rating are both present and above zero. For example,
    // 12 reviews with a rating of 0 shows nothing. Reviews is passed on as an Int and rating as a
    // Float.
    if(wine.reviews != null && wine.reviews!! > 0 && wine.rating != null && wine.rating!! > 0) {
        RatingSemiBubble(
            modifier = Modifier.constrainAs(info, remember(image) { ReviewConstraints(image) }),
            review = wine.reviews?.toInt() ?: 0,
            note = wine.rating?.toFloat() ?: 0f
        )
    }

    // The heart is 56dp wide. It sits 6dp below the rating bubble's bottom and 2dp in from the
    // card's end.
    if (wine.teamChoice) {
        Image(
            modifier = Modifier
                .width(56.dp)
                .wrapContentHeight()
                .constrainAs(rating, remember(info, image) { TeamChoiceConstraints(info, image) }),
            painter = painterResource(R.drawable.ic_heart_team),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }
}
