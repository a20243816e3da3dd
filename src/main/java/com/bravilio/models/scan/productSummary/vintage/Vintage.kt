/*
 * Defines the properties every vintage type must supply, which callers read without knowing the
 * concrete class.
 */
package com.bravilio.models.scan.productSummary.vintage

import com.bravilio.models.Data
import com.bravilio.models.tasting.TastingDescription
import java.io.Serializable

/**
 * Only foodPairings, grapes and year are var, so those can be replaced after creation.
 */
abstract class Vintage: Data, Serializable {
    /**
     * Every property is nullable; aging potential and temperature each come as a From/To pair.
     */
    abstract val id: Int?
    abstract var foodPairings: List<FoodPairings>?
    abstract var grapes: List<Grapes>?
    abstract val award: Award?
    abstract val bio: Int?
    abstract val agingPotentialFrom: Int?
    abstract val agingPotentialTo: Int?
    abstract val temperatureFrom: Int?
    abstract val temperatureTo: Int?
    abstract val peakYear: Int?
    abstract val alcoholLevel: Float?
    abstract val tastingDescription: TastingDescription?
    abstract var year: Int?
}
