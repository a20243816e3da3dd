/*
 * Holds one scan result as Gson reads it from JSON keys, and adds read-only views that flatten the
 * nested product, vintage, sale, review and display-option data into UI card models, ownership and
 * tasting checks, and analytics event data. Every derived property is a getter that recomputes
 * from the current field values on each read. Nothing is cached, so reassigning a var such as
 * product or tastings changes the next result. Most chains go through product, so a scan without a
 * product yields null or false almost everywhere.
 */
package com.bravilio.featureGlobal.common.models.scan

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.cellar.CellarVintage
import com.bravilio.featureGlobal.common.models.cellar.CellarVintageCount
import com.bravilio.featureGlobal.common.models.review.Review
import com.bravilio.featureGlobal.common.models.sale.Sale
import com.bravilio.featureGlobal.common.models.scan.content.Contents
import com.bravilio.featureGlobal.common.models.tasting.TastingItem
import com.bravilio.featureGlobal.common.models.tasting.TastingState
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.models.BraviLioLocation
import com.bravilio.models.local.scan.ProductInfoCard
import com.bravilio.models.local.scan.ProductInfos
import com.bravilio.models.local.scan.ProductPriceInfo
import com.bravilio.models.local.scan.ProductResumeInfo
import com.bravilio.models.local.scan.ProductTastingInfo
import com.bravilio.models.scan.DisplayOption
import com.bravilio.models.scan.Recognition
import com.bravilio.models.scan.Reviews
import com.bravilio.models.scan.productSummary.vintage.NutritionalValues
import com.bravilio.models.scan.productSummary.vintage.wine.Country
import com.bravilio.models.scan.productSummary.vintage.wine.Doc
import com.bravilio.models.scan.productSummary.vintage.wine.Region
import com.bravilio.models.scan.productSummary.vintage.wine.WineType
import com.bravilio.models.scan.productSummary.vintage.wine.winery.Winery
import com.bravilio.utils.ScanRecognitionStatus
import com.bravilio.utils.events.EventUtils

/**
 * The overridden parameters fill members of the base scan class. Only constructor parameters take
 * part in the generated equals, hashCode and copy, so the derived getters below never affect
 * equality. The parameters tastings, nutritionalValues and ingredients have no defaults and must
 * be given explicitly when the class is built from Kotlin.
 */
