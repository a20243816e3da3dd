/*
 * Gson-mapped content block with title, subtitle, image, link and optional carousel items, which
 * getSales turns into ScanLite values.
 */
package com.bravilio.featureGlobal.common.models.scan.content

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.sale.SalesCarouselItem
import com.bravilio.featureGlobal.common.models.scan.ScanLite
import com.bravilio.models.Data
import com.bravilio.models.BraviLioLink

import java.io.Serializable

data class ContentItem(
    @SerializedName("items") val items : List<SalesCarouselItem>?,
    @SerializedName("title") val title : String?,
    @SerializedName("subtitle") val subtitle : String?,
    @SerializedName("image") val image : String?,
    @SerializedName("link") val link : BraviLioLink?
) : Data, Serializable {
    /**
     * Builds a new list with one ScanLite per item, in order; null items yield an empty list, and
     * a null product gives null sales.
     */
    fun getSales(): List<ScanLite> {
        val sales : MutableList<ScanLite> = mutableListOf()
        items?.forEach {
            sales.add(ScanLite(it.scan.scanId, it.scan.image, it.scan.vintage, it.scan.product?.sales))
        }
        return sales
    }
}
