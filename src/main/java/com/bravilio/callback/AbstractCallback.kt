/*
 * Marker interface with no members, extended by the camera-permission, location and scan
 * callbacks.
 */
package com.bravilio.callback

interface AbstractCallback
