package com.bravilio.utils

/**
 * Row kinds of the cellar list; viewType is the RecyclerView view type of a wine row.
 */
enum class CellarType(val viewType: Int) {
    CELLAR(0)
}
