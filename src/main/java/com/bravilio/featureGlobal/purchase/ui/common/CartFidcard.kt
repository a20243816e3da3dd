/*
 * Loyalty card bloc of the cart: a rounded card holding a row with an optional picture on the left
 * and a column of up to two texts. Each part is drawn only when the Infos item has a value for it,
 * so a bloc with nothing set shows an empty padded card.
 */
package com.bravilio.featureGlobal.purchase.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bravilio.models.Infos
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.toAsyncImagePainter

/**
 * Cart bloc of the shop's loyalty card: its picture, a title and a text, each left out when the
 * CMS gives none.
 */
@Composable
fun CartFidcard(
    modifier: Modifier,
    blocItem: Infos,
) {
    Card(
        modifier = modifier
            .padding(horizontal = Dimension.margin15)
            .fillMaxWidth(),
        shape = Shape.roundedCard,
        elevation = 4.dp,
    ) {
        // The 10 dp gap only appears between children that are drawn, so without a picture the
        // text column starts right at the 15 dp padding.
        Row(
            modifier = Modifier.padding(Dimension.margin15),
            horizontalArrangement = Arrangement.spacedBy(Dimension.margin10),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 56 by 36 size serves both as the size passed to toAsyncImagePainter and as the
            // displayed size, and Fit keeps the whole picture inside it.
            blocItem.imageUrl?.let { url ->
                Image(painter = url.toAsyncImagePainter(56, 36), contentDescription = null, modifier = Modifier.size(56.dp, 36.dp), contentScale = ContentScale.Fit)
            }
            Column(verticalArrangement = Arrangement.spacedBy(Dimension.margin5)) {
                // A null, empty or blank title draws nothing. In the next line, subtitle is used
                // only when text is null: a text of "" is not null, so it is chosen, fails the
                // blank check, and no second line shows even if subtitle is set.
                blocItem.title.takeIf { !it.isNullOrBlank() }?.let { Text(text = it, style = Typography.bold15Dark) }
                (blocItem.text ?: blocItem.subtitle).takeIf { !it.isNullOrBlank() }?.let { Text(text = it, style = Typography.regular13Dark) }
            }
        }
    }
}
