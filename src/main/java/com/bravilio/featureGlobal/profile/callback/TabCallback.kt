package com.bravilio.featureGlobal.profile.callback

/**
 * Lets a contacts list page tell the tabs holder the new total of its list, so the tab title
 * shows it.
 */
interface TabCallback {
    /** Gives the new total of the page's list. */
    fun onRefresh(count: Int)
}
