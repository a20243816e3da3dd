/*
 * Fills one guide-results row for a GuideResultItemWine: the type badge, the wine, winery and doc
 * names, the foodpairing quad, the wine picture and a banner turned on its side. The picture loads
 * through Coil and the banner through Glide, and both finish after setData returns. bannerTarget
 * keeps the previous Glide target, so rebinding the recycled holder cancels that load before the
 * next one starts.
 */
package com.bravilio.featureComparator.ui.guide.common.results

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import coil.imageLoader
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.card.MaterialCardView
import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.models.guide.GuideResultItemWine
import com.bravilio.featureComparator.ui.view.FoodpairingQuadView
import com.bravilio.utils.formalizeColorString

class ResultItemWine(v: View, context: Context) : ResultsItem(v, context) {
    private var bannerTarget: CustomTarget<Bitmap>? = null

    fun setData(result: GuideResultItemWine) {
        v.findViewById<MaterialCardView>(R.id.type_card).setCardBackgroundColor(
            Color.parseColor(
                result.type?.color?.background?.formalizeColorString()
            )
        )
        v.findViewById<TextView>(R.id.type_title)
            .text = result.type?.shortDescription
        v.findViewById<TextView>(R.id.type_title).setTextColor(
            Color.parseColor(
                result.type?.color?.textSelected?.formalizeColorString()
            )
        )

        v.findViewById<TextView>(R.id.wine_name)
            .text = result.name

        v.findViewById<TextView>(R.id.winery_name)
            .text = result.winery?.name

        // Winery and doc are optional; a missing one sets null text, which leaves the TextView
        // empty.
        v.findViewById<TextView>(R.id.doc_name)
            .text = result.doc?.name

        // The quad is hidden when the list is null or empty, and only then is bindData skipped,
        // unlike the doc row, which always binds it.
        if (!result.foodPairingUrls.isNullOrEmpty()) {
            v.findViewById<FoodpairingQuadView>(R.id.foodpairing_quad).visibility = View.VISIBLE
            v.findViewById<FoodpairingQuadView>(R.id.foodpairing_quad).bindData(result.foodPairingUrls)
        } else {
            v.findViewById<FoodpairingQuadView>(R.id.foodpairing_quad).visibility = View.GONE
        }

        // Inside run the ImageView is the receiver, so target(this) points the request at it and
        // context resolves to the view's own context; enqueue returns at once, and the image is
        // set when it has loaded.
        v.findViewById<ImageView>(R.id.wine_picture_iv).run {
            val request = ImageRequest.Builder(context)
                .data(result.image)
                .target(this)
                .build()

            context.imageLoader.enqueue(request)
        }


        // Clearing the old target and blanking the image stop a banner still loading for an
        // earlier item from landing in this row.
        Glide.with(v).clear(bannerTarget)
        v.findViewById<ImageView>(R.id.vertical_banner).setImageBitmap(null)
        bannerTarget = Glide.with(v)
            .asBitmap()
            .load(result.bannerRegionUrl)
            .into(object: CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val matrix = Matrix()
                    // A -90 degree turn swaps width and height: a 600x150 banner becomes 150x600
                    // to fit the vertical slot.
                    matrix.postRotate(-90F)
                    val scaledBitmap = Bitmap.createBitmap(
                        resource,
                        0,
                        0,
                        resource.width,
                        resource.height,
                        matrix,
                        true
                    )
                    v.findViewById<ImageView>(R.id.vertical_banner).setImageBitmap(scaledBitmap)
                }
            })
    }
}
