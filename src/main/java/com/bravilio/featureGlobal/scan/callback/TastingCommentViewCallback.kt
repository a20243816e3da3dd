/*
 * Callbacks a view raises to favourite an item, rate a tasting comment, or open a user profile.
 */
package com.bravilio.featureGlobal.scan.callback

import com.bravilio.featureGlobal.common.models.tasting.TastingComment

interface TastingCommentViewCallback {
    fun onFavourite(id:String,favorite:Boolean)
    fun onRate(tastingComment: TastingComment? = null)
    fun openProfileUser(userId:String)
}
