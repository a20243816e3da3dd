/*
 * Keeps the saved list of guide type configs as one Gson JSON string under KEY_TYPES in a private
 * preferences file, besides what the base manager stores. setWineTypes writes the whole list and
 * getWineTypes reads it back from the same file and key, so each save replaces the previous list.
 */
package com.bravilio.featureComparator.manager

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bravilio.featureComparator.models.guide.GuideTypeConfig
import com.bravilio.manager.PreferenceManager as BasePreferenceManager

class PreferenceManager(
    private val context: Context,
    private val gson: Gson
) : BasePreferenceManager(context, gson) {

    private fun getDefaultSharedPreferences(context: Context): SharedPreferences {
        val defaultName = "com.bravilio.featureComparator_preferences"
        return context.getSharedPreferences(defaultName, Context.MODE_PRIVATE)
    }

    fun getWineTypes(): List<GuideTypeConfig> {
        val str = getDefaultSharedPreferences(context)
            .getString(Keys.KEY_TYPES.key, "")
        // An anonymous TypeToken keeps the full List<GuideTypeConfig> type, so Gson builds
        // GuideTypeConfig elements and not plain maps.
        val guideTypeListType = object : TypeToken<List<GuideTypeConfig>>() {}.type
        // Gson gives null for the empty default, before any types were saved.
        return gson.fromJson(str, guideTypeListType) ?: emptyList()
    }

    fun setWineTypes(value: List<GuideTypeConfig>) {
        getDefaultSharedPreferences(context)
            .edit()
            .putString(Keys.KEY_TYPES.key, gson.toJson(value))
            .apply()
    }

    enum class Keys(val key: String) {
        KEY_TYPES("KEY_TYPES")
    }
}
