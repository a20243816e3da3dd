/*
 * A click callback that shows the regular-price text in the activity's info dialog.
 */
package com.bravilio.featureGlobal.scan.ui

import com.bravilio.models.local.scan.ProductPriceInfo

internal class ListBlocsPriceInfoAction(
    private val priceInfo: ProductPriceInfo,
    private val activity: ProductActivity
) : () -> Unit {
    override fun invoke() {
        // Does nothing when priceRegularText is null.
        priceInfo.priceRegularText?.let { activity.showDialogInfos(it) }
    }
}
