/*
 * Wraps one page of reviews with its page number, total page count and a VintageRating summary.
 */
package com.bravilio.featureGlobal.common.models.review

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

/**
 * The properties currentPage and totalPages map to the JSON keys "page" and "pageCount". Renaming
 * them must keep these annotations.
 */
data class ReviewsWrapper(
    @SerializedName("items")
    val items: List<Review>,
    @SerializedName("page")
    val currentPage: Int,
    @SerializedName("pageCount")
    val totalPages: Int,
    @SerializedName("vintage_ratings")
    val vintageRatings: VintageRating
) : Data
