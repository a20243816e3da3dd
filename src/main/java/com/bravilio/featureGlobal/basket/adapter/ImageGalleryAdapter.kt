/*
 * Feeds a ViewPager one page per image URL. Each page inflates image_viewpager and loads the URL
 * twice. Glide draws a tinted, blurred copy into the background view, and Coil loads the plain
 * image on top. The page root is added to the container and returned as the page key, so
 * isViewFromObject and destroyItem both rely on that root being a ConstraintLayout.
 */
package com.bravilio.featureGlobal.basket.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import coil.Coil
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.bravilio.featureGlobal.R
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

class ImageGalleryAdapter(var context: Context, images: List<String>?) : PagerAdapter() {

    private var images: List<String>? = null
    lateinit var inflater: LayoutInflater

    init {
        if(images != null)
            this.images = images
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Each page uses its own root view as its key, so matching is a plain equality check.
        return view == obj as ConstraintLayout
    }

    override fun getCount(): Int {
        // This throws if the constructor got a null list, since images then stays null.
        return images!!.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        Log.d("WAD", "instantiate item : " + position)
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.image_viewpager, container, false)

        val image = view.findViewById<View>(R.id.image) as ImageView
        val blurredImage = view.findViewById<View>(R.id.background_image) as ImageView

        image.visibility = View.VISIBLE

        images?.let {
            if(it.isNotEmpty()) {
                val url : String = images!![position]
                // The tint is applied first and then a blur of radius 90, giving a soft coloured
                // backdrop behind the sharp image.
                val multi = MultiTransformation(
                    ColorFilterTransformation(ContextCompat.getColor(context, R.color.pickled_bluewood)),
                    BlurTransformation(90)
                )
                Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(blurredImage)

                Coil.imageLoader(image.context).enqueue(
                    ImageRequest.Builder(image.context)
                        .data(url)
                        .target(image)
                        .build()
                )
            }
        }
        // The pager expects instantiateItem to add the page itself; destroyItem removes it again.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView((obj as ConstraintLayout))
    }

}
