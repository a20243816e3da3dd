package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.ui.composables.global.PrimaryButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

@Composable
fun ProductDisponibility(
    disponibilityText: String? = null,
    onClickDisponibility: () -> Unit = { },
){
    disponibilityText?.let {
        // Null or blank text renders nothing, not even the label.
        if(it.isNotBlank()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Produit disponible en rayon dans votre magasin :",
                    style = Typography.regular13GrayOne
                )
                Text(
                    it,
                    style = Typography.bold13Blue,
                    modifier = Modifier.padding(top = Dimension.margin5),
                )
            }
        }
    }
}

@Composable
 fun AddBasketActions(
     modifier: Modifier = Modifier.padding(horizontal = 15.dp),
    textButton: String = "Ajouter au panier",
    isLocked: Boolean = false,
    numberProductAdded: Int = 1,
    onEditQuantity: (Int) -> Unit = {},
    oneChoice : Boolean = true,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The quantity selector appears only when oneChoice is true; otherwise the button takes
        // the whole row.
        if (oneChoice){
            // onEditQuantity receives a delta of -1 or +1, not the new quantity, so the caller
            // must apply it to its own count.
            QuantityActions(quantity = numberProductAdded,
                            minQuantity = 1,
                            onMinus = { onEditQuantity(-1) },
                            onPlus = { onEditQuantity(1) })
        }
        // weight(1f) makes the button fill whatever width is left beside the quantity selector.
        PrimaryButton(
            modifier = Modifier.weight(1f),
            titleButton = textButton,
            optionalContent = {
                if (isLocked) {
                    // The padlock is decorative, so it has no content description, and it is
                    // tinted orange. isLocked adds only this icon and does not block onClick.
                    Image(
                        painter = painterResource(R.drawable.ic_padlock),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = Dimension.margin5)
                            .width(20.dp)
                            .wrapContentHeight(),
                        /**changer la couleur de l'image**/
                        colorFilter = ColorFilter.tint(Color.orangeLight),
                        contentScale = ContentScale.Fit,

                        )
                }
            },
            onClickButton = {
                onClick()
            }
        )
    }
}
