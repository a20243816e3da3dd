/*
 * Holds a product's price, promotion texts and shipping options as one data class whose fields all
 * default to null, so callers set only what they have.
 */
package com.bravilio.models.local.scan

import com.bravilio.models.scan.SaleShippingType
import com.bravilio.models.scan.ShippingType
import com.bravilio.utils.PromoSymbolType

data class ProductPriceInfo(
    val id: String? = null,
    val price: Double? = null,
    val pricePerLiter: Double? = null,
    val priceRegular: Double? = null,
    val priceRegularText: String? = null,
    val promoTitle: String? = null,
    val promoSubtitle: String? = null,
    val promoText1: String? = null,
    val promoText2: String? = null,
    val promoSymbolType: PromoSymbolType? = null,
    val promoBadgeType: String? = null,
    val year: Int? = null,
    val capacity: String? = null,
    val shippingType: ShippingType? = null,
    val saleShippingTypes: List<SaleShippingType>? = null
) {
    /**
     * Set once at construction to the first entry of saleShippingTypes, or null when that list is
     * null or empty; it is outside the constructor, so equals, hashCode and toString ignore it.
     */
    val firstSaleShippingType = saleShippingTypes?.getOrNull(0)
}
