package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.makeTextStyles
import kotlin.collections.listOf

// Composables for product price blocks: a merchant shipping line and a
// shadowed card around content.

@Composable
fun ShippingMerchant(
    activity: AbstractActivity? = null,
    merchantSaleDetails: String,
    merchant: String,
    merchantGtcUrl: String? = null
) {
    Column(
        modifier = Modifier.clickable {
            // The whole column stays clickable even when merchantGtcUrl is null; a tap then does
            // nothing.
            merchantGtcUrl?.let {
                Navigator.openWebview(activity, it)
            }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.grayThree,
            thickness = 0.5.dp
        )
        Row(
            modifier = Modifier.padding(Dimension.margin15),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The displayed string joins both values with one space. The sale details are styled
            // regular and the merchant name bold.
            Text(
                text =
                    makeTextStyles(
                        "$merchantSaleDetails $merchant",
                        listOf(Pair(merchantSaleDetails, Typography.regular15Blue), Pair(merchant, Typography.bold15Blue))
                    )
            )
        }
    }
}

@Composable
fun CardWithContent(
    content: @Composable () -> Unit
) {
    // Modifier order matters here: padding comes first so the 15dp gap sits outside the shadow.
    // Shadow clips to the rounded shape by default, so the white background added after it fills
    // only the 10dp-rounded card.
    Box(
        modifier =
        Modifier
            .padding(15.dp)
            .shadow(
                elevation = 10.dp,
                shape = RoundedCornerShape(10.dp)
            )
            .background(androidx.compose.ui.graphics.Color.White)
            .fillMaxWidth()
    ) {
        content()
    }
}
