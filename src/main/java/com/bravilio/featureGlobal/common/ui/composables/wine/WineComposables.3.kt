package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.R
import com.bravilio.models.local.scan.ProductInfoCard
import com.bravilio.ui.style.Color

@Composable
fun WineActions(
    modifier: Modifier = Modifier,
    infoCard: ProductInfoCard? = null,
    onFavoriteClick: (() -> Unit)? = null,
    onEditQuantity: ((Int, (() -> Unit)?) -> Unit)? = null,
    openMore: (() -> Unit)? = null,
) {
    // With a null infoCard, only the "more" icon can appear.
    val tastingInfo = infoCard?.tastingInfo
    val cartInfo = infoCard?.cartInfo
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null isFavorite hides the heart entirely rather than showing the empty one; the heart
        // also needs onFavoriteClick to be set.
        tastingInfo?.isFavorite?.let { isFavorite ->
            onFavoriteClick?.let {
                Image(
                    painter =
                        if (isFavorite) painterResource(R.drawable.ic_full_heart)
                        else painterResource(R.drawable.ic_empty_heart),
                    contentDescription = null,
                    modifier =
                        Modifier.size(16.dp).clickable {
                            onFavoriteClick.invoke()
                        },
                    contentScale = ContentScale.Fit,
                )
            }
        }
        // The remove icon needs both cart info and onEditQuantity; without either it is not drawn.
        cartInfo?.let {
            onEditQuantity?.let {
                Image(
                    painter = painterResource(com.bravilio.R.drawable.ic_action_remove),
                    contentDescription = null,
                    modifier =
                        Modifier.size(24.dp).clickable {
                            // Passes quantity 0 with no completion callback, so tapping this icon
                            // always requests a zero quantity and never sets a follow-up action.
                            onEditQuantity.invoke(0, null)
                        },
                )
            }
        }
        // Shown whenever openMore is set, regardless of infoCard.
        openMore?.let {
            Image(
                painter = painterResource(com.bravilio.R.drawable.ic_more),
                contentDescription = null,
                modifier = Modifier.size(16.dp).clickable {
                    openMore.invoke()
                },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Color.Primary),
            )
        }
    }
}
