/*
 * Persists app settings in a private preferences file: HTTP cookies and a Comparator as Gson JSON,
 * plus a guide flag, an in-app update type, and merchant and panonceau strings. Only the cookies
 * also live in an in-memory set. That set is guarded by the instance lock, is loaded from disk
 * when empty and is replaced whole on each add. Every setter writes with apply, so the next read
 * sees the value at once while the disk write finishes later.
 */
package com.bravilio.manager

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bravilio.manager.PreferenceManager.Keys.*
import com.bravilio.models.scan.Comparator

import okhttp3.Cookie

open class PreferenceManager(private val context: Context, private val gson: Gson) {

    enum class Keys(val key: String) {
        KEY_COOKIES("KEY_COOKIES"),
        KEY_COMPARATOR("KEY_COMPARATOR"),
        GUIDE_FROM_INSTALLED("GUIDE_FROM_INSTALLED"),
        KEY_IN_APP_UPDATE_TYPE("KEY_IN_APP_UPDATE_TYPE"),
        KEY_PANONCEAU("KEY_PANONCEAU"),
        KEY_MERCHANT_ID("KEY_MERCHANT_ID"),
        KEY_MERCHANT_NAME("KEY_MERCHANT_NAME");
    }

    private fun getDefaultSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE
        )
    }

    private var cookies: MutableSet<Cookie>? = HashSet()

    /**
     * Replaces rather than merges: afterwards the cache and the stored JSON hold exactly
     * newCookies, with duplicates collapsed by Cookie equality. The cache is cleared and refilled
     * in place, so references to it that callers already hold stay in use.
     */
    @Synchronized
    fun addCookies(newCookies: List<Cookie>) {
        val cookieToAdd: MutableSet<Cookie> = HashSet()
        newCookies.forEach {
            cookieToAdd.add(it)
        }

        this.cookies!!.clear()
        cookieToAdd.forEach {
            this.cookies!!.add(it)
        }

        getDefaultSharedPreferences(context)
            .edit()
            .putString(KEY_COOKIES.key, gson.toJson(this.cookies))
            .apply()
    }

    @Synchronized
    fun getCookies(): MutableSet<Cookie> {
        // An empty cache is read again from disk on every call, for example after clearCookies or
        // after adding an empty list. When nothing is stored, Gson yields null and an empty set is
        // used instead.
        if (this.cookies.isNullOrEmpty()) {
            val jsonCookies = getDefaultSharedPreferences(context)
                .getString(KEY_COOKIES.key, "")

            val type = object : TypeToken<Set<Cookie>>() {}.type
            this.cookies = gson.fromJson(jsonCookies, type) ?: HashSet<Cookie>(0)
        }

        // Returns the cached set itself, so changes a caller makes to it are never written to
        // preferences.
        return this.cookies!!
    }

    @Synchronized
    fun clearCookies() {
        this.cookies?.clear()
        getDefaultSharedPreferences(context)
            .edit()
            .remove(KEY_COOKIES.key)
            .apply()
    }

    /**
     * Returns null when nothing is stored, because Gson maps empty input to null. A null saved by
     * setComparator is stored as JSON null and also reads back as null.
     */
    fun getComparator(): Comparator? {
        val jsonComparator = getDefaultSharedPreferences(context)
            .getString(KEY_COMPARATOR.key, "")

        val type = object : TypeToken<Comparator>() {}.type
        return gson.fromJson(jsonComparator, type)
    }

    fun setComparator(value: Comparator?) {
        getDefaultSharedPreferences(context)
            .edit()
            .putString(KEY_COMPARATOR.key, gson.toJson(value))
            .apply()
    }

    fun getGuideFromInstalled(): Boolean {
        return getDefaultSharedPreferences(context)
            .getBoolean(GUIDE_FROM_INSTALLED.key, false)
    }

    fun setGuideFromInstalled(value: Boolean) {
        getDefaultSharedPreferences(context)
            .edit()
            .putBoolean(GUIDE_FROM_INSTALLED.key, value)
            .apply()
    }

    fun getPanonceau(): String? {
        return getDefaultSharedPreferences(context)
            .getString(KEY_PANONCEAU.key, null)
    }

    fun setPanonceau(value: String?) {
        getDefaultSharedPreferences(context)
            .edit()
            .putString(KEY_PANONCEAU.key, value)
            .apply()
    }

    fun getCurrentMerchantId(): String? {
        return getDefaultSharedPreferences(context)
            .getString(KEY_MERCHANT_ID.key, null)
    }

    fun setCurrentMerchantId(value: String?) {
        getDefaultSharedPreferences(context)
            .edit()
            .putString(KEY_MERCHANT_ID.key, value)
            .apply()
    }

    fun getCurrentMerchantName(): String? {
        return getDefaultSharedPreferences(context)
            .getString(KEY_MERCHANT_NAME.key, null)
    }

    fun setCurrentMerchantName(value: String?) {
        getDefaultSharedPreferences(context)
            .edit()
            .putString(KEY_MERCHANT_NAME.key, value)
            .apply()
    }

    /**
     * Returns -1 when the type was never set.
     */
    fun getInAppUpdateType(): Int {
        return getDefaultSharedPreferences(context).getInt(KEY_IN_APP_UPDATE_TYPE.key, -1)
    }

    fun setInAppUpdateType(value: Int) {
        getDefaultSharedPreferences(context)
            .edit()
            .putInt(KEY_IN_APP_UPDATE_TYPE.key, value)
            .apply()
    }
}
