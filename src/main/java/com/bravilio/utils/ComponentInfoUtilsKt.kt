/*
 * Decides whether a CMS JSON entry should be shown, turns entries into BlocItem objects, and maps
 * Infos to EventWineData. checkDisplaying combines an optional date window, an is_enabled flag and
 * a blacklist of ids. makeListItem runs that check on an "infos" object before Gson parsing.
 * addInfosItem wraps shop entries so that they pass the blacklist check with the current ids and
 * then go through makeListItem, which checks again without ids.
 */
@file:JvmName("ComponentInfoUtilsKt")

package com.bravilio.utils

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.bravilio.models.BlocItem
import com.bravilio.models.Infos
import com.bravilio.utils.events.EventUtils.Companion.EventWineData
import java.text.ParseException

const val IS_ENABLED = "is_enabled"
const val START_DATE = "start_date"
const val END_DATE = "end_date"
const val BLACKLIST = "blacklist"

/**
 * Returns null when the key is missing or its value is not an array, so callers can skip that
 * type.
 */
fun JsonObject.checkField(type: ComponentInfoUtils.Type) : JsonArray? {
    return if (has(type.shopName) && get(type.shopName).isJsonArray)
        getAsJsonArray(type.shopName)
    else null
}

// Wraps a shop element as {"infos": el, "order": el.order} before parsing it into a BlocItem
fun MutableList<BlocItem>.addInfosItem(el : JsonElement?, type: ComponentInfoUtils.Type?, currentIds: List<Int>) {
    // el must be a JsonObject for the cast.
    val temp = JsonObject()
    temp.add("infos", el)
    temp.add("order", (el as JsonObject).get("order"))
    // An exception from either step is logged, and the entry is skipped without stopping the loop
    // over other entries.
    try {
        if (el.checkDisplaying(currentIds)) {
            val item = temp.makeListItem(type)
            // makeListItem has already set the item's componentType, and here the infos copy gets
            // the requested type.
            item?.infos?.componentType = type
            if (item != null)
                add(item)
        }
    } catch (e: Exception) {
        Log.e("WAD", "checkDisplaying or makeListItem failed (from STRAPI shop-page data)")
        Log.e("WAD", "Exception : $e")
    }
}

// Displayed when inside the optional date range, enabled, and none of the current ids is blacklisted
@Throws(ParseException::class)
fun JsonObject.checkDisplaying(currentIds: List<Int>? = null): Boolean {
    var shouldDisplay = true
    run {
        // When neither date key is present, the block yields null, and the let below treats that
        // as displayable.
        if (!has(START_DATE) && !has(END_DATE)) null
        else {

            // Only string values are passed on, so a null, numeric or other value becomes null for
            // betweenDates.
            val startDate : String? = if (has(START_DATE) && !get(START_DATE).isJsonNull && get(START_DATE).isJsonPrimitive && get(START_DATE).asJsonPrimitive.isString)
                get(START_DATE).asString
            else
                null

            val endDate : String? = if (has(END_DATE) && !get(END_DATE).isJsonNull && get(END_DATE).isJsonPrimitive && get(END_DATE).asJsonPrimitive.isString)
                get(END_DATE).asString
            else
                null

            DateUtils.betweenDates(startDate, endDate)
        }

    }.let {
            // A null result from betweenDates also counts as displayable.
            shouldDisplay = shouldDisplay && (it ?: true)
        }

    // A missing, null or non-boolean is_enabled counts as enabled.
    val isEnabled = if (has(IS_ENABLED) && !get(IS_ENABLED).isJsonNull && get(IS_ENABLED).isJsonPrimitive && get(IS_ENABLED).asJsonPrimitive.isBoolean)
        get(IS_ENABLED).asBoolean
    else
        true
    shouldDisplay = shouldDisplay && isEnabled

    var shouldNotDisplay = if (currentIds != null && currentIds.isNotEmpty()) {
        // The blacklist is only read when its first element is a number, and then the whole array
        // is parsed as List<Int>. For example, ids [4, 12] with blacklist [12] hide the entry, and
        // null or empty ids never match.
        if (has(BLACKLIST) && !get(BLACKLIST).isJsonNull && get(BLACKLIST).isJsonArray && get(BLACKLIST).asJsonArray.size() > 0 && get(BLACKLIST).asJsonArray[0].isJsonPrimitive && get(BLACKLIST).asJsonArray[0].asJsonPrimitive.isNumber) {
            val blacklist : List<Int> = Gson().fromJson(get(BLACKLIST).asJsonArray, object  : TypeToken<List<Int>>() {}.type)
            currentIds.any {
                    id -> blacklist.contains(id)
            }
        } else false
    } else false
    shouldDisplay = shouldDisplay && !shouldNotDisplay
    return shouldDisplay
}

/**
 * A null receiver gives null. When an "infos" object exists, the whole object is parsed only if
 * that object passes checkDisplaying without ids, and otherwise the object is parsed with no
 * display check. Parse errors are logged and return null.
 */
fun JsonObject?.makeListItem (type: ComponentInfoUtils.Type?) : BlocItem? {
        var item : BlocItem? = null
        try {
          if (this != null && has("infos") && get("infos").isJsonObject) {
              if (get("infos").asJsonObject.checkDisplaying())
                  item = Gson().fromJson(this, BlocItem::class.java)
          }
          else if (this != null) {
              item = Gson().fromJson(this, BlocItem::class.java)
          }
            // A missing type falls back to BLOC_ITEM.
            item?.componentType = type ?: ComponentInfoUtils.Type.BLOC_ITEM
        } catch (e : Exception) {
            Log.e("WAD", "Format ComponentInfos error : Exception : $e")
        }
        return item
}

fun MutableList<Infos>.toInfoList() {
    val infoList: MutableList<Infos> = arrayListOf()
    forEach {
        infoList.add(it)
    }


}

/**
 * Produces one EventWineData per Infos, in the same order. wineId and vintage are converted with
 * toString.
 */
fun MutableList<Infos>.toListEventWineData() : MutableList<EventWineData> {
    val listeventWineData: MutableList<EventWineData> = arrayListOf()
    forEach {

        val test = EventWineData(
            wineId = it.wineId.toString(),
            wineryName = it.wineryName,
            wineName = it.name,
            wineType = it.wineColorText,
            docName = it.doc,
            regionName = it.region,
            vintageYear = it.vintage.toString(),
            price = it.price,
            promotionName = it.promoTitle,
            promotionId = it.promoSubtitle,
        )
        listeventWineData.add(test)
    }
    return listeventWineData
}
