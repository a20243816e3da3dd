package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.LabelGroup
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.PriceBlock
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.ProductDisponibility
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.QuantityActions
import com.bravilio.models.local.scan.ProductInfoCard
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension

// Draws a wine's price block with its quantity controls, rating and shipping lines,
// or the merchant's availability when no price is known.

@Composable
fun WinePrice(
isFitCard: Boolean,
infoCard: ProductInfoCard? = null,
merchantName: String?,
rating: Float?,
onEditQuantity: ((quantity: Int, onSuccess: (() -> Unit)?) -> Unit)?,
onInfoClick: (() -> Unit)?,
) {
    // A null infoCard makes both values null, which leads to the availability branch.
    val priceInfo = infoCard?.priceInfo
    val info = infoCard?.cartInfo

    Divider(
        modifier = Modifier
            .fillMaxWidth(),
        color = Color.grayThree,
        thickness = 0.5.dp
    )
    // Fit cards get a fixed 125dp height. Other cards use the intrinsic minimum height, so the
    // fillMaxHeight children below get a bounded height.
    Column(
        modifier = Modifier
            .then(if (isFitCard) Modifier.height(125.dp) else Modifier.height(IntrinsicSize.Min))
            .padding(horizontal = Dimension.margin15)
            .padding(bottom = Dimension.margin15)
    ) {

        // A price of 0.0 counts as no price, so such wines show merchant availability instead. If
        // the merchant name is also null or blank, only the divider and an empty padded column are
        // drawn.
        if (priceInfo?.price != null && priceInfo.price != 0.0) {

            LabelGroup(cartInfo = priceInfo)
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    PriceBlock(
                        modifier = Modifier
                            .fillMaxHeight(),
                        infos = priceInfo,
                        onClick = { onInfoClick?.invoke() }
                    )
                }
                // Fit cards show only the price block, with no rating, quantity or shipping
                // column.
                if (!isFitCard) {
                    Column(
                        modifier = Modifier
                            .wrapContentWidth()
                            .fillMaxHeight()
                            .padding(top = Dimension.margin5),
                        horizontalAlignment = Alignment.End
                    ) {

                        if (rating != null) {
                            WineRatingBloc(
                                Modifier,
                                rating,
                                49
                            )
                        }


                        // This spacer and the one after the quantity controls split the spare
                        // height equally. That keeps the controls midway between the rating and
                        // the shipping line.
                        Spacer(modifier = Modifier.weight(1f))

                        if (info != null && onEditQuantity != null) {
                            // With quantity 3, minus sends 2 and plus sends 4. A null quantity
                            // shows 0, and both buttons then send 0. The onSuccess callback is
                            // always null here.
                            QuantityActions(
                                modifier = Modifier
                                    .wrapContentWidth(),
                                quantity = info.quantity ?: 0,
                                onMinus = { onEditQuantity.invoke((info.quantity?.minus(1) ?: 0), null) },
                                onPlus = { onEditQuantity.invoke((info.quantity?.plus(1) ?: 0), null) }
                            )
                        }

                        Spacer(modifier = Modifier.weight(1f))

                        priceInfo.shippingType?.let {
                            WineShippingBloc(
                                Modifier.padding(top = 3.dp),
                                it,
                            )
                        }
                    }
                }
            }
        }
        else if(!merchantName.isNullOrBlank()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                ProductDisponibility(merchantName = merchantName)
            }
        }
    }
}
