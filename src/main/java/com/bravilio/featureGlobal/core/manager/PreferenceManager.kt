/*
 * Persists user profiles, app flags and reference lists in the app's private SharedPreferences
 * file and exposes each entry as a Kotlin property backed by one key from Keys. Booleans and the
 * email are written to the file as they are. Objects and lists are turned into JSON strings by
 * Gson and rebuilt from them on every read. Every accessor reopens the same file through
 * getDefaultSharedPreferences and writes with apply, so a value that is set can be read back by
 * the next get, and no call order is required.
 */
package com.bravilio.featureGlobal.core.manager

import android.content.Context
import android.content.SharedPreferences
import com.batch.android.BatchInboxFetcher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bravilio.featureGlobal.common.models.cellar.CellarSectionItem
import com.bravilio.featureGlobal.common.models.cellar.CellarSource
import com.bravilio.featureGlobal.common.models.config.Config
import com.bravilio.featureGlobal.common.models.config.LocaleConfig
import com.bravilio.featureGlobal.common.models.search.Filter
import com.bravilio.featureGlobal.common.models.search.FiltersWrapper
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.models.user.UserProfile
import com.bravilio.models.scan.productSummary.vintage.FoodPairings
import com.bravilio.models.scan.productSummary.vintage.wine.WineCapacity
import com.bravilio.models.scan.productSummary.vintage.wine.WineType

/**
 * Extends the base com.bravilio.manager.PreferenceManager of the same simple name and passes it
 * the same context and Gson. Every property here is open, so a subclass can override single
 * entries without touching the rest.
 */
