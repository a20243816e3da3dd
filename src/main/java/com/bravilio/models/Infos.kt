/*
 * Holds one content block decoded by Gson, with all the fields of several component shapes in one
 * flat class. Some blocks are lists or primary/secondary pairs that nest further Infos, and others
 * are shop, review or wine-offer blocks. Computed properties turn the raw fields into display
 * models: infographyUrls picks image addresses, user parses the raw app_user object, and infoCard
 * assembles a ProductInfoCard from private resume, tasting and price views. Every getter builds a
 * new object on each access, so nothing derived is cached and a change to a field shows on the
 * next read.
 */
package com.bravilio.models

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.bravilio.models.local.scan.ProductInfoCard
import com.bravilio.models.local.scan.ProductPriceInfo
import com.bravilio.models.local.scan.ProductResumeInfo
import com.bravilio.models.local.scan.ProductTastingInfo
import com.bravilio.models.payment.BreathTestItem
import com.bravilio.models.payment.MerchantPackage
import com.bravilio.models.scan.ShippingType
import com.bravilio.models.scan.productSummary.vintage.wine.Macaron
import com.bravilio.utils.ComponentInfoUtils
import com.bravilio.utils.PromoSymbolType
import com.bravilio.utils.toExactDouble

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor. When a
 * key is missing from the JSON, Gson keeps these defaults: for example, platform stays "youtube"
 * and teamChoice stays false. componentType has no SerializedName key and is never set from JSON
 * by that name.
 */
