package com.bravilio.featureGlobal.reviews

/**
 * Actions a review row hands to the screen that shows it.
 */
interface ReviewCallback {
    /** Opens the profile of the review's author. */
    fun onShowProfile(userId: String)
}
