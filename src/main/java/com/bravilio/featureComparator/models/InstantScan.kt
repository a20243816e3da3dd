/*
 * Gson model of one scan: the scan fields the Scan base declares, plus a nested product summary
 * and a list of contents. Its derived properties walk from product to vintage, wine, region, doc,
 * winery and wine type. Each gives null as soon as any link is missing. getProductInfos flattens
 * the vintage, together with this scan's nutritional values and ingredients, into a ProductInfos.
 */
package com.bravilio.featureComparator.models

import com.google.gson.annotations.SerializedName
import com.bravilio.featureComparator.models.content.Contents
import com.bravilio.models.local.scan.ProductInfos
import com.bravilio.models.scan.Recognition
import com.bravilio.models.scan.Scan
import com.bravilio.models.scan.productSummary.vintage.NutritionalValues
import com.bravilio.models.scan.productSummary.vintage.wine.Doc
import com.bravilio.models.scan.productSummary.vintage.wine.Region
import com.bravilio.models.scan.productSummary.vintage.wine.WineType
import com.bravilio.models.scan.productSummary.vintage.wine.winery.Winery

data class InstantScan(

    @SerializedName("scan_id")
    override val scanId: String,

    @SerializedName("recognition")
    override var recognition: Recognition? = null,

    @SerializedName("image")
    override var image: String? = null,

    @SerializedName("created_at")
    override var createdAt: String? = null,

    @SerializedName("product")
    var product: ProductSummary? = null,

    @SerializedName("contents")
    var contents: List<Contents>? = null,

    @SerializedName("nutritional_values")
    override val nutritionalValues: List<NutritionalValues>?,

    @SerializedName("ingredients")
    override val ingredients: String?,

    ) : Scan() {

    /**
     * Each getter reads product again on every access, so nothing is cached. For example, a
     * product whose vintage is null gives null for vintage, vintageId and wine alike.
     */
    val vintage: Vintage?
        get() = product?.vintage

    val vintageId: Int?
        get() = vintage?.id

    /**
     * The wine comes from the vintage through ProductSummary, not from a separate JSON field.
     */
    val wine: Wine?
        get() = product?.wine

    val wineId: Int?
        get() = wine?.id

    val wineType: WineType?
        get() = product?.wineType

    val region: Region?
        get() = product?.region

    val regionId: Int?
        get() = region?.id

    val doc: Doc?
        get() = product?.doc

    val docId: Int?
        get() = doc?.id

    val winery: Winery?
        get() = product?.winery

    /**
     * Returns null when there is no vintage. Otherwise ProductInfos is built from vintage fields
     * plus the scan-level nutritionalValues and ingredients, and false is passed as the last
     * value.
     */
    fun getProductInfos(): ProductInfos? {
        val vintage = this.vintage ?: return null
        // Arguments are positional, so their order must follow the ProductInfos constructor.
        // vintage.wine is cast to the base model's Wine type.
        return ProductInfos(
            vintage.id,
            vintage.year,
            vintage.foodPairings,
            vintage.agingPotentialFrom,
            vintage.agingPotentialTo,
            vintage.peakYear,
            vintage.temperatureFrom,
            vintage.temperatureTo,
            vintage.grapes,
            vintage.wine as com.bravilio.models.scan.productSummary.vintage.wine.Wine?,
            vintage.award,
            nutritionalValues,
            ingredients,
            vintage.alcoholLevel,
            false
        )
    }
}
