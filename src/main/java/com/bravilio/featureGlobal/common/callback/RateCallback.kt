/*
 * Listener with a single no-argument edit action.
 */
package com.bravilio.featureGlobal.common.callback

interface RateCallback {
    fun edit()
}
