/*
 * Gallery action callback that opens the image gallery with the first merchant's image URLs from
 * the current scan's product; a null anywhere in that chain makes !! throw.
 */
package com.bravilio.featureGlobal.scan.ui

import androidx.compose.runtime.State
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.utils.Navigator

internal class OpenGalleryAction(
    private val activity: ProductActivity,
    private val scanDelegate: State<Scan?>,
) : () -> Unit {
    override fun invoke() {
        Navigator.openImagesGallery(
            activity.supportFragmentManager, activity,
            scanDelegate.value?.product?.firstMerchant?.imageUrls!!
        )
    }
}
