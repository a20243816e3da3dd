package com.bravilio.featureComparator.ui.guide

import com.bravilio.callback.ScanCallback
import com.bravilio.featureComparator.ui.view.InstantActivity

/**
 * Takes its screen behaviour from InstantActivity and receives ScanCallback events.
 */
class HomeActivity : InstantActivity(), ScanCallback {
    /**
     * Dismissing a scan has no effect on this screen.
     */
    override fun onDismiss() { }
}
