/*
 * Compose blocks for a purchase summary: a total row with a two-line label, a link that toggles
 * details, and label-and-price rows for subtotal, amount and delivery. CartTotalAll and
 * PackagesTotalAll differ only in the withDelivery flag they pass to PurchaseTotalAll, while the
 * three single-line rows all delegate to TextAndPrice. Labels are read from string resources
 * through the current Context, and prices are drawn by PricePart. The details toggle keeps no
 * state of its own, so the caller owns the show flag.
 */
package com.bravilio.featureGlobal.purchase.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.PricePart
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.noRippleClickable

@Composable
fun CartTotalAll(price: Double) {

    // Passing false selects the cart_total_without_delivery caption in PurchaseTotalAll.
    PurchaseTotalAll(price = price, withDelivery = false)
}

@Composable
fun PackagesTotalAll(price: Double) {

    PurchaseTotalAll(price = price, withDelivery =true)
}

@Composable
fun PurchaseTotalAll(price: Double, withDelivery: Boolean =false) {
    val context = LocalContext.current
    Row(
        Modifier
            .padding(horizontal = 0.dp, vertical = Dimension.margin10)
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label column all width left over after PricePart, which pushes the
        // price to the end of the row.
        Column(Modifier.weight(1f)) {
            Text(
                text = context.getString(R.string.cart_total_with_TVA),
                style = Typography.regular18Dark
            )
            // The second line depends only on withDelivery: true shows cart_total_with_delivery,
            // false shows cart_total_without_delivery.
            Text(
                text =  if (withDelivery) context.getString(
                    R.string.cart_total_with_delivery
                    ) else context.getString(
                    R.string.cart_total_without_delivery
                ),
                style = Typography.regular11GrayOne
            )
        }
        PricePart(modifier = Modifier, price = price)
    }
}


@Composable
fun CartShowHideDetails(show: Boolean = false,
                        onClick: () -> Unit) {
    val context = LocalContext.current
    // The label names the action the tap would perform, so show = true displays the hide-details
    // text.
    val text = if (show) context.getString(R.string.cart_total_hide_details)
    else context.getString(R.string.cart_total_show_details)
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = Dimension.margin15)
            .noRippleClickable {
                // The label only changes if the caller flips its show value inside onClick and
                // recomposes with it.
                onClick()
            },
        style = Typography.underline(Typography.bold15Primary)
    )
}

@Composable
fun CartTotalWithoutAmount(subtotal: Double) {
    val context = LocalContext.current
    TextAndPrice(text = context.getString(R.string.cart_total_subtotal),
        price = subtotal)
}

@Composable
fun CartTotalAmount(amount: Double) {
    val context = LocalContext.current
    TextAndPrice(text = context.getString(R.string.cart_total_amount),
        price = amount)
}

@Composable
fun CartTotalDelivery(totalDelivery: Double) {
    val context = LocalContext.current
    TextAndPrice(text = context.getString(R.string.cart_total_delivery),
        price = totalDelivery)
}

@Composable
fun TextAndPrice(text: String, price: Double) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ){
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = Typography.regular15Dark
        )
        // Sizes are fixed here (integer 37, decimal 17, symbol 13), whereas PurchaseTotalAll calls
        // PricePart without these arguments.
        PricePart(modifier = Modifier.wrapContentSize(),
            price = price,
            integerSize = 37,
            decimalSize = 17,
            symbolSize = 13)
    }
}
