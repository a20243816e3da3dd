/*
 * Models a wine vintage read from JSON: each constructor parameter is bound to a snake_case key by
 * Gson's SerializedName and overrides a member of the shared base Vintage model. The getters below
 * read fields of the nested wine, so callers reach winery, doc, region and type from the vintage
 * itself.
 */
package com.bravilio.featureComparator.models

import com.google.gson.annotations.SerializedName
import com.bravilio.models.scan.productSummary.vintage.Award
import com.bravilio.models.scan.productSummary.vintage.FoodPairings
import com.bravilio.models.scan.productSummary.vintage.Grapes
import com.bravilio.models.scan.productSummary.vintage.wine.Doc
import com.bravilio.models.scan.productSummary.vintage.wine.Region
import com.bravilio.models.scan.productSummary.vintage.wine.WineType
import com.bravilio.models.scan.productSummary.vintage.wine.winery.Winery
import com.bravilio.models.tasting.TastingDescription

/**
 * Being a data class, equals, hashCode and copy use only these constructor properties. The var
 * fields year, foodPairings and grapes can be reassigned after parsing.
 */
data class Vintage(
    @SerializedName("id")
    override val id: Int?,
    @SerializedName("year")
    override var year: Int?,
    @SerializedName("bio")
    override val bio: Int?,
    @SerializedName("tasting_description")
    override val tastingDescription: TastingDescription?,
    @SerializedName("food_pairing")
    override var foodPairings: List<FoodPairings>?,
    @SerializedName("aging_potential_from_year")
    override val agingPotentialFrom: Int?,
    @SerializedName("aging_potential_to_year")
    override val agingPotentialTo: Int?,
    @SerializedName("peak_year")
    override val peakYear: Int?,
    @SerializedName("service_temperature_from")
    override val temperatureFrom: Int?,
    @SerializedName("service_temperature_to")
    override val temperatureTo: Int?,
    @SerializedName("grapes")
    override var grapes: List<Grapes>?,
    @SerializedName("wine")
    val wine: Wine?,
    @SerializedName("award")
    override val award: Award?,
    @SerializedName("alcohol_level")
    override val alcoholLevel: Float?,
) : com.bravilio.models.scan.productSummary.vintage.Vintage() {
    /**
     * Each of these getters yields null whenever wine is null, with no fallback.
     */
    val winery: Winery?
        get() = wine?.winery

    val doc: Doc?
        get() = wine?.doc

    val region: Region?
        get() = wine?.region

    val wineType: WineType?
        get() = wine?.type
}
