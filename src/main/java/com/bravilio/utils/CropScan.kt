package com.bravilio.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformation of a label photo before upload: keeps the centre of the picture in the
 * portrait 3:4 frame of the scan screen, at most 750 x 1000 pixels.
 */
class CropScan : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = minOf(toTransform.width, toTransform.height * 3 / 4)
        val height = width * 4 / 3
        val scale = minOf(1f, MAX_HEIGHT.toFloat() / height)
        return TransformationUtils.centerCrop(pool, toTransform, (width * scale).toInt(), (height * scale).toInt())
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is CropScan

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.bravilio.utils.CropScan"
        const val MAX_HEIGHT = 1000
    }
}
