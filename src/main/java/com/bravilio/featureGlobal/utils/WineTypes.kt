/*
 * Pairs each wine type with a slug and a view id; every slug equals its constant's name, so name
 * and slug give identical strings.
 */
package com.bravilio.featureGlobal.utils

import com.bravilio.featureGlobal.R

enum class WineTypes(val slug: String, val id: Int) {
    redwine("redwine", R.id.redwine),
    whitewine("whitewine", R.id.whitewine),
    rosewine("rosewine", R.id.rosewine),
    sparkling("sparkling", R.id.sparkling),
    champagne("champagne", R.id.champagne),
    champagneblancd("champagneblancd", R.id.champagneblancd),
    dessertwine("dessertwine", R.id.dessertwine),
    portwine("portwine", R.id.portwine),
    outstock("outstock", R.id.outstock);
}
