/*
 * Listener that receives an Android Location through its onLocation method.
 */
package com.bravilio.callback

import android.location.Location

interface LocationCallback : AbstractCallback{
    fun onLocation(location : Location)
}
