/*
 * Holds one merchant's offer for a product, with price, promotion, shipping and product details,
 * read by Gson from snake_case JSON keys. It converts that offer into a ProductPriceInfo for a
 * capacity the caller picks.
 */
package com.bravilio.featureGlobal.common.models.sale.merchant

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.sale.Capacity
import com.bravilio.models.Data
import com.bravilio.models.local.scan.ProductPriceInfo
import com.bravilio.models.scan.ShippingType
import com.bravilio.utils.PromoSymbolType
import java.io.Serializable

/**
 * Each field takes its value from the JSON key in its SerializedName, so renaming a property does
 * not change the wire format. All fields are var except alcoholLevel, imageUrls and shippingType.
 */
data class Merchant(
    @SerializedName("merchant_id")
    var merchantId: Int,
    @SerializedName("merchant_external_id")
    var merchantExternalId: String,
    @SerializedName("merchant_name")
    var merchantName: String,
    @SerializedName("merchant_message")
    var merchantMessage: String,
    @SerializedName("merchant_cgv_url")
    var merchantCgvUrl: String,
    @SerializedName("price")
    var price: Double,
    @SerializedName("price_per_liter")
    var pricePerLiter: Double,
    @SerializedName("price_regular")
    var priceRegular: Double?,
    @SerializedName("price_regular_text")
    var priceRegularText: String?,
    @SerializedName("promo_text1")
    var promoText: String?,
    @SerializedName("promo_text2")
    var promoText2: String?,
    @SerializedName("promo_icon")
    var promoIcon: String?,
    @SerializedName("promo_type")
    var promoType: PromoSymbolType?,
    @SerializedName("promo_title")
    var promoTitle: String?,
    @SerializedName("promo_subtitle")
    var promoSubtitle: String?,
    @SerializedName("price_currency_code")
    var priceCurrencyCode: String,
    @SerializedName("EAN")
    var ean: String,

    @SerializedName("alcohol_level")
    val alcoholLevel: Float?,

    @SerializedName("image_urls")
    val imageUrls: List<String>?,

    @SerializedName("shipping_type")
    val shippingType: ShippingType?
) : Data, Serializable {

    /**
     * Copies the price and promotion fields, renaming some on the way: promoText becomes
     * promoText1, promoType becomes promoSymbolType and promoIcon becomes promoBadgeType. The
     * capacity text joins capacityLabel and capacityVolumeLabel with one space, so "Bottle" and
     * "75 cl" give "Bottle 75 cl". An empty label still leaves that space.
     */
    fun createPriceInfo(capacityChosen: Capacity) = ProductPriceInfo(
        price = price,
        pricePerLiter = pricePerLiter,
        priceRegular = priceRegular,
        priceRegularText = priceRegularText,
        promoTitle = promoTitle,
        promoSubtitle = promoSubtitle,
        promoText1 = promoText,
        promoText2 = promoText2,
        promoSymbolType = promoType,
        promoBadgeType = promoIcon,
        capacity = capacityChosen.capacityLabel + " " + capacityChosen.capacityVolumeLabel,
    )
}
