/*
 * Single-method callback asking the receiver to reload its scan.
 */
package com.bravilio.featureGlobal.common.callback

import com.bravilio.callback.AbstractCallback

interface RefreshScanCallback :AbstractCallback{

    fun refreshScan()
}
