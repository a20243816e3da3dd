/*
 * Declares the events a cellar screen receives from its list and dialogs: removing an item or
 * changing its quantity, opening a product, its cart or its movements, a product having been
 * modified, and a new sort order or food pairing filter being chosen.
 */
package com.bravilio.featureGlobal.cellar.callback

import android.view.View

import com.bravilio.featureGlobal.cellar.adapter.CellarAdapter
import com.bravilio.featureGlobal.common.models.cellar.CellarItem
import com.bravilio.featureGlobal.common.models.cellar.CellarSortOrder
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.models.scan.productSummary.vintage.FoodPairings
import com.bravilio.utils.events.GoogleEvents

interface CellarCallback {
    fun onDelete(item: CellarItem, view: View)
    fun onQuantityUpdated(item: CellarItem, action: CellarAdapter.EditCellarAction, quantity: Int)
    fun onAddCart(scan: Scan, entrypointType: GoogleEvents.Companion.EntrypointType)
    fun onShowProduct(scan: Scan, entrypointType: GoogleEvents.Companion.EntrypointType)
    fun onShowMouvements(scan: Scan)
    fun onModifiedProduct()
    fun onSortSelected(order: CellarSortOrder)
    fun onPairingSelected(list: List<FoodPairings>)
}
