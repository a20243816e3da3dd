/*
 * Serves one ViewPager page per image URL. Each page inflates image_viewpager, queues an
 * asynchronous Coil load of its URL into the ImageView, and adds the page to the container. The
 * page view itself is returned as the page key, so isViewFromObject compares by identity and
 * destroyItem removes that same view. Both casts assume the layout's root is a ConstraintLayout.
 */
package com.bravilio.featureGlobal.purchase.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import coil.Coil
import coil.request.ImageRequest
import com.bravilio.featureGlobal.R

/**
 * The list is fixed at construction; no method here replaces it.
 */
class ImageGalleryAdapter(var context: Context, private var images: List<String>?) : PagerAdapter() {
    lateinit var inflater: LayoutInflater

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key returned by instantiateItem is the page view, so a page matches only its own
        // view.
        return view == `object` as ConstraintLayout
    }

    override fun getCount(): Int {
        // The page count equals the number of URLs.
        return images!!.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        Log.d("WAD", "instantiate item : $position")
        // The inflater is fetched again for each page, so this field always holds the most recent
        // one.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.image_viewpager, container, false)
        val imageView = itemView.findViewById<ImageView>(R.id.image)
        imageView.visibility = View.VISIBLE
        val imageList = images
        if (!imageList.isNullOrEmpty()) {
            // position is below the list size because getCount bounds it, so the get finds an
            // entry.
            val imageUrl: String = imageList?.get(position)!!
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(imageUrl)
                .target(imageView)
                .build()
            // The load runs in the background, so the page may show an empty image until it
            // completes.
            imageLoader.enqueue(request)
        }
        // The page must be added to the container before it is returned, as PagerAdapter requires
        // of instantiateItem.
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }
}
