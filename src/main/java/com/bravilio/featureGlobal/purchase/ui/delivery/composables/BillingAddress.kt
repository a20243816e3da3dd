/*
 * Shows the billing address in Compose as a label, one line holding the profile's name and full
 * address, a divider and an edit button. The edit button stores BILLING as the form address type
 * in the activity's cart view model, then opens the address screen through Navigator.
 */
package com.bravilio.featureGlobal.purchase.ui.delivery.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.purchase.ui.delivery.PackagesActivity
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.manager.fullAddress
import com.bravilio.manager.fullName
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

@Composable
fun BillingAddress(activity: PackagesActivity, address: ProfileAddress) {
    val context = LocalContext.current

    Text(text = context.getString(R.string.address_billing), modifier = Modifier, style = Typography.regular15Dark)

    // Name and address are joined by a comma and a space, so "A B" and "1 Road" render as "A B, 1
    // Road".
    Text(
        text = address.fullName() + ", " + address.fullAddress(),
        modifier = Modifier,
        style = Typography.bold13Blue
    )

    Divider(
        Modifier
            .fillMaxWidth()
            .padding(vertical = Dimension.margin15),
        color = Color.grayThree,
        thickness = .5.dp
    )

    // The type is set before navigating, so the view model already holds BILLING when
    // Navigator.openAddresses runs.
    EditAddressButton(context.getString(R.string.address_edit_billing), action = {
        activity.cartViewModel.formAddressType = CartViewModel.FormAddressType.BILLING
        Navigator.openAddresses(activity)
    })
}
