/*
 * A lightweight scan record whose getters derive display values on each read from the first sale
 * and from the vintage's wine. Reassigning sales or vintage therefore changes what they return.
 */
package com.bravilio.featureGlobal.common.models.scan

import com.bravilio.featureGlobal.common.models.sale.Sale

class ScanLite(
    var id: String,
    var image: String?,
    var vintage: Vintage?,
    var sales: List<Sale>?
) {
    val merchant get() = sales?.firstOrNull()?.firstMerchant
    val saleYear get() = sales?.firstOrNull()?.year
    /**
     * Shared step for the wine getters below, each of which is null when vintage or its wine is
     * null.
     */
    private val wine get() = vintage?.wine
    val wineName get() = wine?.name
    val wineType get() = wine?.type
    val sweetnessLabel get() = wine?.sweetness?.label
    val wineryName get() = wine?.getWineryName()
    val docName get() = wine?.getDocName()
    val regionName get() = wine?.getRegionName()
    val countryName get() = wine?.getCountryName()
    val communityRating get() = wine?.communityRating
}
