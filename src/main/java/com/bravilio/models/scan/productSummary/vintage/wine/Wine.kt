/*
 * Defines the shape that concrete wine subclasses fill in, including nested winery, region,
 * country, doc and type objects. The getters at the end each read one name through a safe call, so
 * they return null when that object is absent instead of throwing.
 */
package com.bravilio.models.scan.productSummary.vintage.wine

import com.bravilio.models.Data
import com.bravilio.models.scan.productSummary.vintage.wine.winery.Winery
import java.io.Serializable

abstract class Wine : Data, Serializable {

	abstract val id: Int

	abstract val macaron: Macaron?

	abstract var name: String

	abstract var type: WineType?

	abstract val winery: Winery?

	abstract val region: Region?

	abstract val country: Country?

	abstract val alcoholLevel: Float?

	abstract val description: String?

	abstract val image: String?

	abstract val doc: Doc?

	abstract val communityRating: Rating?

	abstract val sweetness: Sweetness?

	abstract val availableSale: Boolean

    /**
     * currentPage, like name and type, is mutable, so holders can change it after construction.
     */
    abstract var currentPage: Int

	fun getWineryName(): String? = winery?.name

	fun getDocName(): String? = doc?.name

	fun getRegionName(): String? = region?.name

	fun getCountryName(): String? = country?.name

	fun getWineTypeName(): String? = type?.shortDescription
}
