/*
 * Wraps the raw home JSON and turns it into ordered BlocItem blocks on request.
 */
package com.bravilio.featureGlobal.common.models.home

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.bravilio.models.BlocItem
import com.bravilio.utils.ComponentInfoUtils

data class HomeWrapper(
    @SerializedName("data")
    private val data: JsonObject
) {
    var blocs: List<BlocItem>? = null

    fun getBlocItems(): List<BlocItem> {
        // Null orders sort last, so orders 2, null, 1 come out as 1, 2, null.
        return ComponentInfoUtils.getHomeBlocItems(data)
            .sortedWith(compareBy(nullsLast(naturalOrder())) { it.order })
    }
}
