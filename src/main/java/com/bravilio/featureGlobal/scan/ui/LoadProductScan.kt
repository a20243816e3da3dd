/*
 * Suspends while the activity's scan view model fetches the scan by id.
 */
package com.bravilio.featureGlobal.scan.ui

internal suspend fun loadProductScan(activity: ProductActivity, id: String) {
        activity.scanViewModel.getScan(id)
}
