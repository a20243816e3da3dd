package com.bravilio.featureGlobal.common.models.scan

import com.bravilio.featureGlobal.common.models.sale.Sale

/**
 * Flat accessors over the first sale and the vintage's wine. Each returns null when any link in
 * the chain is null.
 */
class ScanLite(
    var id: String,
    var image: String?,
    var vintage: Vintage?,
    var sales: List<Sale>?
) {
    /**
     * Only the first sale is consulted, so later sales never supply a merchant or year.
     */
    fun getMerchant() = sales?.firstOrNull()?.firstMerchant
    fun getSaleYear() = sales?.firstOrNull()?.year
    private fun getWine() = vintage?.wine
    fun getWineName() = getWine()?.name
    fun getWineType() = getWine()?.type
    fun getSweetnessLabel() = getWine()?.sweetness?.label
    fun getWineryName() = getWine()?.getWineryName()
    fun getDocName() = getWine()?.getDocName()
    fun getRegionName() = getWine()?.getRegionName()
    fun getCountryName() = getWine()?.getCountryName()
    fun getCommunityRating() = getWine()?.communityRating
}
