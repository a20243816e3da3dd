/*
 * Shows the product bottom sheet after the watched view's first global layout, unregistering
 * itself first so later layout passes do nothing.
 */
package com.bravilio.featureGlobal.scan.ui

import android.view.View
import android.view.ViewTreeObserver

class BottomSheetLayoutListener(private val view: View, private val fragment: ProductFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        view.height
        fragment.bottomsheetWineDetails.visibility = View.VISIBLE
        // Camera sources open collapsed with all actions; every other source opens expanded with
        // only see-more.
        when (fragment.source) {
            ProductFragment.Source.CAMERA -> {
                fragment.displayCollapsed()
                fragment.displayActionAll()
            }
            else -> {
                fragment.displayExpanded()
                fragment.displayActionOnlySeeMore()
            }
        }
    }
}
