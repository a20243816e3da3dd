/*
 * Sends Firebase Analytics events and builds their parameter Bundles. Callers pick an event name
 * and parameter keys from the companion constants. They fill a Bundle through addData or
 * addDataList and pass it to one of the event overloads, which logs it to Firebase and echoes it
 * through EventUtils.debuggableEvent. Product fields go through addWineData, which maps one wine
 * record onto the item keys; a list of products becomes one Bundle per item, either returned or
 * stored under ITEMS in a ParametersBuilder. The Bundle helpers keep no state and return the
 * Bundle they were given, so calls can be chained.
 */
package com.bravilio.utils.events

import android.os.Bundle
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

open class GoogleEvents {

    companion object {

        //event
        const val SCAN_TOPBAR_CLICK = "scan_topbar_click"
        const val COMPARATOR_VIEW = "comparator_view"
        const val PRODUCTS_COMPARE_VIEW = "products_compare_view"
        const val CONTENT_VIEW = "content_view"
        const val PRODUCT_VIEW = "product_view"
        const val CONTENT_SLIDED = "content_slided"
        const val DEEPLINK_EVENT = "deeplink"

        //param
        const val TYPE = "type"
        const val NAME = "name"
        const val ID = "id"
        const val ENTRYPOINT_TYPE = "entrypoint_type"
        const val CHARACTER_LEVEL = "character_level"
        const val FRUIT_LEVEL = "fruit_level"
        const val FROM_HOME = "from_home"
        const val INDEX = "index"
        const val FOOD = "food"
        const val GUIDE_MACARON = "guide_macaron"
        const val GUIDE_FOOD = "guide_food"
        const val IS_INSTANT = "is_instant"
        const val DELIVERY_TYPE = "delivery_type"
        const val RETAIL_ID = "retail_id"
        const val TRANSACTION_ID = "transaction_id"
        const val WINE_ID = "wine_id"
        const val STRAPI_NAME = "strapi_name"
        const val WINERY_NAME = "winery_name"
        const val VINTAGE_NAME = "vintage_name"
        const val WINE_NAME = "wine_name"
        const val PRICE = "price"
        const val VALUE = "value"
        const val QUANTITY = "quantity"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val AFFILIATION = "affiliation"
        const val ITEM_BRAND = "item_brand"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_CATEGORY2 = "item_category2"
        const val ITEM_CATEGORY3 = "item_category3"
        const val ITEM_CATEGORY4 = "item_category4"
        const val ITEM_CATEGORY5 = "item_category5"
        const val ITEMS = "items"
        const val CURRENCY = "currency"
        const val WINE_TYPE = "wine_type"
        const val RETAIL_FILTERS = "wine_id"
        const val DEEPLINK_PARAM = "deeplink"
        const val PROMOTION_NAME = "promotion_name"
        const val PROMOTION_ID = "promotion_id"
        const val MERCHANT_ID = "merchant_id"
        const val SCANNED = "scanned"

        //values
        const val EXTERNAL = "external"

        /**
         * Each constant carries the lowercase text that is meant to be logged, for example
         * PRODUCTS_CAROUSEL carries "products_carousel", so read value rather than name.
         */
        enum class EntrypointType(val value: String) {
            PRODUCTS_CAROUSEL("products_carousel"),
            PRODUCT_ITEM("product_item"),
            RESULT_ITEM("result_item"),
            SCAN("scan"),
            ARTICLE("article"),
            GAME("game"),
            SELECTION("selection"),
            CATEGORY("category"),
            BANNER("banner"),
            SELECTIONS_CAROUSEL("selections_carousel"),
            CATEGORIES_CAROUSEL("categories_carousel"),
            INFOGRAPHIES_CAROUSEL("infographies_carousel"),
        }

        /**
         * Logs the event with an empty Bundle and passes the literal text "no parameters" to the
         * debug output instead of a bundle.
         */
        fun event(event: String) {
            EventUtils.debuggableEvent(event, "no parameters")
            Firebase.analytics.logEvent(event, Bundle())
        }

        /**
         * Logs to Firebase first, then hands the same Bundle unchanged to the debug output.
         */
        fun event(event: String, bundle: Bundle) {
            Firebase.analytics.logEvent(event, bundle)
            EventUtils.debuggableEvent(event, bundle)
        }

        /**
         * Builds a new Bundle from one product's fields through addWineData, then goes through the
         * Bundle overload so the debug echo still happens.
         */
        fun event(event: String, wineData: EventUtils.Companion.EventWineData) {
            val bundle = Bundle()
            bundle.addWineData(wineData)
            event(event, bundle)
        }

        /** Function form of [Bundle.addDataList]: adds each pair to [bundle] and returns it. */
        @JvmName("addDataListTo")
        fun addDataList(bundle: Bundle, list: List<Pair<String, Any?>>): Bundle = bundle.addDataList(list)

        /** Function form of [Bundle.addData]: adds one pair to [bundle] and returns it. */
        @JvmName("addDataTo")
        fun addData(bundle: Bundle, data: Pair<String, Any?>): Bundle = bundle.addData(data)

        /**
         * Adds the pairs in list order through addData; a later pair with the same key overwrites
         * an earlier one, because Bundle puts replace by key.
         */
        fun Bundle.addDataList(list: List<Pair<String, Any?>>) = apply {
            list.forEach {
                addData(it)
            }
        }

        /**
         * Chooses the typed put from the runtime class of the value. Null values and types with no
         * branch, such as Long or Double, are skipped silently, so the key is simply absent. A
         * Bundle value is merged in with putAll, so its own keys land at the top level and the
         * pair's key is not used.
         */
        fun Bundle.addData(data: Pair<String, Any?>) = apply {
            data.second?.let {
                when (it) {
                    is String -> putString(data.first, it)
                    is Int -> putInt(data.first, it)
                    is Float -> putFloat(data.first, it)
                    is Boolean -> putBoolean(data.first, it)
                    is Bundle -> putAll(it)
                    // Array type is decided by its first element
                    is Array<*> -> when {
                        // An empty array has no first element and matches no branch, so it is
                        // dropped; for example arrayOf<String>() adds nothing.
                        it.firstOrNull() is String -> putStringArray(data.first, it as Array<String>)
                        // The boxed Int array is converted to an IntArray because Bundle stores
                        // int arrays as primitives.
                        it.firstOrNull() is Int -> putIntArray(
                            data.first,
                            (it as Array<Int>).toIntArray()
                        )
                        // Bundle is Parcelable, so an array of Bundles is stored as a parcelable
                        // array, which is the form used for item lists.
                        it.firstOrNull() is Bundle -> putParcelableArray(
                            data.first,
                            it as Array<Bundle>
                        )
                        else -> {}
                    }
                    else -> {}
                }
            }
        }

        /**
         * Adds to this Bundle the firebase event parameters
         * with fields from product [wineData]
         * @return this Bundle
         */
        fun Bundle.addWineData(wineData: EventUtils.Companion.EventWineData): Bundle {
            // Every field goes through addData, so null fields and fields of unhandled types are
            // left out of the event rather than sent empty.
            addDataList(
                listOf(
                    ITEM_ID to wineData.wineId,
                    ITEM_NAME to wineData.ean,
                    AFFILIATION to wineData.merchantName,
                    ITEM_BRAND to wineData.wineryName,
                    ITEM_CATEGORY to wineData.wineName,
                    ITEM_CATEGORY2 to wineData.wineType,
                    ITEM_CATEGORY3 to wineData.docName,
                    ITEM_CATEGORY4 to wineData.regionName,
                    ITEM_CATEGORY5 to wineData.vintageYear,
                    PRICE to wineData.price,
                    QUANTITY to wineData.quantity,
                    PROMOTION_ID to wineData.promotionId,
                    PROMOTION_NAME to wineData.promotionName,
                )
            )
            return this
        }

        /**
         * Creates a Bundle (list of parameters)
         * for firebase event for each product of [wineDatas]
         * @return the list of created Bundles
         */
        fun Bundle.addWineDataList(wineDatas: List<EventUtils.Companion.EventWineData>): List<Bundle> {
            // Each product gets its own new Bundle, and the result keeps the order of wineDatas.
            val bundles = mutableListOf<Bundle>()
            wineDatas.forEach {
                val itemBundle = Bundle().addWineData(it)
                bundles.add(itemBundle)
            }
            return bundles
        }

        /**
         * add list of products to firebase event parameters
         * under the [ITEMS] key
         */
        fun ParametersBuilder.addWineDataItems(wineDataList: List<EventUtils.Companion.EventWineData>) {
            // Builds one Bundle per product in input order, the same way addWineDataList does.
            val items = mutableListOf<Bundle>().apply {
                wineDataList.forEach {
                    add(Bundle().addWineData(it))
                }
            }
            // The list is converted to Array<Bundle> so the array overload of param stores it; for
            // example, two products give a two-element array under "items".
            this.param(ITEMS, items.toTypedArray())
        }
    }
}
