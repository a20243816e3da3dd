package com.bravilio.utils

/**
 * Kind of promotion badge; value is the promo badge type string the server sends.
 */
enum class PromoBadgeType(val value: String) {
    BRII("brii")
}
