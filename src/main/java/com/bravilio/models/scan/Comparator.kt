/*
 * Mutable holder for comparison mode: whether it is active, how many are compared, and raw scan
 * JSON.
 */
package com.bravilio.models.scan

import com.google.gson.JsonArray

class Comparator(
    var isComparating: Boolean = false,
    var totalComparating: Int = 0,
    var scans: JsonArray? = null
)
