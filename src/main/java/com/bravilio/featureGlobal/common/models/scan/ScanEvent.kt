/*
 * Carries a ScanContext as the only payload of a scan event.
 */
package com.bravilio.featureGlobal.common.models.scan

import com.bravilio.utils.ScanContext

class ScanEvent(
    val scanContext: ScanContext,
)
