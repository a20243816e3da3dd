/*
 * Maps font names to Android font resource IDs, covering Gotham weights, a Gotham italic and
 * Roboto weights.
 */
package com.bravilio.utils

import com.bravilio.R

enum class FontsRes(val resId: Int) {
    GOTHAM_BOOK(R.font.gotham_book),
    GOTHAM_MEDIUM(R.font.gotham_medium),
    GOTHAM_BOLD(R.font.gotham_bold),
    GOTHAM_BOOK_ITALIC(R.font.gotham_book_italic),
    ROBOTO_REGULAR(R.font.roboto_regular),
    ROBOTO_MEDIUM(R.font.roboto_medium),
    ROBOTO_BOLD(R.font.roboto_bold)
}
