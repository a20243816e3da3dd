/*
 * Runs follow-up work after a scan arrives in scanState, but only when the scan has a scanId. It
 * hands the first-sale shipping type to the cart view model, logs a view-item event with the first
 * merchant's price and currency, and then starts a fetch of the details.
 */
package com.bravilio.featureGlobal.scan.ui

import androidx.compose.runtime.State
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch

import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.utils.events.EventUtils

internal suspend fun onScanLoaded(activity:ProductActivity, scanState : State<Scan?>) {
        scanState.value?.scanId?.also { scanId ->
            scanState.value?.infoCard?.priceInfo?.firstSaleShippingType?.also {
                activity.cartViewModel.setShippingType(it)
            }
            EventUtils.eventViewItem(
                activity.fromHome,
                scanState.value?.firstSale?.firstMerchant?.price,
                scanState.value?.firstSale?.firstMerchant?.priceCurrencyCode,
                scanState.value?.toEventWineData()
            )
            // The fetch is launched rather than awaited, so this function returns before the
            // details load. The lifecycle scope cancels the fetch when the activity is destroyed.
            activity.lifecycle.coroutineScope.launch {
                activity.scanViewModel.getDetails(scanId)
            }
        }

    }
