/*
 * Receives the food pairings ticked in the pairing list after each change.
 */
package com.bravilio.featureGlobal.cellar.callback

import com.bravilio.callback.AbstractCallback
import com.bravilio.models.scan.productSummary.vintage.FoodPairings

interface PairingCallback : AbstractCallback {
    fun onFilterStateChanged(list: List<FoodPairings>)
}
