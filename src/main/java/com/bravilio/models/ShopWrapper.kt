/*
 * Wraps a shop's raw JSON data and builds its bloc items on demand.
 */
package com.bravilio.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.bravilio.utils.ComponentInfoUtils

class ShopWrapper(
    @SerializedName("data")
    private var data: JsonObject
) {
    var blocs: List<BlocItem>? = null

    /**
     * Sorts the ComponentInfoUtils items by ascending order, placing null orders last.
     */
    fun getBlocItems(currentIds: List<Int> = ArrayList()): List<BlocItem> =
        ComponentInfoUtils.getShopBlocItems(data, currentIds).sortedWith(compareBy(nullsLast()) { it.order })

}
