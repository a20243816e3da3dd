/*
 * Lets a host be told to reload its profile data.
 */
package com.bravilio.featureGlobal.profile.callback

interface RefreshProfileCallback {
    fun refresh()
}