class PreferenceManager(
    private val context: Context,
    private val gson: Gson
) : com.bravilio.manager.PreferenceManager(context, gson) {

    /**
     * Each constant's key string, not the constant's name, is what goes into the file. Renaming a
     * constant keeps stored data, but changing its string leaves the value saved under the old
     * string unreachable.
     */
    enum class Keys(val key: String) {
        KEY_USER_FROM_FB("KEY_USER_FROM_FB"),
        KEY_USER("KEY_USER"),
        KEY_EMAIL("KEY_EMAIL"),
        KEY_FIRST_LAUNCH("KEY_FIRST_LAUNCH"),
        KEY_PRIVATE_CELLAR("KEY_PRIVATE_CELLAR"),
        KEY_CONFIG("KEY_CONFIG"),
        KEY_LOCALE_CONFIG("KEY_LOCALE_CONFIG"),
        KEY_SECTIONS("KEY_SECTIONS"),
        KEY_CAPACITIES("KEY_CAPACITIES"),
        KEY_FOOD_PAIRINGS("KEY_FOOD_PAIRINGS"),
        KEY_CELLAR_SOURCES("KEY_CELLAR_SOURCES"),
        KEY_BATCH_INBOX("KEY_BATCH_INBOX"),
        KEY_TUTO_TIMELINE("KEY_TUTO_TIMELINE"),
        KEY_TUTO_CELLAR_EMPTY("KEY_TUTO_CELLAR_EMPTY"),
        KEY_TUTO_CELLAR_NOT_EMPTY("KEY_TUTO_CELLAR_NOT_EMPTY"),
        KEY_TUTO_TASTINGS_EMPTY("KEY_TUTO_TASTINGS_EMPTY"),
        KEY_TUTO_TASTING_NOT_EMPTY("KEY_TUTO_TASTING_NOT_EMPTY"),
        KEY_TUTO_SCAN("KEY_TUTO_SCAN"),
        /**
         * Unlike its neighbours, this constant is stored under PROFILE rather than its own name.
         * Changing that string would make tutoProfileWasSeen read false again on devices that
         * already saved it.
         */
        KEY_TUTO_PROFILE("PROFILE"),
        KEY_BANNER_ONE_TRUST("KEY_BANNER_ONE_TRUST"),
        KEY_BANNER_ONE_TRUST_SHOWING("KEY_BANNER_ONE_TRUST_SHOWING"),
        KEY_TIMELINE_FROM_START_APP("KEY_TIMELINE_FROM_START_APP"),
        KEY_HIDE_RULES_GAME("KEY_HIDE_RULES_GAME"),
        KEY_BUBBLE_TIMELINE("KEY_BUBBLE_TIMELINE"),
        KEY_TYPES("KEY_TYPES"), KEY_TUTO("KEY_TUTO"),
        KEY_FILTERS("KEY_FILTERS"),
        KEY_FILTERS_WRAPPER("KEY_FILTERS_WRAPPER")
    }

    /**
     * The file name is packageName + "_preferences", the name Android uses for default shared
     * preferences, so these keys share that file. Context caches the SharedPreferences object by
     * name, so calling this on every access returns the same instance rather than reopening the
     * file.
     */
    private fun getDefaultSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    /**
     * Setting null makes Gson write the JSON literal null, which reads back as null, just as a key
     * that was never written does. Each get builds a fresh UserProfile, so changes to the returned
     * object are lost unless it is assigned back.
     */
    open var userFromFb: UserProfile?
        get() = gson.fromJson(
            getDefaultSharedPreferences(
                context
            ).getString(Keys.KEY_USER_FROM_FB.key, ""), object : TypeToken<UserProfile?>() {
            }.type
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putString(Keys.KEY_USER_FROM_FB.key, gson.toJson(value)).apply()

    /**
     * The anonymous TypeToken subclass hands Gson the full target type at runtime. Two reads
     * return two distinct User objects with equal data, so compare them by content, not by
     * identity.
     */
    open var user: User?
        get() = gson.fromJson(
            getDefaultSharedPreferences(context).getString(
                Keys.KEY_USER.key,
                ""
            ), object : TypeToken<User?>() {
            }.type
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putString(Keys.KEY_USER.key, gson.toJson(value)).apply()

    /**
     * Because the default is non-null, getString returns it when the key is absent, and the !!
     * relies on that. The email is stored as a plain string, not as JSON.
     */
    open var email: String
        get() = getDefaultSharedPreferences(context).getString(Keys.KEY_EMAIL.key, "")!!
        set(value) = getDefaultSharedPreferences(context).edit()
            .putString(Keys.KEY_EMAIL.key, value).apply()

    /**
     * Defaults to true, so a fresh install reports a first launch until something stores false.
     */
    open var firstLaunch: Boolean
        get() = getDefaultSharedPreferences(context).getBoolean(Keys.KEY_FIRST_LAUNCH.key, true)
        set(value) = getDefaultSharedPreferences(context).edit()
            .putBoolean(Keys.KEY_FIRST_LAUNCH.key, value).apply()


    /**
     * Gson serializes this Batch SDK object through reflection. Only its field values are saved,
     * and each read builds a new instance from them.
     */
    open var batchInboxFetcher: BatchInboxFetcher?
        get() = gson.fromJson(
            getDefaultSharedPreferences(context).getString(
                Keys.KEY_BATCH_INBOX.key,
                ""
            ), object : TypeToken<BatchInboxFetcher?>() {
            }.type
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putString(Keys.KEY_BATCH_INBOX.key, gson.toJson(value)).apply()

    /**
     * A boolean flag that reads false until it is first set.
     */
    open var privateCellar: Boolean
        get() = getDefaultSharedPreferences(context).getBoolean(Keys.KEY_PRIVATE_CELLAR.key, false)
        set(value) = getDefaultSharedPreferences(context).edit()
            .putBoolean(Keys.KEY_PRIVATE_CELLAR.key, value).apply()

    /**
     * This flag and the tutorial and banner flags after it default to false. Each one reads as not
     * seen until its setter stores true.
     */
    open var tutoTimelineWasSeen: Boolean
        get() = getDefaultSharedPreferences(context).getBoolean(Keys.KEY_TUTO_TIMELINE.key, false)
        set(value) = getDefaultSharedPreferences(context).edit()
            .putBoolean(Keys.KEY_TUTO_TIMELINE.key, value).apply()

    open var tutoCellarEmptyWasSeen: Boolean
        get() = getDefaultSharedPreferences(context).getBoolean(
            Keys.KEY_TUTO_CELLAR_EMPTY.key,
            false
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putBoolean(Keys.KEY_TUTO_CELLAR_EMPTY.key, value).apply()

    open var tutoCellarNotEmptyWasSeen: Boolean
        get() = getDefaultSharedPreferences(context).getBoolean(
            Keys.KEY_TUTO_CELLAR_NOT_EMPTY.key,
            false
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putBoolean(Keys.KEY_TUTO_CELLAR_NOT_EMPTY.key, value).apply()

    open var tutoTastingsEmptyWasSeen: Boolean
        get() = getDefaultSharedPreferences(context).getBoolean(
            Keys.KEY_TUTO_TASTINGS_EMPTY.key,
            false
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putBoolean(Keys.KEY_TUTO_TASTINGS_EMPTY.key, value).apply()

    open var tutoTastingsNotEmptyWasSeen: Boolean
        get() = getDefaultSharedPreferences(context).getBoolean(
            Keys.KEY_TUTO_TASTING_NOT_EMPTY.key,
            false
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putBoolean(Keys.KEY_TUTO_TASTING_NOT_EMPTY.key, value).apply()

    open var tutoScanWasSeen: Boolean
        get() = getDefaultSharedPreferences(context).getBoolean(Keys.KEY_TUTO_SCAN.key, false)
        set(value) = getDefaultSharedPreferences(context).edit()
            .putBoolean(Keys.KEY_TUTO_SCAN.key, value).apply()

    open var tutoProfileWasSeen: Boolean
        get() = getDefaultSharedPreferences(context).getBoolean(Keys.KEY_TUTO_PROFILE.key, false)
        set(value) = getDefaultSharedPreferences(context).edit()
            .putBoolean(Keys.KEY_TUTO_PROFILE.key, value).apply()

    open var bannerOneTrustWasSeen: Boolean
        get() = getDefaultSharedPreferences(context).getBoolean(
            Keys.KEY_BANNER_ONE_TRUST.key,
            false
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putBoolean(Keys.KEY_BANNER_ONE_TRUST.key, value).apply()

    open var bannerOneTrustShowing: Boolean
        get() = getDefaultSharedPreferences(context).getBoolean(
            Keys.KEY_BANNER_ONE_TRUST_SHOWING.key,
            false
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putBoolean(Keys.KEY_BANNER_ONE_TRUST_SHOWING.key, value).apply()

    open var timelineFromStartApp: Boolean
        get() = getDefaultSharedPreferences(context).getBoolean(
            Keys.KEY_TIMELINE_FROM_START_APP.key,
            false
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putBoolean(Keys.KEY_TIMELINE_FROM_START_APP.key, value).apply()

    open var hideRulesGame: Boolean
        get() = getDefaultSharedPreferences(context).getBoolean(
            Keys.KEY_HIDE_RULES_GAME.key,
            false
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putBoolean(Keys.KEY_HIDE_RULES_GAME.key, value).apply()

    /**
     * Unlike the other UI flags, this one defaults to true. It reads as visible until false is
     * stored.
     */
    open var bubbleTimelineVisible: Boolean
        get() = getDefaultSharedPreferences(context).getBoolean(
            Keys.KEY_BUBBLE_TIMELINE.key,
            true
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putBoolean(Keys.KEY_BUBBLE_TIMELINE.key, value).apply()

    /**
     * KEY_TUTO is separate from the per-screen KEY_TUTO_* keys. Setting this marks none of those
     * as seen, and they never change it.
     */
    open var tutoWasSeen: Boolean
        get() = getDefaultSharedPreferences(context).getBoolean(Keys.KEY_TUTO.key, false)
        set(value) = getDefaultSharedPreferences(context).edit()
            .putBoolean(Keys.KEY_TUTO.key, value).apply()

    /**
     * Unlike cellarSources, this keeps Gson's null when nothing is stored, so callers must handle
     * null. The element type in the TypeToken makes Gson build CellarSectionItem objects instead
     * of generic maps.
     */
    open var cellarSections: List<CellarSectionItem>?
        get() = gson.fromJson(
            getDefaultSharedPreferences(context).getString(
                Keys.KEY_SECTIONS.key,
                ""
            ), object : TypeToken<List<CellarSectionItem>?>() {
            }.type
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putString(Keys.KEY_SECTIONS.key, gson.toJson(value)).apply()

    /**
     * The stored string is empty until a list has been set, and Gson yields null for it, read as
     * an empty list.
     */
    open var cellarSources: List<CellarSource>
        get() = gson.fromJson(
            getDefaultSharedPreferences(context).getString(
                Keys.KEY_CELLAR_SOURCES.key,
                ""
            ), object : TypeToken<List<CellarSource>?>() {
            }.type
        ) ?: emptyList()
        set(value) = getDefaultSharedPreferences(context).edit()
            .putString(Keys.KEY_CELLAR_SOURCES.key, gson.toJson(value)).apply()

    /**
     * Like cellarSources, this reads as an empty list until a list has been stored.
     */
    open var wineCapacities: List<WineCapacity>
        get() = gson.fromJson(
            getDefaultSharedPreferences(context).getString(
                Keys.KEY_CAPACITIES.key,
                ""
            ), object : TypeToken<List<WineCapacity>?>() {
            }.type
        ) ?: emptyList()
        set(value) = getDefaultSharedPreferences(context).edit()
            .putString(Keys.KEY_CAPACITIES.key, gson.toJson(value)).apply()

    /**
     * The token names MutableList, but Kotlin's List and MutableList both map to java.util.List,
     * so Gson decodes this exactly as it would for List. A missing key falls back to emptyList().
     */
    open var foodPairings: List<FoodPairings>
        get() = gson.fromJson(
            getDefaultSharedPreferences(context).getString(
                Keys.KEY_FOOD_PAIRINGS.key,
                ""
            ), object : TypeToken<MutableList<FoodPairings>?>() {
            }.type
        ) ?: emptyList()
        set(value) = getDefaultSharedPreferences(context).edit()
            .putString(Keys.KEY_FOOD_PAIRINGS.key, gson.toJson(value)).apply()

    /**
     * Stays nullable, like cellarSections. A key that was never written reads as null, while a
     * stored empty list reads back as an empty list, so callers can tell "never saved" from "saved
     * with no filters".
     */
    open var filters: List<Filter>?
        get() = gson.fromJson(
            getDefaultSharedPreferences(context).getString(Keys.KEY_FILTERS.key, ""),
            object : TypeToken<MutableList<Filter>?>() {
            }.type
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putString(Keys.KEY_FILTERS.key, gson.toJson(value)).apply()

    /**
     * Stored under its own key, separate from filters. The two are written and read independently,
     * so one can change without the other.
     */
    open var filtersWrapper: FiltersWrapper?
        get() = gson.fromJson(
            getDefaultSharedPreferences(context).getString(Keys.KEY_FILTERS_WRAPPER.key, ""),
            object : TypeToken<FiltersWrapper?>() {
            }.type
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putString(Keys.KEY_FILTERS_WRAPPER.key, gson.toJson(value)).apply()

    /**
     * Follows the nullable JSON pattern: it reads null until a Config is first stored, and
     * assigning null writes the JSON literal null.
     */
    open var config: Config?
        get() = gson.fromJson(
            getDefaultSharedPreferences(context).getString(Keys.KEY_CONFIG.key, ""),
            object : TypeToken<Config?>() {
            }.type
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putString(Keys.KEY_CONFIG.key, gson.toJson(value)).apply()

    /**
     * Kept under a key separate from config, so either one can be replaced without rewriting the
     * other.
     */
    open var localeConfig: LocaleConfig?
        get() = gson.fromJson(
            getDefaultSharedPreferences(context).getString(Keys.KEY_LOCALE_CONFIG.key, ""),
            object : TypeToken<LocaleConfig?>() {
            }.type
        )
        set(value) = getDefaultSharedPreferences(context).edit()
            .putString(Keys.KEY_LOCALE_CONFIG.key, gson.toJson(value)).apply()

    /**
     * Like cellarSources, this reads as an empty list until a list has been stored.
     */
    open var wineTypes: List<WineType>
        get() = gson.fromJson(
            getDefaultSharedPreferences(context).getString(Keys.KEY_TYPES.key, ""),
            object : TypeToken<List<WineType>?>() {
            }.type
        ) ?: emptyList()
        set(value) = getDefaultSharedPreferences(context).edit()
            .putString(Keys.KEY_TYPES.key, gson.toJson(value)).apply()
}
