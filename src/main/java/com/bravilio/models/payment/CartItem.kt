/*
 * Holds one cart line item whose fields Gson fills from JSON keys named by each SerializedName
 * annotation. The item can also be passed around through Java serialization. Two methods copy
 * subsets of its fields into other models: toInfo builds an Infos, and getCartInfo builds a
 * ProductCartInfo.
 */
package com.bravilio.models.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import com.bravilio.models.Infos
import com.bravilio.models.local.scan.ProductCartInfo
import com.bravilio.models.scan.ShippingType
import com.bravilio.utils.PromoSymbolType
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so any key missing from the JSON stays null.
 * Several property names differ from their keys, for example "wine_name" maps to name, "doc_name"
 * to doc and "region_country" to region, so renaming a property does not change the JSON it reads.
 */
data class CartItem(
    // product
    @SerializedName("offerId") var offerId: String? = null,
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("EAN") var ean: String? = null,

    // info
    @SerializedName("external_wine_id") var externalWineId: Int? = null,
    @SerializedName("promo_text1") var promoText1: String? = null,
    @SerializedName("promo_text2") var promoText2: String? = null,
    @SerializedName("promo_title") var promoTitle: String? = null,
    @SerializedName("promo_subtitle") var promoSubtitle: String? = null,
    @SerializedName("promo_type") var promoType: PromoSymbolType? = null,
    @SerializedName("promo_icon") var promoIcon: String? = null,
    @SerializedName("price") var price: Float? = null,
    @SerializedName("original_price") var originalPrice: Float? = null,
    @SerializedName("original_price_text") var originalPriceText: String? = null,
    @SerializedName("price_per_liter") var pricePerLiter: Float? = null,
    @SerializedName("shipping_type") var shippingType: ShippingType? = null,
    @SerializedName("reviews") var reviews: Int? = null,
    @SerializedName("winery_name") var wineryName: String? = null,
    @SerializedName("vintage") var vintage: Int? = null,
    @SerializedName("vintage_id") var vintageId: Int? = null,
    @SerializedName("wine_name") var name: String? = null,
    @SerializedName("doc_name") var doc: String? = null,
    @SerializedName("region_country") var region: String? = null,
    @SerializedName("wine_type_description") var wineTypeDescription: String? = null,
    @SerializedName("capacity_id") var capacityId: Int? = null,
    @SerializedName("capacity_label") var capacityLabel: String? = null,
    @SerializedName("capacity_volume_label") var capacityVolumeLabel: String? = null,
    @SerializedName("image_url") var imageUrl: String? = null
) : Data, Serializable {
    /**
     * Converts this cart item to an [Infos] item.
     */
    fun toInfo(): Infos {
        // Fields are copied one to one through named arguments, except externalWineId, which
        // becomes wineId. The arguments do not include offerId, quantity, ean, vintageId,
        // capacityId or wineTypeDescription, so those values never reach the resulting Infos.
        return Infos(
            wineId = this.externalWineId,

            promoText1 = this.promoText1,
            promoText2 = this.promoText2,
            promoTitle = this.promoTitle,
            promoSubtitle = this.promoSubtitle,
            promoType = this.promoType,
            promoIcon = this.promoIcon,
            price = this.price,
            originalPrice = this.originalPrice,
            originalPriceText = this.originalPriceText,
            pricePerLiter = this.pricePerLiter,
            shippingType = this.shippingType,
            reviews = this.reviews,
            wineryName = this.wineryName,
            vintage = this.vintage,
            name = this.name,
            doc = this.doc,
            region = this.region,
            capacityLabel = this.capacityLabel,
            capacityVolumeLabel = this.capacityVolumeLabel,
            imageUrl = this.imageUrl
        )
    }

    fun getCartInfo(): ProductCartInfo {
        // The arguments are positional, so their order of vintage, capacityVolumeLabel and
        // quantity must match the ProductCartInfo constructor. Null values are handed over
        // unchanged.
        return ProductCartInfo(vintage, capacityVolumeLabel, quantity)
    }
}
