/*
 * Shows a full-screen pager of images whose URLs arrive in the launching intent under
 * IMAGE_URLS_LIST, with a close button that finishes the activity. onCreate sets the layout before
 * getImageUrls looks up the pager and tab views.
 */
package com.bravilio.featureGlobal.purchase.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.purchase.adapter.ImageGalleryAdapter

class ImageGalleryActivity: BasicActivity() {

    /**
     * Assigned only when the URL list is non-empty; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imagesAdapter: PagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_basket_image_gallery)

        getImageUrls()
        findViewById<ImageView>(R.id.close_gallery).setOnClickListener {
            finish()
        }

    }

    fun getImageUrls() {

        var imagesList = intent.getStringArrayListExtra("IMAGE_URLS_LIST")
        // A missing or empty extra leaves the pager without an adapter and the tabs at their
        // layout-defined visibility.
        if (!imagesList.isNullOrEmpty()) {
            imagesAdapter = ImageGalleryAdapter(this, imagesList)
            findViewById<ViewPager>(R.id.gallery_viewpager).adapter = imagesAdapter
            // Page indicator tabs are only shown when there is more than one image
            if (imagesList.size > 1) {
                findViewById<TabLayout>(R.id.tablayout_gallery)
                    .setupWithViewPager(findViewById<ViewPager>(R.id.gallery_viewpager), true)
                findViewById<TabLayout>(R.id.tablayout_gallery).visibility = View.VISIBLE
            } else findViewById<TabLayout>(R.id.tablayout_gallery).visibility = View.GONE
        }
    }

}
