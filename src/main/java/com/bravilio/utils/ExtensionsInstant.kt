/*
 * Converts between a JsonArray whose elements are JSON strings and a list of InstantScan objects;
 * a null receiver gives an empty result in either direction.
 */
package com.bravilio.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.bravilio.featureComparator.models.InstantScan

fun JsonArray?.toInstantScans(): List<InstantScan> {
    if (this == null) return  emptyList()
    else {
        val results = mutableListOf<InstantScan>()
        for (element in this) {
            // Each element is read with asString, so it must be a string primitive holding one
            // scan's JSON.
            results.add(Gson().fromJson(element.asString, InstantScan::class.java))
        }
        return results
    }
}

fun List<InstantScan>?.toJsonArray(): JsonArray {
    if (this == null) return JsonArray()
    else {
        val array = JsonArray(this.size)
        for (scan in this) {
            array.add(Gson().toJson(scan))
        }
        return array
    }
}
