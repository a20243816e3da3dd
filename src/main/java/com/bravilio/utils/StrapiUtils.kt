/*
 * Turns Strapi JSON into lists of BlocItem and builds the filter map for the shop request. Home
 * data comes from its dynamic_components array. Each entry's __component string is split, and its
 * second part is matched to a Type value. Shop data is read type by type from arrays keyed by
 * shopName, and each element passes through addInfosItem for date, enabled and blacklist checks.
 * Both paths build items with makeListItem. generateFilters and checkField rely on the same
 * shopName strings.
 */
package com.bravilio.utils

import android.util.Log
import com.google.gson.JsonObject
import com.bravilio.models.BlocItem

class StrapiUtils {

    enum class Group(val value: String) {
        GROUP("group"),
        SINGLE("single")
    }

    /**
     * value is compared with the type part of a home __component string. shopName, when set, names
     * the shop response array and the populate filter key. generateFilters skips any type without
     * a shopName.
     */
    enum class Type(val value: String, val shopName: String? = null) {
        BLOC_ITEM("bloc_item"),
        SIMPLE_TEXT("simple-text","simple_texts"),
        ARTICLE("article","articles"),
        ARTICLE_CAROUSEL("article-carrousel"),
        WINE("wine","wines"),
        WINES_CAROUSEL("wines-carousel","wines_carousels"),
        TASTING("tasting"),
        SELECTION("selection","selections"),
        CATEGORY("category"),
        CATEGORIES_CAROUSEL("categories-carousel","categories_carousels"),
        CATEGORIES_GRID("categories-grid","categories_grids"),
        SELECTIONS_CAROUSEL("selections-carousel","selections_carousels"),
        GAME("game","games"),
        BANNER("banner","banners"),
        INFOGRAPHICS("infography","infographies"),
        GUIDE("guide","guides"),
        SHOP("shop","shops"),
        VIDEO("video","videos")
    }

    class Component (val group: String, val type: String)

    companion object {

        /**
         * Returns the first Type whose value equals the type part of the string, so "x.wine" gives
         * WINE. An unknown type part gives null, which makeListItem maps to the plain BlocItem
         * class.
         */
        fun getComponentType(value: String): Type? {
            for (e in Type.values()) {
                if (e.value == stringToComponent(value).type) {
                    return e;
                }
            }
            return null;
        }

        /**
         * Only the first two dot-separated parts are kept. A string with no dot makes tmp[1] throw
         * IndexOutOfBoundsException.
         */
        fun stringToComponent(string: String): Component {
            val tmp = string.split(".")
            return Component(tmp[0], tmp[1])
        }

        fun getHomeBlocItems(data: JsonObject): List<BlocItem> {
            val arr = data.getAsJsonArray("dynamic_components")
            val list = mutableListOf<BlocItem>()
            for (el in arr) {
                val obj = el.asJsonObject
                // Home entries are not wrapped in an infos object, so makeListItem deserializes
                // them with no display check. Entries it fails to parse come back as null and are
                // dropped.
                val item = obj["__component"].asString.let {
                    obj.makeListItem(getComponentType(it))
                }
                if (item != null) {
                    list.add(item)
                }
            }
            return list
        }

        /**
         * Items are appended in this fixed type order, not by their order field, which is only
         * copied into each item. A missing or non-array field is skipped.
         */
        fun getShopBlocItems(data: JsonObject, currentIds: List<Int>): List<BlocItem> {
            val list = mutableListOf<BlocItem>()
            data.checkField(Type.ARTICLE)?.forEach { list.addInfosItem(it, Type.ARTICLE, currentIds) }
            data.checkField(Type.WINE)?.forEach { list.addInfosItem(it, Type.WINE, currentIds) }
            data.checkField(Type.GAME)?.forEach { list.addInfosItem(it, Type.GAME, currentIds) }
            data.checkField(Type.BANNER)?.forEach { list.addInfosItem(it, Type.BANNER, currentIds) }
            data.checkField(Type.WINES_CAROUSEL)?.forEach { list.addInfosItem(it, Type.WINES_CAROUSEL, currentIds) }
            data.checkField(Type.SIMPLE_TEXT)?.forEach { list.addInfosItem(it, Type.SIMPLE_TEXT, currentIds) }
            data.checkField(Type.INFOGRAPHICS)?.forEach { list.addInfosItem(it, Type.INFOGRAPHICS, currentIds) }
            data.checkField(Type.CATEGORIES_CAROUSEL)?.forEach { list.addInfosItem(it, Type.CATEGORIES_CAROUSEL, currentIds) }
            data.checkField(Type.CATEGORIES_GRID)?.forEach { list.addInfosItem(it, Type.CATEGORIES_GRID, currentIds) }
            data.checkField(Type.GUIDE)?.forEach { list.addInfosItem(it, Type.GUIDE, currentIds) }
            data.checkField(Type.SELECTION)?.forEach { list.addInfosItem(it, Type.SELECTION, currentIds) }
            data.checkField(Type.SELECTIONS_CAROUSEL)?.forEach { list.addInfosItem(it, Type.SELECTIONS_CAROUSEL, currentIds) }
            data.checkField(Type.VIDEO)?.forEach { list.addInfosItem(it, Type.VIDEO, currentIds) }
            data.checkField(Type.SHOP)?.forEach {
                Log.d("WAD", "shop --> $it")
                list.addInfosItem(it, Type.SHOP, currentIds)
            }

            return list
        }

        /**
         * With currentIds [5, 9], every type with a shopName gets
         * populate[...][filters][owner][$in][0]=5 and [$in][1]=9. Ids after the third are not
         * added, and an empty list adds no owner keys.
         */
        fun generateFilters(externalMerchantId: Int?, currentIds: List<Int>): Map<String, Int> {
            var list = emptyList<Type>()
            for (e in Type.values()) {
                if (e.shopName != null) {
                    list += e
                }
            }
            val filters = HashMap<String, Int>()
            // merchant_id is added only when an id is given, and it is not tied to any type.
            if (externalMerchantId != null) {
                filters["merchant_id"] = externalMerchantId
            }
            list.forEach {
                if (currentIds.isNotEmpty()) {
                    filters["populate[${it.shopName}][filters][owner][\$in][0]"] = currentIds[0]
                }
                if (currentIds.size >= 2) {
                    filters["populate[${it.shopName}][filters][owner][\$in][1]"] = currentIds[1]
                }
                if (currentIds.size >= 3) {
                    filters["populate[${it.shopName}][filters][owner][\$in][2]"] = currentIds[2]
                }
            }
            return filters
        }
    }
}
