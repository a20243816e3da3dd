/*
 * Renders one saved delivery address as a shadowed card with a radio-style marker and three text
 * lines: full name, street part and locality part. Each line falls back to an empty string when
 * its formatter returns null. When the card is selected, it also shows two full-width buttons. One
 * runs the caller's choose callback. The other stores the address and its position in the
 * activity's cart view model, then opens the address form. The caller owns the selection state and
 * the choose action; the card keeps no state of its own.
 */
package com.bravilio.featureGlobal.purchase.ui.delivery.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.bravilio.R
import com.bravilio.featureGlobal.purchase.ui.delivery.AddressesActivity
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.manager.addressToString
import com.bravilio.manager.fullName
import com.bravilio.manager.localityPartAddress
import com.bravilio.ui.composables.global.PrimaryButton
import com.bravilio.ui.composables.global.SecondaryButton
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

/**
 * isSelected defaults to false, so unless the caller flags it, an item shows only its marker and
 * text; position is handed to the view model along with the address when editing starts.
 */
@Composable
fun AddressItem(
    modifier: Modifier,
    activity: AddressesActivity,
    position: Int,
    address: ProfileAddress,
    isSelected: Boolean = false,
    actionChoose: () -> Unit
) {
    // Read once here so both button labels below can be resolved from string resources.
    val context = LocalContext.current
    Card(
        modifier = modifier
            .padding(horizontal = Dimension.margin15)
            .fillMaxWidth()
            .shadow(
                elevation = 10.dp,
                shape = Shape.roundedCard
            ),
        shape = Shape.roundedCard
    ) {
        Column(
            modifier = Modifier.padding(Dimension.margin15),
            verticalArrangement = Arrangement.spacedBy(Dimension.margin10),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The drawable switches with isSelected; with a null contentDescription the marker
                // carries no spoken label of its own.
                Image(painter =
                    if (isSelected)
                        painterResource(id = R.drawable.ic_radio_button_selected)
                    else
                        painterResource(id = R.drawable.ic_radio_button_unselected)
                , contentDescription = null,
                    modifier = Modifier
                        .height(16.dp)
                        .width(16.dp),
                    contentScale = ContentScale.FillHeight)
                // weight(1f) gives the text column all the width left after the 16 dp marker, so
                // long lines wrap inside the card.
                Column(
                    modifier = Modifier
                        .padding(start = Dimension.margin15)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(text = address.fullName() ?: "", style = Typography.bold15Dark)
                    Text(text = address.addressToString() ?: "", style = Typography.regular15Dark)
                    Text(text =address.localityPartAddress() ?: "", style = Typography.regular15Dark)
                }
            }
            // Unselected cards render no buttons, so the caller must mark this item selected
            // before it can be chosen or edited.
            if (isSelected) {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = context.getString(com.bravilio.featureGlobal.R.string.address_choose_it),
                    action = actionChoose
                )
                // The address and position are recorded on the view model before navigation, so
                // they are in place by the time the form screen is launched.
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = context.getString(com.bravilio.featureGlobal.R.string.address_edit_it),
                    action = {
                        activity.cartViewModel.setCurrentAddressEdited(position, address)
                        Navigator.openFormAddress(activity)
                    }
                )
            }
        }
    }
}
