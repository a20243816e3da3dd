/*
 * Shows a cart warning as a rounded, shadowed card holding one row: an optional small icon from
 * the image URL, then the message text. Each part appears only when its data is present, so an
 * Infos with neither still draws an empty padded card.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bravilio.models.Infos
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.parseColor
import com.bravilio.utils.toAsyncImagePainter

@Composable
fun CartFidcardWarning(
    modifier: Modifier,
    infos: Infos
) {
    // The shadow uses the card's own shape, so its outline follows the rounded corners, and it
    // comes after the horizontal padding, so it sits inside that margin.
    Card(
        modifier = modifier
            .padding(horizontal = Dimension.margin15)
            .fillMaxWidth()
            .shadow(
                elevation = 10.dp,
                shape = Shape.roundedCard,
            ),
        shape = Shape.roundedCard
    ) {
        Row(
            modifier = Modifier
                .padding(Dimension.margin15)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No icon is drawn when the URL or the painter built from it is null.
            infos.imageUrl?.toAsyncImagePainter?.let { painter ->
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(34.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
            // Null, empty or whitespace-only text is skipped. The color string goes through
            // parseColor, the full Compose Color name keeps it apart from the app's style Color,
            // and a missing color falls back to dark.
            infos.text.takeIf { !it.isNullOrBlank() }?.let { title ->
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = Dimension.margin10),
                    style = Typography.regular13.merge(
                        color = infos.color
                            ?.let { color -> androidx.compose.ui.graphics.Color(parseColor(color)) }
                            ?: Color.dark
                    )
                )
            }
        }
    }
}
