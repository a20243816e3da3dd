/*
 * Groups BreathTestItem entries under a title and reports whether any item has a positive
 * quantity.
 */
package com.bravilio.models.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class BreathTestWrapper(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("items")
    var items: MutableList<BreathTestItem>? = null
) : Data, Serializable {

    /**
     * The scan stops at the first positive quantity; quantities [0, 2] give true, and [0, 0] give
     * false.
     */
    val atLeastOneBreathTest: Boolean
        get() {
            var result = false

            var item: BreathTestItem
            var i = 0
            // Null items give length zero, so the loop is skipped and items!! is never evaluated.
            val len = items?.size ?: 0
            while (i < len) {
                item = items!![i]
                if (item.quantity > 0) {
                    result = true
                    break
                }

                i++
            }

            return result
        }
}
