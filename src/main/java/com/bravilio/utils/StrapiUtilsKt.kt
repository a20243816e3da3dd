/*
 * Decides whether a Strapi bloc should be shown and turns it into the matching BlocItem subclass
 * with Gson. addInfosItem wraps a shop element as {infos, order} and checks it with
 * checkDisplaying using the viewer's ids. It then hands the element to makeListItem, which runs
 * checkDisplaying again on infos without ids before deserializing. A bloc is shown only when its
 * date window passes, it is not disabled, and none of the ids appear in its blacklist. A failure
 * during a check or parse is logged, and the item is left out.
 */
package com.bravilio.utils

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.bravilio.models.Article
import com.bravilio.models.Banner
import com.bravilio.models.BlocItem
import com.bravilio.models.CategoriesCarousel
import com.bravilio.models.CategoriesGrid
import com.bravilio.models.Game
import com.bravilio.models.Guide
import com.bravilio.models.Infographics
import com.bravilio.models.Selection
import com.bravilio.models.SelectionsCarousel
import com.bravilio.models.Shop
import com.bravilio.models.SimpleText
import com.bravilio.models.Tasting
import com.bravilio.models.Video
import com.bravilio.models.WineBloc
import com.bravilio.models.Wines
import java.text.ParseException

/**
 * These are the field names that checkDisplaying reads from each bloc.
 */
const val START_DATE = "start_date"
const val END_DATE = "end_date"
const val IS_ENABLED = "is_enabled"
const val BLACKLIST = "blacklist"

/**
 * Returns the array under type.shopName only when the key exists and holds an array. Otherwise it
 * returns null, so callers can skip the field with ?.
 */
fun JsonObject.checkField(type: StrapiUtils.Type): JsonArray? {
    return if (this.has(type.shopName) && 
        get(type.shopName).isJsonArray) {
        getAsJsonArray(type.shopName)
    } else null
}

fun MutableList<BlocItem>.addInfosItem(el: JsonElement?, type: StrapiUtils.Type?, currentIds: List<Int>) {
    val obj = JsonObject()
    obj.add("infos", el)
    // el must be a JsonObject, because this cast sits outside the try and any other element throws
    // to the caller.
    obj.add("order", (el as JsonObject).get("order"))
    Log.d("WAD", "add infos item : $obj")
    try {
        // The blacklist is applied only here, since makeListItem calls checkDisplaying without
        // ids. A ParseException or any parse error is caught below, and the item is dropped.
        if (el.checkDisplaying(currentIds))
            obj.makeListItem(type)?.let { add(it) }
    } catch (e: Exception) {
        Log.e("WAD","checkDisplaying or makeListItem failed (from STRAPI shop-page data)")
        Log.e("WAD","Exception : $e")
    }
}

@Throws(ParseException::class)
fun JsonObject.checkDisplaying(currentIds: List<Int>? = null): Boolean {
    Log.d("WAD", "checkDisplaying $this")
    Log.d("WAD", "checkDisplaying ${has(START_DATE)}")
    Log.d("WAD", "checkDisplaying ${has(END_DATE)}")
    // With neither date field present, the date test passes. Otherwise each date goes to
    // DateUtils.betweenDates as a string, or as null when it is missing, JSON null or not a
    // string.
    val actualDate = if (has(START_DATE) || has(END_DATE)) {
        DateUtils.betweenDates(
            if (has(START_DATE) &&
                !get(START_DATE).isJsonNull &&
                get(START_DATE).isJsonPrimitive &&
                get(START_DATE).asJsonPrimitive.isString
            ) get(START_DATE).asString else null,
            if (has(END_DATE) &&
                !get(END_DATE).isJsonNull &&
                get(END_DATE).isJsonPrimitive &&
                get(END_DATE).asJsonPrimitive.isString
            ) get(END_DATE).asString else null
        )
    } else true
    // A missing, null or non-boolean is_enabled counts as enabled.
    val isEnabled = if (has(IS_ENABLED) &&
        !get(IS_ENABLED).isJsonNull &&
        get(IS_ENABLED).isJsonPrimitive &&
        get(IS_ENABLED).asJsonPrimitive.isBoolean
    ) get(IS_ENABLED).asBoolean else true
    // The blacklist is read only when ids are given and its first element is a number. For
    // example, blacklist [3, 7] with ids [7] gives true and hides the bloc.
    val isBlacklisted: Boolean = if (!currentIds.isNullOrEmpty() && has(BLACKLIST) &&
        !get(BLACKLIST).isJsonNull &&
        get(BLACKLIST).isJsonArray &&
        get(BLACKLIST).asJsonArray.size() > 0 &&
        get(BLACKLIST).asJsonArray[0].isJsonPrimitive &&
        get(BLACKLIST).asJsonArray[0].asJsonPrimitive.isNumber
    ) {
        val blacklisted = Gson().fromJson(get(BLACKLIST).asJsonArray, object : TypeToken<List<Int>>() {}.type) as List<Int>
        currentIds.fold(false) { acc, it -> acc || blacklisted.contains(it) }
    } else false
    return actualDate && isEnabled && !isBlacklisted
}

fun JsonObject?.makeListItem(type: StrapiUtils.Type?): BlocItem? {
    // let's match the json and harcoded name to classes names
    val c = when (type) {
        StrapiUtils.Type.SIMPLE_TEXT -> SimpleText::class.java
        StrapiUtils.Type.ARTICLE -> Article::class.java
        StrapiUtils.Type.WINE -> WineBloc::class.java
        StrapiUtils.Type.WINES_CAROUSEL -> Wines::class.java
        StrapiUtils.Type.TASTING -> Tasting::class.java
        StrapiUtils.Type.SELECTION -> Selection::class.java
        StrapiUtils.Type.SELECTIONS_CAROUSEL -> SelectionsCarousel::class.java
        StrapiUtils.Type.CATEGORIES_GRID -> CategoriesGrid::class.java
        StrapiUtils.Type.CATEGORIES_CAROUSEL -> CategoriesCarousel::class.java
        StrapiUtils.Type.GAME -> Game::class.java
        StrapiUtils.Type.BANNER -> Banner::class.java
        StrapiUtils.Type.INFOGRAPHICS -> Infographics::class.java
        StrapiUtils.Type.GUIDE -> Guide::class.java
        StrapiUtils.Type.SHOP -> Shop::class.java
        StrapiUtils.Type.VIDEO -> Video::class.java
        else -> BlocItem::class.java
    }
    var obj: BlocItem? = null
    if (this != null) {
        try {
            // Wrapped shop items are checked again for dates and the enabled flag, but not the
            // blacklist. The whole object, wrapper included, is then deserialized, while unwrapped
            // home items skip the check.
            if (has("infos") && get("infos").isJsonObject) {
                if (get("infos").asJsonObject.checkDisplaying()) {
                    obj = Gson().fromJson(this, c) as BlocItem
                }
            } else {
                obj = Gson().fromJson(this, c) as BlocItem
            }
        } catch (e: Exception) {
            Log.e("WAD","Format data from JSON failed (from STRAPI home-page data)")
            Log.e("WAD","Exception : $e")
        }
    }
    Log.d("WAD", "obj $obj")
    return obj
}
