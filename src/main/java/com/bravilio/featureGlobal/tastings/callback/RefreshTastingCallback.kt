/*
 * Declares one callback that receives a tasting id with its Scan.
 */
package com.bravilio.featureGlobal.tastings.callback

import com.bravilio.featureGlobal.common.models.scan.Scan

interface RefreshTastingCallback {
    fun refreshTasting(id: String, scan: Scan)
}
