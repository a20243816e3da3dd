/*
 * Declares the actions tastings UI hands to an implementer, on top of AbstractCallback. Each
 * action takes a Scan except onTastingEdited, and add-to-cart and product display also carry a
 * GoogleEvents entry point type.
 */
package com.bravilio.featureGlobal.tastings.callback

import com.bravilio.callback.AbstractCallback
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.ui.fragment.RateFragment
import com.bravilio.utils.events.GoogleEvents

interface TastingsCallback : AbstractCallback {
    fun deleteTasting(scan: Scan)
    fun onFavoriteClick(scan: Scan)
    fun onRate(scan: Scan, mode: RateFragment.Mode)
    fun onAddCart(scan: Scan, entrypointType: GoogleEvents.Companion.EntrypointType)
    fun showProduct(scan: Scan, entrypointType: GoogleEvents.Companion.EntrypointType)
    fun onTastingEdited()
}
