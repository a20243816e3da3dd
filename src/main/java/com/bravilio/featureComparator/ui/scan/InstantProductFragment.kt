package com.bravilio.featureComparator.ui.scan

import com.bravilio.featureComparator.ui.view.InstantFullscreenFragment

/**
 * Adds no behaviour of its own; everything comes from InstantFullscreenFragment.
 */
class InstantProductFragment() : InstantFullscreenFragment() {
}
