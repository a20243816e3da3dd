/*
 * Turns deep-link query strings into search parameters and edits a JsonObject of selected filter
 * ids. In that object each key is a filter's `query_name` and each value is a JsonArray of int
 * ids. Tag clicks add or remove ids, and the check, count and lookup helpers read that same
 * layout.
 */
package com.bravilio.featureGlobal.utils

import android.net.Uri
import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.bravilio.featureGlobal.common.models.search.Filter
import com.bravilio.featureGlobal.common.models.search.FiltersWrapper
import java.net.URLDecoder

/**
 * Distinct query names in first-seen order.
 */
fun List<Filter>.queryNames (): List<String> {
    val queryNamesFilter = ArrayList<String>()
    forEach {
        if (!queryNamesFilter.contains(it.query_name))
            queryNamesFilter.add(it.query_name)
    }
    return queryNamesFilter
}

// Parses the query parameters of the uri and passes them to action
fun Uri.convertToParametersSearch(filtersWrapper: FiltersWrapper? = null, action: (Boolean?, Map<String, String>,Int?,String?,String?,String?, String?) -> Unit) {
    // Only keys named by the wrapper's filters go into the `filters` map; with no wrapper, every
    // non-reserved key ends up in `othersFilters`.
    val queryNamesFilter = filtersWrapper?.filters?.queryNames() ?: listOf()
    val queryUrl = this.encodedQuery.orEmpty()
    // Pairs that do not split into exactly two parts, such as "a" or "a=b=c", are skipped. Values
    // stay percent-encoded because `encodedQuery` is used; only `list_name` is decoded.
    val paramsUrl: List<String> = queryUrl.split("&")
    val filters = HashMap<String, String>()
    var only_available: Boolean? = null
    var list_id: String? = null
    var list_name: String? = null
    var othersFilters = ""
    var terms: String? = null
    var sort: Int? = null

    if (paramsUrl.isNotEmpty()) {
        for (param in paramsUrl) {
            val valueWithKey = param.split("=")
            if (valueWithKey.size == 2) {
                val key = valueWithKey[0]
                val value = valueWithKey[1]
                when {
                    // Only the literal "true" gives true, any other value gives false, and an
                    // absent key leaves null.
                    key == Constants.DLP_ONLY_AVAILABLE -> {
                        only_available = value == "true"
                    }
                    key == Constants.DLP_LIST_ID -> {
                        list_id = value
                    }
                    key == Constants.DLP_LIST_NAME -> {
                        list_name = URLDecoder.decode(value, "UTF-8")
                    }
                    key == Constants.DLP_TERMS -> {
                        terms = value
                    }
                    // "[]" is stripped, so "sort[]=2" matches a sort query name of "sort"; a
                    // non-integer value falls through to the else branch.
                    key.replace("[]", "") == filtersWrapper?.sortFilter?.query_name && value.toIntOrNull() != null -> {
                        sort = value.toInt()
                    }
                    else -> {
                        Log.d("WAD", "queryNamesFilter : $queryNamesFilter")
                        Log.d("WAD", "queryNamesFilter : ${key.replace("[]", "")}")
                        if (key.replace("[]", "") in queryNamesFilter) {
                            // Repeated keys overwrite each other: "brand[]=1&brand[]=2" leaves
                            // brand mapped to "2".
                            filters[key.replace("[]", "")] = value
                        } else {
                            // With no matching filters, "color=red&size=m" yields
                            // "color=red,size=m," including the trailing comma.
                            othersFilters += "${key.replace("[]", "")}=$value".plus(",")
                        }
                    }
                }
            }
        }
    }
    action(only_available, filters, sort, terms, list_id, list_name, othersFilters)
}

/**
 * If the key holds an array and `isSelected` is true, the id is removed and the key is dropped
 * once the array is empty. If unselected, multi-select filters append the id, while single-select
 * ones replace the array, e.g. [3] then clicking 5 gives [5]. A missing or non-array key is set to
 * [id]. The returned flag is toggled only for single-select filters.
 */
fun JsonObject.clickOnTag(boolInput: Boolean, filter: Filter, id: Int, isSelected: Boolean): Boolean {
    val query_name = filter.query_name
    if (this[query_name] != null && this[query_name].isJsonArray) {
        if (isSelected) {
            this.getAsJsonArray(query_name).remove(JsonPrimitive(id))
            if (this.getAsJsonArray(query_name).size() == 0)
                this.remove(query_name)
        } else {
            when {
                filter.isMultiple -> this.getAsJsonArray(query_name).add(JsonPrimitive(id))
                else -> {
                    val jsonArray = JsonArray()
                    jsonArray.add(id)
                    this.add(query_name, jsonArray)
                }
            }
        }
    } else {
        val jsonArray = JsonArray()
        jsonArray.add(id)
        this.add(query_name, jsonArray)
    }
    return if (!filter.isMultiple) !boolInput else boolInput
}

fun JsonObject.clearQueryName(queryName: String) {
    if (this[queryName] != null && this[queryName].isJsonArray)
        this.remove(queryName)
}

/**
 * Returns true at the first key whose array is non-empty; non-array values are ignored, and a null
 * receiver gives false.
 */
fun JsonObject?.checkHasSelection (): Boolean {
    val params = this
    params?.keySet()?.forEach { key ->
        if(params!![key].isJsonArray && params.getAsJsonArray(key).size() > 0)
        return true
    }
    return false
}

/**
 * Counts keys, not ids: {"brand":[1,2],"color":[4]} gives 2.
 */
fun JsonObject?.totalSelectedFilters (): Int {
    var totalFilters = 0
    this?.keySet()?.forEach { key ->
        if(this!![key].isJsonArray && this.getAsJsonArray(key).size() > 0) {
            totalFilters += 1
        }
    }
    return totalFilters
}

fun JsonObject?.checkSelection (): Boolean {
    val params = this
    return params.checkHasSelection()
}

/**
 * A non-blank search term counts as a selection even when no filter ids are set.
 */
fun JsonObject?.checkSelection (term: String?): Boolean {
    return !term.isNullOrBlank() || this.checkHasSelection()
}

// Check Selected tags
fun JsonObject.getIsSelected(queryName: String, id:Int):Boolean{
    // A missing key gives false; JsonPrimitive equality compares numeric values, so the int id
    // matches stored ints.
    return if (this[queryName] != null && this[queryName].isJsonArray)
        this.getAsJsonArray(queryName).contains(JsonPrimitive(id))
    else false
}
