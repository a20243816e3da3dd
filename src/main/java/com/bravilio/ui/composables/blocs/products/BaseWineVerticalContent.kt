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
import androidx.compose.runtime.Composer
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

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class BaseWineVerticalContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val wine: Infos,
    private val fit: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        p2: Int
    ) {
        // When the change flags report nothing new and the composer may skip, the previous output
        // is kept and none of the layout below runs.
        if ((p2 and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The hash is read before reset() so the value after the children are declared can be
            // compared with it.
            val helpersHashCode = scope.helpersHashCode
            // Clears the scope before createRefs(), so the refs created below start fresh on each
            // pass.
            scope.reset()
            with(scope) {
                // Refs are matched by position, not name: price holds the promo badge, info the
                // rating bubble and rating the team-choice image.
                val (price, image, info, promo, rating) = createRefs()

                // The image card is the anchor the other elements are constrained to.
                Card(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(if (fit) 208.dp else 254.dp)
                        .constrainAs(image, ImageConstraints),
                    shape = Shape.roundedCard,
                    elevation = 0.dp,
                    backgroundColor = Color.White
                ) {
                    // With no URL the card is left empty and keeps its size.
                    wine.imageUrl?.let {
                        Image(
                            modifier = Modifier.fillMaxHeight(),
                            contentScale = ContentScale.Crop,
                            painter = it.toAsyncImagePainter,
                            contentDescription = null
                        )
                    }
                }

                // Neither the band nor the badge below is drawn when its text is null.
                wine.promoText?.let {
                    PromoBand(
                        modifier = Modifier.fillMaxWidth().constrainAs(promo, remember(image) { PromoTextConstraints(image) }),
                        text = it
                    )
                }

                wine.promoValue?.let {
                    PromoBadge(
                        modifier = Modifier
                            .height(55.dp)
                            .constrainAs(price, remember(image) { PromoValueConstraints(image) })
                            .clickable(onClick = PromoValueClick),
                        text = it
                    )
                }

                // Shown only when reviews and rating are both non-null and above zero, so the 0
                // fallbacks below are never used.
                if(wine.reviews != null && wine.reviews!! > 0 && wine.rating != null && wine.rating!! > 0) {
                    RatingSemiBubble(
                        modifier = Modifier.constrainAs(info, remember(image) { ReviewConstraints(image) }),
                        reviews = wine.reviews?.toInt() ?: 0,
                        rating = wine.rating?.toFloat() ?: 0f
                    )
                }

                // Placed below the info ref, the rating bubble's slot.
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
            // let the layout re-measure when its constraint helpers changed
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
