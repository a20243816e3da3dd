/*
 * Shows the image at the URL passed in the intent, full screen. Glide draws it as a tinted,
 * heavily blurred background, and Coil loads it unaltered into the foreground view. A missing or
 * blank URL leaves both views empty, but the close button still finishes the activity.
 */
package com.bravilio.featureGlobal.gamification.game.qcm.ui

import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

class ScanFullScreenActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_full_screen)
        setColorStatusBarColor(R.color.pickled_bluewood, false)

        val image = intent.getStringExtra("IMAGE_URL")

        if (!image.isNullOrBlank()) {
            // MultiTransformation applies the transformations in order: the status-bar colour
            // filter first, then a blur with radius 90.
            val transformation = MultiTransformation(
                ColorFilterTransformation(ContextCompat.getColor(this, R.color.pickled_bluewood)),
                BlurTransformation(90)
            )
            Glide.with(this).load(image).apply(RequestOptions.bitmapTransform(transformation))
                .into(findViewById<ImageView>(R.id.background_image))

            // The foreground image is requested through Coil's shared loader, and the request is
            // tied to this view as its target.
            val imageView = findViewById<ImageView>(R.id.image)
            Coil.imageLoader(imageView.context)
                .enqueue(ImageRequest.Builder(imageView.context).data(image).target(imageView).build())
        }

        findViewById<ImageView>(R.id.close_full_screen).setOnClickListener {
            finish()
        }
    }
}
