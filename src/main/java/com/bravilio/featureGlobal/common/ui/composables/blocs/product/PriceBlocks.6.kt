package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.featureGlobal.common.ui.composables.blocs.cart.ShippingType
import com.bravilio.models.scan.DeliveryType
import com.bravilio.models.scan.SaleShippingType
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.makeTextStyles
import kotlin.text.isNullOrBlank

// This file holds part of the price block composables: the shipping selector,
// the shipping delivery list and a single delivery line.
@Composable
fun ShippingSelector(
    modifier: Modifier = Modifier,
    shippingType: SaleShippingType,
    isSelected: Boolean = false,
) {
    Row(
        modifier = modifier.wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon only marks selection, so it has no content description.
        val radioPict = if (isSelected) painterResource(R.drawable.ic_radio_button_selected)
        else painterResource(R.drawable.ic_radio_button_unselected)
        Image(
            painter = radioPict,
            contentDescription = null,
            modifier = Modifier.height(16.dp).width(16.dp),
            contentScale = ContentScale.FillHeight,
        )

        // The weight lets the shipping type fill the width left after the 16dp radio icon and its
        // start padding.
        ShippingType(
            modifier = Modifier
                .padding(start = Dimension.margin15)
                .weight(1f),
            shippingType = shippingType
        )
    }
}

@Composable
fun ShippingDelivery(
    modifier: Modifier = Modifier,
    deliveryTypes: List<DeliveryType>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider is drawn even when no delivery entry passes the filter below.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.grayThree,
            thickness = .5.dp
        )
        Column(
            modifier = Modifier.padding(Dimension.margin15),
            verticalArrangement = Arrangement.spacedBy(Dimension.margin5),
            horizontalAlignment = Alignment.Start,
        ) {
            deliveryTypes.forEach {
                // Entries whose type, price text or date is null or blank are skipped entirely, so
                // no line is ever shown with a missing part. The !! calls rely on this check.
                if (!it.type.isNullOrBlank() && !it.priceText.isNullOrBlank() && !it.date.isNullOrBlank()) {
                    ShippingDeliveryItem(it.type!!, it.priceText!!, it.date!!)
                }
            }
        }
    }
}


@Composable
fun ShippingDeliveryItem(firstText: String, secondText: String, thirdText: String) {
    // The three parts are joined with single spaces, and each part is paired with its own style:
    // the type dark, the price bold blue, the date gray. For example, "Express", "9,90 €" and
    // "tomorrow" give "Express 9,90 € tomorrow".
    Text(
        text = makeTextStyles(
            "$firstText $secondText $thirdText",
            listOf(
                Pair(
                    firstText,
                    Typography.regular13Dark
                ),
                Pair(
                    secondText,
                    Typography.bold13Blue
                ),
                Pair(
                    thirdText,
                    Typography.regular13GrayOne
                )
            )
        ),
        textAlign = TextAlign.Justify
    )
}
