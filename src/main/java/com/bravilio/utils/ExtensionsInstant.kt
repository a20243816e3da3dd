package com.bravilio.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.bravilio.featureComparator.models.InstantScan

import java.io.ByteArrayOutputStream
import java.text.NumberFormat

/**
 * Formats with the default locale's separators, so 1234.5f may give "1,234.5" or "1 234,5".
 */
fun Float.format() = NumberFormat.getInstance().format(this)!!

/**
 * Expects a fraction: 0.25f gives "25%" (locale-dependent form).
 */
fun Float.formatPercent() = NumberFormat.getPercentInstance().format(this)!!

fun Context.color(res: Int): Int = ContextCompat.getColor(this, res)

fun Bitmap.compress(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 100
): Bitmap {
    // Encodes and decodes into a new Bitmap, which carries the format's losses; JPEG keeps no
    // alpha.
    ByteArrayOutputStream().apply {
        compress(format, quality, this)
        return BitmapFactory.decodeByteArray(this.toByteArray(), 0, size())
    }
}

/**
 * Treats the receiver as dp; truncates, so 10 at density 2.625 gives 26 px.
 */
fun Int.getPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun ImageView.setTint(color: Int): Unit = ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))

/**
 * Each element must be a JSON string holding an encoded InstantScan; null gives an empty list.
 */
fun JsonArray?.toInstantScans(): List<InstantScan> {
    if (this == null) return  emptyList()
    else {
        val results = mutableListOf<InstantScan>()
        for (element in this) {
            results.add(Gson().fromJson(element.asString, InstantScan::class.java))
        }
        return results
    }
}

/**
 * Inverse of toInstantScans: each scan is stored as a JSON string element.
 */
fun List<InstantScan>?.toJsonArray(): JsonArray {
    if (this == null) return JsonArray()
    else {
        val array = JsonArray(this.size)
        for (scan in this) {
            array.add(Gson().toJson(scan))
        }
        return array
    }
}
