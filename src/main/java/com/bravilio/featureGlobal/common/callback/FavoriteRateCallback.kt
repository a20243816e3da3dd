/*
 * Single-method listener for heart clicks, taking no arguments.
 */
package com.bravilio.featureGlobal.common.callback

interface FavoriteRateCallback {
    fun onClickHeart()
}
