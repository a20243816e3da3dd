/*
 * Listener whose single method, onPermissionGranted, reports granted camera permission.
 */
package com.bravilio.callback

interface CameraPermissionCallback : AbstractCallback {
    fun onPermissionGranted()
}
