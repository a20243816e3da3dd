/*
 * Groups a scanned product's descriptive details into one data class value; only year,
 * foodPairings and grapes are var, so only those can be reassigned after construction.
 */
package com.bravilio.models.local.scan

import com.bravilio.models.scan.productSummary.vintage.Award
import com.bravilio.models.scan.productSummary.vintage.FoodPairings
import com.bravilio.models.scan.productSummary.vintage.Grapes
import com.bravilio.models.scan.productSummary.vintage.NutritionalValues
import com.bravilio.models.scan.productSummary.vintage.wine.Wine

/**
 * No parameter has a default, so callers pass all fifteen, using null for absent details, except
 * isSale, which must be given.
 */
data class ProductInfos(
    val id: Int?,
    var year: Int?,
    var foodPairings: List<FoodPairings>?,
    val agingPotentialFrom: Int?,
    val agingPotentialTo: Int?,
    val peakYear: Int?,
    val temperatureFrom: Int?,
    val temperatureTo: Int?,
    var grapes: List<Grapes>?,
    val wine: Wine?,
    val award: Award?,
    val nutritionalValues: List<NutritionalValues>?,
    val ingredients: String?,
    val alcoholLevel : Float?,
    val isSale : Boolean,
)
