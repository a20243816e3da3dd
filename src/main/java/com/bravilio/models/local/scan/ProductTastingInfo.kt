/*
 * Tasting entry of favorite flag, comment, rating, date and author, each nullable, defaulting to
 * null.
 */
package com.bravilio.models.local.scan

data class ProductTastingInfo(
    val isFavorite: Boolean? = null,
    val comment: String? = null,
    val rating: Float? = null,
    val date: String? = null,
    val username: String? = null,
    val userAvatar: String? = null
)
