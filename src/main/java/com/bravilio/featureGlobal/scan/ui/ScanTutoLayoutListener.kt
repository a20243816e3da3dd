/*
 * On the watched view's first layout, unregisters itself and shows the scan tutorial only if not
 * yet seen and hosted by a ScanActivity.
 */
package com.bravilio.featureGlobal.scan.ui

import android.view.View
import android.view.ViewTreeObserver

class ScanTutoLayoutListener(private val view: View, private val fragment: ProductFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (!fragment.preferenceManager.tutoScanWasSeen && fragment.activity is ScanActivity) {
            fragment.showTutoDialog()
        }
    }
}