data class Infos (
    var componentType: ComponentInfoUtils.Type? = null,

    @SerializedName("__component")
    var component: String? = null,

    @SerializedName("order")
    var order: Int? = null,

    @SerializedName("id")
    var idStrapi: Int? = null,

    @SerializedName("strapi_name")
    var strapiName: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("subtitle")
    var subtitle: String? = null,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("image_url")
    var imageUrl: String? = null,

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("color")
    var color: String? = null,

    @SerializedName("text_color")
    var textColor: String? = null,

    @SerializedName("rating")
    var rating: Float? = null,

    @SerializedName("list")
    var list: List<Infos>? = null,

    @SerializedName("platform")
    var platform: String = "youtube",

    @SerializedName("period")
    var period: String? = null,

    @SerializedName("end_game")
    var endGame: String? = null,

    @SerializedName("external_scan_id")
    var scanId: String? = null,

    @SerializedName("review")
    var review: String? = null,

    @SerializedName("external_created_at")
    var createdAt: String? = null, // date de l'avis

    @SerializedName("app_user")
    private val _user: JsonObject? = null,

    @SerializedName("list_image_url")
    var listImageUrl: List<String>? = null,

    @SerializedName("external_wine_id")
    var wineId: Int? = null,

    @SerializedName("promo_text")
    var promoText: String? = null,

    @SerializedName("promo_text1")
    var promoText1: String? = null,

    @SerializedName("promo_text2")
    var promoText2: String? = null,

    @SerializedName("promo_title")
    var promoTitle: String? = null,

    @SerializedName("promo_subtitle")
    var promoSubtitle: String? = null,

    @SerializedName("promo_type")
    var promoType: PromoSymbolType? = null,

    @SerializedName("promo_icon")
    var promoIcon: String? = null,

    @SerializedName("promo_value")
    var promoValue: String? = null,

    @SerializedName("price")
    var price: Float? = null,

    @SerializedName("original_price")
    var originalPrice: Float? = null,

    @SerializedName("original_price_text")
    var originalPriceText: String? = null,

    @SerializedName("price_per_liter")
    var pricePerLiter: Float? = null,

    @SerializedName("shipping_type")
    var shippingType: ShippingType? = null,

    @SerializedName("reviews")
    var reviews: Int? = null,

    @SerializedName("winery_name")
    var wineryName: String? = null,

    @SerializedName("vintage")
    var vintage: Int? = null,

    @SerializedName("wine_name")
    var name: String? = null,

    @SerializedName("doc_name")
    var doc: String? = null,

    @SerializedName("region_country")
    var region: String? = null,

    @SerializedName("capacity_label")
    var capacityLabel: String? = null,

    @SerializedName("capacity_volume_label")
    var capacityVolumeLabel: String? = null,

    @SerializedName("wine_color")
    var wineColor: String? = null,

    @SerializedName("wine_type_description")
    var wineColorText: String? = null,

    @SerializedName("wine_sweetness")
    var wineSweetness: String? = null,

    @SerializedName("team_choice")
    var teamChoice: Boolean = false,

    @SerializedName("avatar")
    var avatar: String? = null,

    @SerializedName("name")
    var shopName: String? = null,

    @SerializedName("external_shop_id")
    var externalShopId: Int? = null,

    @SerializedName("address")
    var address: ShopAddressInfos? = null,

    @SerializedName("schedules")
    var schedules: List<ScheduleInfos>? = null,

    @SerializedName("table")
    var table: List<List<TableLine>>? = null,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("primary")
    var primary: Infos? = null,

    @SerializedName("secondary")
    var secondary: Infos? = null,

    @SerializedName("macaron_level")
    var macaron: Macaron? = null,

    @SerializedName("merchants_with_packages")
    var orderPackages: List<MerchantPackage>? = null,

    @SerializedName("breath_test")
    var breathTest: List<BreathTestItem>? = null
){

    // Image addresses come from the first source that has entries. A non-empty listImageUrl is
    // returned as is. If it is empty, the url of each nested list item is used and null urls are
    // dropped. For example, with no listImageUrl and three list items of which one has a null url,
    // the result has two urls. With neither source, the result is an empty list.
    var infographyUrls: List<String>
        get() {
            return when {
                !listImageUrl.isNullOrEmpty() -> listImageUrl!!
                !list.isNullOrEmpty() -> list!!.mapNotNull { it.url }
                else -> emptyList()
            }
        }
        set(value) {

        }

    // Each read runs a new Gson conversion of the raw app_user JSON, so the result is a new
    // AppUser every time. It is null when the payload had no app_user object.
    var user: AppUser?
        get() {
            return _user?.let {
                Gson().fromJson(it, AppUser::class.java)
            }
        }
        set(user) {
            AppUser(user?.username, user?.avatarUrl, user?.userId)
        }

    // Reading this builds the card from the three private views and the top-level rating. Because
    // those views are rebuilt on each access, every read reflects the current field values.
    var infoCard: ProductInfoCard
        get() {
            val tasting = this@Infos.tastingInfo
            val resume = this@Infos.resumeInfo
            val price = this@Infos.priceInfo
            val rating = this@Infos.rating
            return ProductInfoCard(resume, price, tasting, rating = rating)
        }
        set(infoCard) {
            val tasting = infoCard.tastingInfo
            val resume = infoCard.resumeInfo
            val price = infoCard.priceInfo
            val rating = infoCard.rating
            ProductInfoCard(resume, price, tasting, rating = rating)
        }

    // The values are passed by position, so their order here must follow the ProductResumeInfo
    // constructor. Swapping two entries of the same type, such as wineColor and wineColorText,
    // would still compile but would fill the wrong parameters.
    private val resumeInfo: ProductResumeInfo
        get() {
            return ProductResumeInfo(
                scanId,
                wineColor,
                wineColorText,
                wineSweetness,
                name,
                vintage,
                wineryName,
                doc,
                region,
                imageUrl
            )
        }

    // The values are passed by name, so their order does not matter here. Because user is read
    // twice, app_user is parsed twice for each tasting view.
    private val tastingInfo: ProductTastingInfo
        get() {
            return ProductTastingInfo(
                comment = review,
                rating = rating,
                date = createdAt,
                username = user?.username,
                userAvatar = user?.avatarUrl,
            )
        }

    // The arguments are positional, like those of the resume view, and scanId and vintage feed
    // both views. The capacity text joins only the labels that are not null, with a space between
    // them. With labels "A" and "B" it is "A B", with only "A" it is "A", and with neither it is
    // an empty string rather than null.
    private val priceInfo: ProductPriceInfo
        get() {
            return ProductPriceInfo(
                scanId,
                price?.toExactDouble(),
                pricePerLiter?.toExactDouble(),
                originalPrice?.toExactDouble(),
                originalPriceText,
                promoTitle,
                promoSubtitle,
                promoText1,
                promoText2,
                promoType,
                promoIcon,
                vintage,
                listOfNotNull(capacityLabel, capacityVolumeLabel).joinToString(" "),
                shippingType
            )
        }
}
