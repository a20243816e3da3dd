/*
 * Gson model of a cellar listing with totals, sort orders, items and a message, and a check for
 * selected items.
 */
package com.bravilio.featureGlobal.common.models.cellar

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class CellarSection(
    @SerializedName("total") var total: Int,
    @SerializedName("totalFiltered") var totalFiltered: Int,
    @SerializedName("orders") val orders: List<CellarSortOrder>,
    @SerializedName("items") val sectionItems: List<CellarSectionItem>,
    @SerializedName("message") val message: String,
) : Data, Serializable {
    /**
     * True when at least one item is selected; an empty item list gives false.
     */
    fun getHaveSelection(): Boolean = sectionItems.any { it.selected }
}
