package com.bravilio.featureGlobal.basket.ui

import android.os.Bundle
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.basket.adapter.ImageGalleryAdapter
import com.bravilio.ui.AbstractActivity

class ImageGalleryActivity : AbstractActivity() {
    /**
     * Assigned only when the intent carries a non-empty list, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imagesAdapter: PagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_gallery)
        // Must run after setContentView, because it looks up the pager and tab views in that
        // layout.
        getImageUrls()
        findViewById<ImageView>(R.id.close_gallery).setOnClickListener {
            finish()
        }
    }

    fun getImageUrls() {
        val images = intent.getStringArrayListExtra("IMAGE_URLS_LIST")
        // A missing or empty list leaves the pager without an adapter and the tabs unlinked, so
        // the gallery shows nothing.
        if (!images.isNullOrEmpty()) {
            imagesAdapter = ImageGalleryAdapter(this, images)
            findViewById<ViewPager>(R.id.gallery_viewpager).adapter = imagesAdapter
            // Creates one tab per page, and the true flag keeps the tabs refreshed when the
            // adapter's data changes.
            findViewById<TabLayout>(R.id.tablayout_gallery).setupWithViewPager(findViewById(R.id.gallery_viewpager), true)
        }
    }
}
