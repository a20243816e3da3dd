/*
 * Turns content-component JSON into BlocItem lists and builds the query parameters that ask for
 * shop-page data. Type links each component string to an enum entry and, where set, to the key
 * under which shop data holds that type's array. The home and array readers resolve each element's
 * "__component" through getComponentType, build the item with makeListItem, and copy the raw
 * string, enum and order onto it. The shop reader instead walks every Type, takes its array
 * through checkField and hands each entry to addInfosItem along with the current ids.
 */
package com.bravilio.utils

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bravilio.models.BlocItem
import kotlin.comparisons.compareBy
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast

class ComponentInfoUtils {

    class Component (val type: String)

    /**
     * value is compared with the "__component" string, and shopName is used both as a key in
     * shop-page JSON and inside generateFilters parameter names. Entries with no shopName are left
     * out of the filters.
     */
    enum class Type(val value : String, val shopName : String? = null) {
        BLOC_ITEM("bloc_item"),
        SIMPLE_TEXT("single.simple-text", "simple_texts"),
        IMAGE_TEXT("single.image-text", "image_texts"),
        ARTICLE("single.article", "articles"),
        WINE("single.wine", "wines"),
        WINES_CAROUSEL("group.wines-carousel", "wines_carousels"),
        TASTING("tasting"),
        SELECTION("single.selection", "selections"),
        SELECTIONS_CAROUSEL("group.selections-carousel", "selections_carousels"),
        CATEGORIES_GRID("group.categories-grid", "categories_grids"),
        CATEGORIES_CAROUSEL("group.categories-carousel", "categories_carousels"),
        GAME("single.game", "games"),
        BANNER("single.banner", "banners"),
        FULL_BANNER("single.full-banner", "full_banner"),
        INFOGRAPHICS("single.infography", "infographies"),
        GUIDE("single.guide", "guides"),
        SHOP("single.shop", "shops"),
        VIDEO("single.video", "videos"),
        TABLE_ITEMS("tableItems", "tableItems"),
        TABLE_ROW("tableRow", "tableRow"),
        VERTICAL_CAROUSEL("vertical.carousel", "vertical.carousel"),
        PRODUCT_DESCRIPTION("product.description", "product.description"),
        PRODUCT_TAGS("product.tags", "product.tags"),
        PRODUCT_DETAILS("product.details", "product.details"),
        PRODUCT_TABLE("product.table", "product.table"),
        MACARON("macaron", "macaron"),
        CART_MESSAGE("cart.message", "cart.message"),
        CART_FIDCARD_WARNING("cart.fidcard.warning", "cart.fidcard.warning"),
        CART_FIDCARD("cart.fidcard", "cart.fidcard"),
        CART_TABLE("cart.table", "cart.table"),
        ORDER_MESSAGE("order.message", "order.message"),
        ORDER_CART_ITEMS("order.cart-items", "order_cart_items")
    }

    companion object {

         /**
          * Scans the entries in declaration order and returns the first whose value equals the
          * input, or null when none does. For example, "single.wine" gives WINE and an unknown
          * string gives null.
          */
         fun getComponentType(value: String) : Type? {
             Type.values().forEach {
                 if (it.value == value)
                    return it
             }
             return null
         }

        /**
         * Every element of "dynamic_components" must be an object with a string "__component".
         * Items stay in JSON order with no sorting, and elements for which makeListItem returns
         * null, because they are hidden or failed to parse, are dropped.
         */
        fun getHomeBlocItems(data: JsonObject): MutableList<BlocItem> {
            val components = data.getAsJsonArray("dynamic_components")
            val items: MutableList<BlocItem> = arrayListOf()
            components.forEach {
                val obj = it.asJsonObject
                val componentType = obj.get("__component").asString
                val typeEnum = getComponentType(componentType)
                // For an unknown string, typeEnum is null: makeListItem then sets the item's own
                // componentType to BLOC_ITEM, while infos.componentType stays null.
                obj.makeListItem(typeEnum)?.let { item ->
                    item.infos?.component = componentType
                    item.infos?.componentType = typeEnum
                    // The order comes from infos, so it is null when infos or its order is
                    // missing.
                    item.order = item.infos?.order
                    items.add(item)
                }
            }
            return items
        }

        /**
         * Builds items the same way as getHomeBlocItems, but skips null and non-object elements
         * and sorts the result.
         */
        fun getBlocsFromArray(array: JsonArray): List<BlocItem> {
            val list = arrayListOf<BlocItem>()
            array.forEach  {
                if (it != null && it.isJsonObject) {
                    val componentJson = it.asJsonObject
                    val componentType = componentJson.get("__component").asString
                    val typeEnum = getComponentType(componentType)
                    componentJson.makeListItem(typeEnum)?.let { item ->
                        item.infos?.component = componentType
                        item.infos?.componentType = typeEnum
                        item.order = item.infos?.order
                        list.add(item)
                    }
                }
            }
            // Items without an order go last
            return list.sortedWith(compareBy(nullsLast(naturalOrder())) {
                // The sort is stable. Orders [3, null, 1] end up as [1, 3, null], and items with
                // equal order keep their array order.
                it.order
            })
        }

        /**
         * Results are grouped by Type declaration order, not by each entry's "order" value, and
         * currentIds is passed down for the blacklist check.
         */
        fun getShopBlocItems(data: JsonObject, currentIds: List<Int>): MutableList<BlocItem> {
            val items: MutableList<BlocItem> = arrayListOf()
            Type.values().forEach {
                val jsonArray = data.checkField(it)
                jsonArray?.forEach { el ->
                    items.addInfosItem(el, it, currentIds)
                }
            }
            return items
        }

        // Owner filters cover at most the first three ids, for every type that has a shop name
        fun generateFilters (externalMerchantId: Int?, currentIds: List<Int>) :  MutableMap<String, Int> =
            Type.values().filter { it.shopName != null }.let { filtered ->
                hashMapOf<String, Int>().apply {
                    // merchant_id is added only when an id is given.
                    externalMerchantId?.let {
                        this["merchant_id"] = it
                    }
                    // For example, with currentIds [7, 9], each type with a shop name gets
                    // "populate[wines][filters][owner][$in][0]"=7 and "[1]"=9. With an empty list,
                    // only merchant_id can be present.
                    filtered.forEach {
                        if (currentIds.isNotEmpty())
                            this["populate[${it.shopName}][filters][owner][\$in][0]"] = currentIds[0]
                        if (currentIds.size >= 2)
                            this["populate[${it.shopName}][filters][owner][\$in][1]"] = currentIds[1]
                        if (currentIds.size >= 3)
                            this["populate[${it.shopName}][filters][owner][\$in][2]"] = currentIds[2]
                    }
                }
            }

    }

}
