/*
 * Reports how a rate-and-comment step ended: cancelled, validated with the scan and an optional
 * review that defaults to null, or the scan removed.
 */
package com.bravilio.featureGlobal.common.callback

import com.bravilio.callback.AbstractCallback
import com.bravilio.featureGlobal.common.models.review.Review
import com.bravilio.featureGlobal.common.models.scan.Scan

interface RateCommentCallback :AbstractCallback{

    fun onCancel()

    fun onRateCommentValidated(scan: Scan, rating: Review? = null)

    fun onRemove(scan: Scan)
}
