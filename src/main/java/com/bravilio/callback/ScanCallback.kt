/*
 * Listener with a single onDismiss method, typed as an AbstractCallback.
 */
package com.bravilio.callback

interface ScanCallback: AbstractCallback {
    fun onDismiss()
}
