/*
 * Returns null for any item, so no item gets an explicit key.
 */
package com.bravilio.featureGlobal.common.ui.composables.wine

object WineCarouselLazyRowDefaultKey : (Any?) -> Any? {

    override fun invoke(item: Any?) = null
}
