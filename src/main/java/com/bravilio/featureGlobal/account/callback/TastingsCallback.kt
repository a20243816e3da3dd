/*
 * Declares the actions a tastings view reports to its host; onAddCart needs a non-null Scan, while
 * the other Scan parameters accept null.
 */
package com.bravilio.featureGlobal.account.callback

import com.bravilio.callback.AbstractCallback
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.ui.fragment.RateFragment
import com.bravilio.utils.events.GoogleEvents

interface TastingsCallback :
    AbstractCallback {
    fun onAddCart(scan: Scan, entrypoint: GoogleEvents.Companion.EntrypointType)
    fun onFavoriteClick(scan: Scan?)
    fun onRate(scan: Scan?, mode: RateFragment.Mode)
    fun showProduct(scan: Scan?, entrypointType: GoogleEvents.Companion.EntrypointType)
    fun deleteTasting(scan: Scan?)
    /**
     * Takes no Scan, so the host only learns that some tasting changed.
     */
    fun onTastingEdited()
}
