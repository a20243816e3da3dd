/*
 * Filter-list helpers: three keep filters by one display flag, and two look up names by query
 * name.
 */
@file:JvmName("FiltersWrapperKt")

package com.bravilio.featureGlobal.common.models.search

import android.util.Log

/**
 * A null receiver gives null, not an empty list, here and in the next two helpers.
 */
fun List<Filter>?.onlyShortcut() = this?.filter {
    it.showSearchShortcut
}
fun List<Filter>?.onlyFilters() = this?.filter {
    it.showSearchFilters
}

fun List<Filter>?.entriesToDisplay() = this?.filter {
    it.showSearchEntry
}

fun List<Filter>.getByQueryName(filterQueryName : String): String?
{
    return  this.find {
        it.query_name == filterQueryName
    }?.name
}

/**
 * Gives null when no filter has the query name or none of its tags has the id; with duplicates the
 * first match wins.
 */
fun List<Filter>.getTagName(filterQueryName : String, id : Int): String?
{
    var name =  this.find {
        it.query_name == filterQueryName
    }?.tags?.find {
        it.id == id
    }?.name

    Log.d("WAD", "tag name = $name")

    return name
}