data class Scan(

    @SerializedName("scan_id")
    override val scanId: String,

    @SerializedName("recognition")
    override var recognition: Recognition? = null,

    @SerializedName("image")
    override var image: String? = null,


    @SerializedName("created_at")
    override var createdAt: String? = null,

    @SerializedName("private")
    var `private`: Boolean? = false,

    @SerializedName("header_image_url")
    var headerImage: String? = null,

    @SerializedName("user")
    var user: User? = null,

    @SerializedName("displayOptions")
    var displayOptions: DisplayOption? = null,

    @SerializedName("favorite")
    var favorite: Boolean = false,

    @SerializedName("tasting")
    var tastingState: TastingState? = null,

    @SerializedName("review")
    var review: Review? = null,

    @SerializedName("reviews")
    var reviews: Reviews? = null,

    @SerializedName("location")
    var braviLioLocation: BraviLioLocation? = null,

    @SerializedName("cellar")
    var cellar: CellarVintage? = null,

    @SerializedName("tastings")
    var tastings: List<TastingItem>?,

    @SerializedName("nutritional_values")
    override val nutritionalValues: List<NutritionalValues>?,
    @SerializedName("ingredients")
    override val ingredients: String?,

    @SerializedName("product")
    var product: ProductSummary? = null,

    @SerializedName("contents")
    var contents: List<Contents>? = null,
) : com.bravilio.models.scan.Scan() {

    /**
     * Builds a new card from three parts on each read: identity, price and the user's own tasting.
     * It adds the wine's community rating, which is null when any link in the chain is missing.
     */
    val infoCard
        get() : ProductInfoCard {
            val resumeInfo = resumeInfo
            val priceInfo = priceInfo
            val tastingInfo = tastingInfo

            return ProductInfoCard(resumeInfo, priceInfo, tastingInfo, rating = this.wine?.communityRating?.rating)
        }


    /**
     * Arguments are positional, so their order must match the ProductResumeInfo constructor. The
     * country test is case-insensitive, so "France" and "FRANCE" both pick regionName. That test
     * reads the product's country, while the fallback reads the region's own country.
     */
    private val resumeInfo
        get() = ProductResumeInfo(
            scanId,
            wineType?.color?.backgroundColor,
            wineType?.shortDescription,
            wine?.sweetness?.label,
            wineName,
            year,
            wineryName,
            docName,
            // French wines show their region, all others the region's country
            if (country?.name?.lowercase() == "france") regionName else region?.country?.name,
            image
        )

    /**
     * Reads from the reviews summary, not the single review field, so a scan with only review set
     * shows no comment or rating here.
     */
    private val tastingInfo
        get() = ProductTastingInfo(
            this.favorite,
            this.reviews?.comment,
            this.reviews?.rating,
            this.reviews?.date,
            this.reviews?.username,
            this.reviews?.avatar
        )

    /**
     * Every price and promo value comes from the first merchant of the first sale; other sales and
     * merchants are ignored. The capacity text joins the capacity label and the volume label with
     * one space.
     */
    private val priceInfo: ProductPriceInfo
        get() = ProductPriceInfo(
            scanId,
            firstSale?.firstMerchant?.price,
            firstSale?.firstMerchant?.pricePerLiter,
            firstSale?.firstMerchant?.priceRegular, firstSale?.firstMerchant?.priceRegularText,
            firstSale?.firstMerchant?.promoTitle,
            firstSale?.firstMerchant?.promoSubtitle,
            firstSale?.firstMerchant?.promoText,
            firstSale?.firstMerchant?.promoText2,
            firstSale?.firstMerchant?.promoType,
            firstSale?.firstMerchant?.promoIcon,
            firstSale?.year,
            "${firstSale?.firstCapacity?.capacityLabel} ${firstSale?.firstCapacity?.capacityVolumeLabel}",
            shippingType = firstSale?.firstMerchant?.shippingType,
            saleShippingTypes = firstSale?.firstCapacity?.shippingTypes
        )


    /**
     * Returns null when there is no vintage. Nutritional values and ingredients come from the scan
     * itself, not the vintage. isSale is true only for a non-null, non-empty sales list: for
     * example, two sales give true and an empty list gives false.
     */
    val productInfos: ProductInfos?
        get() {
            return vintage?.let {
                ProductInfos(
                    id = it.id,
                    year = it.year,
                    foodPairings = it.foodPairings,
                    agingPotentialFrom = it.agingPotentialFrom,
                    agingPotentialTo = it.agingPotentialTo,
                    peakYear = it.peakYear,
                    temperatureFrom = it.temperatureFrom,
                    temperatureTo = it.temperatureTo,
                    grapes = it.grapes,
                    wine = it.wine as com.bravilio.models.scan.productSummary.vintage.wine.Wine?,
                    award = it.award,
                    nutritionalValues = nutritionalValues,
                    ingredients = ingredients,
                    alcoholLevel = it.alcoholLevel,
                    isSale = if (product?.sales != null && product?.sales?.size!! > 0
                    ) true else false
                )
            }
        }

    val firstSale: Sale?
        get() = product?.firstSale

    /**
     * Because null never equals 1, a missing sales or capacities list gives false. The result is
     * true only for exactly one sale whose first sale has exactly one capacity.
     */
    val oneSaleChoice
        get() = if (product?.sales?.size == 1 && firstSale?.capacities?.size == 1) true else false


    /**
     * False when recognition or its status is null.
     */
    val isRecognized: Boolean
        get() = recognition?.status == ScanRecognitionStatus.RECOGNIZED

    /**
     * A null tasting state or a null tasted flag counts as not tasted.
     */
    val isTasting: Boolean
        get() = tastingState?.tasted == true

    val haveOtherTastings: Boolean
        get() = if (tastings.isNullOrEmpty()) false else true

    /**
     * A null id never matches, even when the user or the user's id is also null.
     */
    fun isOwner(id: String?): Boolean {
        if (id != null && user?.id == id) return true
        else return false
    }

    /**
     * Counts the user's own tasting, so a tasted scan with no other tastings still gives true.
     */
    val atLeastOneTasting
        get() = totalTastings >= 1

    /**
     * Example: the user tasted it and there are two other tastings, so 1 + 2 = 3. The !! is
     * reached only after haveOtherTastings has confirmed the list is non-null and non-empty.
     */
    val totalTastings
        get() = (if (isTasting) 1 else 0) + (if (haveOtherTastings) tastings!!.size else 0)

    val wine: Wine?
        get() = product?.wine

    val wineName: String?
        get() = product?.wine?.name

    val wineId: Int?
        get() = wine?.id

    val vintage: Vintage?
        get() = product?.vintage

    val vintageId: Int?
        get() = vintage?.id

    val year: Int?
        get() = vintage?.year

    val displayOption
        get(): DisplayOption? {
            return displayOptions
        }

    /**
     * Each of the three option flags is false unless the meatballs entry explicitly holds true, so
     * missing options hide the action.
     */
    val hasCompareOption
        get(): Boolean {
            return displayOption?.meatballs?.compare == true
        }

    val hasShareOption
        get(): Boolean {
            return displayOption?.meatballs?.share == true
        }

    val hasEditOption
        get(): Boolean {
            return displayOption?.meatballs?.edit == true
        }

    /**
     * Null when the scan has no cellar entry.
     */
    val cellarState
        get(): CellarVintageCount? {
            return cellar?.vintages
        }

    /**
     * The following accessors pass product fields straight through and give null whenever product
     * or the intermediate object is null.
     */
    val wineType: WineType?
        get() = product?.wineType

    val region: Region?
        get() = product?.region

    val regionId: Int?
        get() = region?.id

    val regionName: String?
        get() = region?.name

    val country: Country?
        get() = product?.country

    val doc: Doc?
        get() = product?.doc

    val docId: Int?
        get() = doc?.id

    val docName: String?
        get() = doc?.name

    val winery: Winery?
        get() = product?.winery

    val wineryName: String?
        get() = product?.winery?.name


    /**
     * Converts ids and the year to strings and the price to Float for the event payload. The promo
     * title fills promotionId and the promo subtitle fills promotionName, both from the same first
     * merchant that priceInfo uses.
     */
    fun toEventWineData() = EventUtils.Companion.EventWineData(
        wineId = this.wine?.id?.toString(),
        wineryName = this.wineryName,
        wineName = this.wineName,
        wineType = this.wineType?.shortDescription,
        docName = this.docName,
        regionName = this.regionName,
        vintageYear = this.vintage?.year?.toString(),
        price = this.firstSale?.firstMerchant?.price?.toFloat(),
        promotionId = this.firstSale?.firstMerchant?.promoTitle,
        promotionName = this.firstSale?.firstMerchant?.promoSubtitle,
    )


}
