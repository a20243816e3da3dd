/*
 * Renders a product's cart details as one row of three labelled values: vintage, capacity and
 * quantity. WineCartInfo reads localized titles from the current Context and turns nullable
 * ProductCartInfo fields into display text. It then passes each title and value pair to
 * WineCartInfoItem, which stacks a small gray title above a bold value.
 */
package com.bravilio.featureGlobal.purchase.ui.common

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material.Text
import com.bravilio.featureGlobal.R
import com.bravilio.models.local.scan.ProductCartInfo
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

@Composable
fun WineCartInfo(
    cartInfo: ProductCartInfo
) {
    val context: Context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimension.margin15, vertical = Dimension.margin5),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The elvis yields either the vintage number or a label, so toString gives text for both
        // branches; a vintage of 2015 shows "2015".
        WineCartInfoItem(
            title = context.getString(R.string.millesime),
            // A missing or non-positive vintage shows the "no vintage" label
            text = (cartInfo.vintage?.takeIf { it > 0 } ?: context.getString(R.string.no_millesime)).toString(),
        )

        // Both spacers have equal weight, so the leftover width splits into two equal gaps and the
        // last item is pushed to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        // A missing capacity label shows two dots rather than an empty value.
        WineCartInfoItem(
            title = context.getString(R.string.capacity),
            text = cartInfo.capacityLabel ?: "..",
        )

        Spacer(modifier = Modifier.weight(1f))

        // A null quantity is shown as 0.
        WineCartInfoItem(
            title = context.getString(R.string.quantity),
            text = (cartInfo.quantity ?: 0).toString(),
        )
    }
}

@Composable
fun WineCartInfoItem(
    modifier: Modifier = Modifier,
    title: String,
    text: String
) {
    // The caller's modifier styles only this column; both texts use a plain Modifier.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
    ) {
        Text(
            text = title,
            modifier = Modifier,
            style = Typography.regular13GrayOne
        )

        Text(
            text = text,
            modifier = Modifier,
            style = Typography.bold18Dark
        )
    }
}
