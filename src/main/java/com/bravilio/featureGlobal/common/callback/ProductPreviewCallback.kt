/*
 * Preview actions: adding to the cellar, or opening rating in a mode that defaults to ADD, with a
 * rating required and no existing comment.
 */
package com.bravilio.featureGlobal.common.callback

import com.bravilio.callback.AbstractCallback
import com.bravilio.featureGlobal.common.models.tasting.TastingComment
import com.bravilio.featureGlobal.common.ui.fragment.RateFragment

interface ProductPreviewCallback: AbstractCallback {

    fun addCellar()

    fun rateComment(mode: RateFragment.Mode = RateFragment.Mode.ADD, addWithoutRate: Boolean = false, tastingComment: TastingComment? = null)
}
