/*
 * Wraps a deserialized scan result (a vintage, its sales and its sale texts) with lookups over the
 * sales that return null instead of failing, plus getters that read through to the vintage.
 */
package com.bravilio.featureGlobal.common.models.scan

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.sale.Sale
import com.bravilio.models.Data
import com.bravilio.models.scan.productSummary.vintage.wine.Country
import com.bravilio.models.scan.productSummary.vintage.wine.Doc
import com.bravilio.models.scan.productSummary.vintage.wine.Region
import com.bravilio.models.scan.productSummary.vintage.wine.WineType
import com.bravilio.models.scan.productSummary.vintage.wine.winery.Winery

import java.io.Serializable

class ProductSummary(
    @SerializedName(value = "vintage")
    val vintage: Vintage?,
    @SerializedName(value = "sales")
    var sales: List<Sale>? = null,
    @SerializedName(value = "sale_texts")
    val saleTexts: List<SaleText>?
): Data, Serializable {
    /**
     * A null year matches nothing, so the result is null. Otherwise the first sale with that year
     * wins: for sales with years 2016 and 2015, year 2015 gives the second sale.
     */
    fun firstSaleByYear(year: Int?) = sales?.firstOrNull { year != null && it.year == year }

    /**
     * Compares the first argument with each sale's vintageId, not its year. It then looks up
     * capacityId on the first match and takes that capacity's first merchant, and a miss at any
     * step gives null.
     */
    fun firstMerchantByYearAndCapacityId(vintageId: Int?, capacityId: Int?) =
        sales?.firstOrNull { vintageId != null && it.vintageId == vintageId }?.firstCapacityById(capacityId)?.firstMerchant

    /**
     * This is null when sales is null or empty. The firstSale property's getter is renamed on the
     * JVM so that it does not clash with this method.
     */
    fun getFirstSale(): Sale ?= sales?.firstOrNull()

    fun getFirstMerchant() = getFirstSale()?.firstMerchant

    /** The first sale, read as a property. */
    @get:JvmName("firstSale")
    val firstSale: Sale? get() = getFirstSale()

    /** The first sale's first merchant, read as a property. */
    @get:JvmName("firstMerchant")
    val firstMerchant get() = getFirstMerchant()

    /**
     * Each getter reads through vintage on every access and is null when vintage is null.
     */
    val winery: Winery? get() = vintage?.winery
    val doc: Doc? get() = vintage?.doc
    val region: Region? get() = vintage?.region
    val country: Country? get() = vintage?.country
    val wineType: WineType? get() = vintage?.wineType
    val wine: Wine? get() = vintage?.wine
    val year: Int? get() = vintage?.year
}
