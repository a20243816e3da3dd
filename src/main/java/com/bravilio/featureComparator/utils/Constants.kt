/*
 * Shared string keys and the image media type used by the feature.
 */
package com.bravilio.featureComparator.utils

const val SCAN_CONTEXT = "SCAN_CONTEXT"
const val GUIDE_WINE_CONFIG = "GUIDE_WINE_CONFIG"

const val IMAGE_MEDIA_TYPE = "image/jpg"
