/*
 * Renders one merchant's package on the delivery step: a "sold by" header, a numbered tab, then a
 * bordered box listing the cart items above an options card. PackageMerchantItem stacks these
 * pieces from top to bottom. PackageContent turns each CartItem into a wine card and hands the
 * package's Package options to PackageOptionsType. The options card shows the shipping choice and
 * a divider only when shipping is set, followed by a button whose style depends on that same
 * field. Clicking the button records the package on the activity's cartViewModel and then opens
 * the delivery options form.
 */
package com.bravilio.featureGlobal.purchase.ui.delivery.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.common.ui.composables.wine.WineOneCard
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.models.payment.CartItem
import com.bravilio.models.payment.MerchantPackage
import com.bravilio.models.payment.Package
import com.bravilio.models.scan.SaleShippingType
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.composables.global.DisableButton
import com.bravilio.ui.composables.global.PrimaryButton
import com.bravilio.ui.composables.global.SecondaryButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography
import com.bravilio.utils.makeTextStyle

/**
 * The index is shown exactly as passed, so the caller decides whether numbering starts at 0 or 1.
 */
@Composable
fun PackageMerchantItem(
    modifier: Modifier,
    activity: BlocsActivity,
    merchantPackage: MerchantPackage,
    index: Int
) {
    Column(
        modifier = modifier.padding(Dimension.margin15),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PackageSendByHeader(merchantName = merchantPackage.merchantName)
        PackageNumberTitle(index = index)
        PackageContent(
            activity = activity,
            merchantPackage = merchantPackage
        )
    }
}

@Composable
fun PackageSendByHeader(
    modifier: Modifier = Modifier,
    merchantName: String
) {
    // The sale_by pattern receives the merchant name through format. makeTextStyle is then given
    // that name and bold15Blue, drawn over regular15Blue as the base style.
    val saleBy = LocalContext.current.getString(R.string.sale_by)
    Text(
        text = saleBy.format(merchantName).makeTextStyle(merchantName, Typography.bold15Blue),
        modifier = modifier,
        style = Typography.regular15Blue
    )
}

@Composable
fun PackageNumberTitle(index: Int) {
    // The border and background use the same blue, so the border blends in, and zero elevation
    // keeps the tab flat against the box drawn below it.
    Card(
        modifier = Modifier
            .padding(top = Dimension.margin15)
            .border(
                width = 1.dp,
                color = Color.blue,
                shape = Shape.rounded10Top
            ),
        shape = Shape.rounded10Top,
        backgroundColor = Color.blue,
        elevation = 0.dp
    ) {
        // The index is turned into a string before format, so the package_number pattern needs a
        // string placeholder; a %d placeholder would throw IllegalFormatConversionException at
        // runtime.
        Text(
            text = LocalContext.current.getString(R.string.package_number).format(index.toString()),
            modifier = Modifier.padding(horizontal = Dimension.margin10, vertical = Dimension.margin5),
            style = Typography.regular15White
        )
    }
}

@Composable
fun PackageContent(
    activity: BlocsActivity,
    merchantPackage: MerchantPackage
) {
    // The border is drawn first, then clip cuts the children to the same shape, and the padding
    // applied after the clip insets the content inside that outline.
    Box(
        modifier = Modifier
            .border(
                width = 2.dp,
                color = Color.blue,
                shape = Shape.rounded10ExceptTopStart
            )
            .clip(Shape.rounded10ExceptTopStart)
            .padding(Dimension.margin10),
        contentAlignment = Alignment.TopStart
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(Dimension.margin10)) {
            // Items render in list order with a 10 dp gap between them; an empty packages list
            // leaves only the options card.
            for (item in merchantPackage.packages) {
                PackageCartItem(item = item)
            }
            PackageOptionsType(
                modifier = Modifier,
                activity = activity,
                packageOptions = merchantPackage.packageOptions
            )
        }
    }
}

@Composable
fun PackageCartItem(item: CartItem) {
    WineOneCard(
        infoCard = item.toInfo().infoCard.copy(
            cartInfo = item.getCartInfo()
        )
    )
}

@Composable
fun PackageOptionsType(
    modifier: Modifier,
    activity: BlocsActivity,
    packageOptions: Package
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 10.dp,
                shape = Shape.roundedCard,
                clip = false
            ),
        shape = Shape.roundedCard
    ) {
        val p = packageOptions
        Column(
            modifier = Modifier.padding(Dimension.margin15),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When shipping is null, both the shipping choice and the divider below are skipped,
            // so the button sits directly under the card's padding.
            p.shipping?.let {
                PackageClickAndCollect(
                    modifier = Modifier,
                    shippingType = p.shipping!!
                )
            }
            p.shipping?.let {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Dimension.margin15),
                    color = Color.grayThree,
                    thickness = 0.5.dp
                )
            }
            // The whole Package is passed on rather than only its button, because the button both
            // checks shipping and stores the package when clicked.
            PackageDeliveryButton(activity = activity, packageOptions = p)
        }
    }
}

@Composable
fun PackageDeliveryButton(
    activity: BlocsActivity,
    packageOptions: Package
) {
    // A disabled button returns early with no click action, so the shipping-based choice below is
    // never reached.
    if (packageOptions.button.enabled.not()) {
        DisableButton(
            modifier = Modifier.fillMaxWidth(),
            text = packageOptions.button.label
        )
        return
    }

    // Both branches show the same label and run the same action; only the look differs, secondary
    // when shipping exists and primary when it is null.
    packageOptions.shipping?.let {
        EditAddressButton(packageOptions.button.label) {
            openFormDeliveryOptions(
                packageOptions = packageOptions,
                activity = activity
            )
        }
    } ?: run {
        AddAddressButton(packageOptions.button.label) {
            openFormDeliveryOptions(
                packageOptions = packageOptions,
                activity = activity
            )
        }
    }
}

fun openFormDeliveryOptions(
    packageOptions: Package,
    activity: BlocsActivity
) {
    // The package is stored before navigation, so the value is already set when the form screen is
    // opened.
    activity.cartViewModel.currentPackageEdited = packageOptions
    // The cast throws ClassCastException if the BlocsActivity passed in is not also an
    // AbstractActivity.
    Navigator.openFormPackagesOptions(activity as AbstractActivity)
}

@Composable
fun PackageClickAndCollect(
    modifier: Modifier,
    shippingType: SaleShippingType
) {
    // Delegates entirely to ShippingChoose with a fresh Modifier.
    ShippingChoose(modifier = Modifier, shippingType = shippingType)
}

@Composable
fun EditAddressButton(
    text: String,
    action: () -> Unit
) {
    // Full-width button; the action is wrapped in a new lambda that calls the caller's action.
    SecondaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        action = { action() }
    )
}

@Composable
fun AddAddressButton(
    text: String,
    action: () -> Unit
) {
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        action = { action() }
    )
}
