/*
 * Compose UI that shows one shipping option. ShippingChoose draws the shipping type in a row and
 * then calls ShippingDetails with no address. ShippingDetails picks a single address line: the
 * profile address first, then the shop address, then the type's pickup text. It then adds the
 * delivery delay if there is one. ShippingDetailsFormItem puts a full-width button after the same
 * details. ShippingAddress and ShippingDelay are plain Text wrappers whose gray default styles are
 * replaced with blue ones here.
 */
package com.bravilio.featureGlobal.purchase.ui.delivery.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.reach5.identity.sdk.core.models.ProfileAddress
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.ui.composables.blocs.cart.ShippingType
import com.bravilio.manager.fullContactDetails
import com.bravilio.models.scan.SaleShippingType
import com.bravilio.ui.composables.global.SecondaryButton
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

/**
 * No address or shopAddress is passed, so only the pickup and delivery strings of shippingType can
 * appear under the type row.
 */
@Composable
fun ShippingChoose(
    modifier: Modifier,
    shippingType: SaleShippingType
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // As the row's only weighted child, ShippingType takes the width left in the row.
            ShippingType(
                modifier = Modifier.weight(1f),
                shippingType = shippingType
            )
        }

        /**
         * Shown selected shipping type details
         */
        ShippingDetails(
            shippingType = shippingType
        )
    }
}

/**
 * Display address and delay of a shipping option
 */
@Composable
fun ShippingDetails(
    shippingType: SaleShippingType,
    address: ProfileAddress? = null,
    shopAddress: ShopAddress? = null
) {
    // If both addresses are given, only the profile address is shown and the shop address is
    // ignored.
    if (address != null) {
        ShippingAddress(
            address = address.fullContactDetails(),
            style = Typography.bold13Blue
        )
    } else if (shopAddress != null) {
        ShippingAddress(
            address = shopAddress.getFullAddress(),
            style = Typography.bold13Blue
        )
    } else {
        // A null or blank pickup such as "  " means no address line is drawn at all.
        shippingType.pickup?.takeIf { it.isNotBlank() }?.let {
            ShippingAddress(
                address = it,
                style = Typography.bold13Blue
            )
        }
    }

    // The delay is checked apart from the address branch, so it can show alone, still with its top
    // margin.
    shippingType.delivery?.takeIf { it.isNotBlank() }?.let {
        ShippingDelay(
            modifier = Modifier.padding(
                top = Dimension.margin5
            ),
            delay = it,
            style = Typography.regular13Blue
        )
    }
}

/**
 * Display shipping option details followed by an action button
 */
@Composable
fun ShippingDetailsFormItem(
    shippingType: SaleShippingType,
    address: ProfileAddress? = null,
    shopAddress: ShopAddress? = null,
    buttonText: String,
    action: () -> Unit
) {
    // There is no container here, so the caller's layout decides how the details and the button
    // are placed.
    ShippingDetails(
        shippingType = shippingType,
        address = address,
        shopAddress = shopAddress
    )

    SecondaryButton(
        modifier = Modifier
            .padding(
                top = Dimension.margin15
            )
            .fillMaxWidth(),
        text = buttonText,
        action = { action() }
    )
}

/**
 * Display a shipping address
 *
 * @param modifier                  to apply
 * @param address                   of the shipping option
 * @param style                     to apply on main text
 */
@Composable
fun ShippingAddress(
    modifier: Modifier = Modifier,
    address: String,
    style: TextStyle = Typography.bold13GrayOne
) {
    // Callers in this file always pass an explicit blue style.
    Text(
        modifier = modifier,
        text = address,
        style = style
    )
}

/**
 * Display a shipping delay
 *
 * @param modifier                  to apply
 * @param delay                     of the shipping option
 * @param style                     to apply on main text
 */
@Composable
fun ShippingDelay(
    modifier: Modifier = Modifier,
    delay: String,
    style: TextStyle = Typography.regular13GrayOne
) {
    Text(
        modifier = modifier,
        text = delay,
        style = style
    )
}
