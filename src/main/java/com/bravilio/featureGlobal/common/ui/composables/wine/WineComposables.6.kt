package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bravilio.featureGlobal.R
import com.bravilio.models.local.scan.ProductInfoCard
import com.bravilio.models.local.scan.ProductResumeInfo
import com.bravilio.models.scan.ShippingType
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

/**
 * Shows both shipping labels, right-aligned and always visible. Only the colour shows whether each
 * option is offered.
 */
@Composable
fun WineShippingBloc(
    modifier: Modifier = Modifier,
    shippingType: ShippingType
) {
    val context = LocalContext.current

    val boldStyle = Typography.bold13GrayThree
    val selectedDeliveryType = Typography.bold13Primary
    val selectedPickUpType = Typography.bold13Success

    val delivery = shippingType.delivery
    val shopPickup = shippingType.shopPickup

    // The two flags are styled independently, so both labels can be highlighted at once, or
    // neither.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = context.getString(R.string.shipping_type_delivery),
            style = if (delivery) {
                selectedDeliveryType
            } else {
                boldStyle
            }
        )

        Text(
            text = context.getString(R.string.shipping_type_shop_pickup),
            style = if (shopPickup) {
                selectedPickUpType
            } else {
                boldStyle
            }
        )
    }
}


/**
 * Shows a wine's image beside its text. The text takes whatever width the image leaves; with no
 * infoCard, productResumeInfo is null and is passed on as null.
 */
@Composable
fun WineDescriptionBloc(
    modifier: Modifier = Modifier,
    infoCard: ProductInfoCard? = null,
    rating: Float? = null,
    isCard: Boolean = false, // card UI
    isFitCard: Boolean = false, // fit card size
    imageUrls: List<String>? = null,
    onEdit: (() -> Unit)? = null,
    onImageClick: (() -> Unit)? = null
) {
    // Cards use the tighter 10 margin between image and text, full-size layouts 15.
    val guideLineMargin = if (isCard) Dimension.margin10 else Dimension.margin15
    val productResumeInfo = infoCard?.resumeInfo

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // image
        WineImageText(
            modifier = Modifier.wrapContentWidth(),
            info = productResumeInfo,
            isCard,
            isFitCard,
            imageUrls,
            onImageClick
        )

        // text, or an editable placeholder when the wine is unrecognized
        if (onEdit == null) {
            WineInfoText(
                modifier = Modifier
                    .padding(start = guideLineMargin)
                    .weight(1f),
                info = productResumeInfo,
                isCard,
                rating
            )
        } else {
            // A non-null onEdit always shows this placeholder instead of the wine text, ignoring
            // rating, and the whole remaining area becomes the tap target for editing.
            WineUnrecognized(
                modifier = Modifier
                    .padding(start = guideLineMargin)
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(onClick = onEdit)
            )
        }
    }
}
