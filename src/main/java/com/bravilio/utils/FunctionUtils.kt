/*
 * Makes a window's status and navigation bars transparent, and sets or clears the given window
 * flag bits.
 */
package com.bravilio.utils

import android.graphics.Color
import android.view.Window

import androidx.core.view.WindowCompat

class FunctionUtils {
    companion object {
        fun setTransparentStatusBar(
            window: Window,
            bits: Int,
            light: Boolean = false,
            on: Boolean = false
        ): Unit {
            // Make status bar transparent
            if (light) WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars =
                true
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            val winParams = window.attributes
            // on ORs the bits in, otherwise AND with the inverted mask clears them, e.g. flags
            // 0b1010 with bits 0b0010 becomes 0b1000.
            if (on) winParams.flags = winParams.flags or bits
            else winParams.flags = winParams.flags and bits.inv()
            window.attributes = winParams
        }
    }
}
