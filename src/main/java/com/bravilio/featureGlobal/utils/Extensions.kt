/*
 * View, JSON and Bundle/Intent helpers: bottom-navigation badges, Scan lists as JSON arrays, and
 * Serializable reads that pick the right API per Android release.
 */
package com.bravilio.featureGlobal.utils

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.bravilio.featureGlobal.R
import com.bravilio.models.scan.Scan

/**
 * Positive values show the badge with empty text, acting as a dot; zero or negative hides it with
 * GONE. Nothing happens if the tab id is not found.
 */
fun View.setBadge(tabResId: Int, badgeValue: Int) {
    getOrCreateBadge(tabResId)?.apply {
        visibility = if (badgeValue > 0) {
            text = ""
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

private fun View.getOrCreateBadge(tabResId: Int): TextView? {
    val tab = findViewById<ViewGroup>(tabResId)
        ?: return null
    // The badge layout is inflated into the tab only on first use; later calls find and reuse the
    // same view.
    return tab.findViewById(R.id.menuItemBadge) ?: run {
        LayoutInflater
            .from(tab.context)
            .inflate(R.layout.bottom_nav_badge, tab, true)
        tab.findViewById(R.id.menuItemBadge)
    }
}

/**
 * Each Scan is serialised to a JSON string and added as a string element, so the array holds
 * strings, not objects; a null list gives an empty array.
 */
fun List<Scan>?.toJsonArray(): JsonArray {
    return if (this == null) {
        JsonArray()
    } else {
        val jArray = JsonArray(this.size)
        for (s in this) {
            jArray.add(Gson().toJson(s))
        }
        jArray
    }
}

/**
 * API 33+ uses the typed overload; older releases fall back to the deprecated untyped call plus a
 * cast.
 */
inline fun <reified T : java.io.Serializable> Bundle.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key) as T?
    }
}

inline fun <reified T : java.io.Serializable> Intent.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(key) as T?
    }
}
