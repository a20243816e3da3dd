/*
 * Holds the vintage read from the "vintage" JSON key and exposes wine, winery, doc, region and
 * wine type through it. Each of these is null when the vintage is null.
 */
package com.bravilio.featureComparator.models

import com.google.gson.annotations.SerializedName
import com.bravilio.models.scan.productSummary.vintage.wine.Doc
import com.bravilio.models.scan.productSummary.vintage.wine.Region
import com.bravilio.models.scan.productSummary.vintage.wine.WineType
import com.bravilio.models.scan.productSummary.vintage.wine.winery.Winery

data class ProductSummary(
    @SerializedName("vintage")
    val vintage: Vintage?,
) {
    /**
     * Computed from vintage on every access and never stored, so these values have no JSON fields
     * of their own.
     */
    val wine: Wine?
        get() = vintage?.wine

    val winery: Winery?
        get() = vintage?.winery

    val doc: Doc?
        get() = vintage?.doc

    val region: Region?
        get() = vintage?.region

    val wineType: WineType?
        get() = vintage?.wineType

}
