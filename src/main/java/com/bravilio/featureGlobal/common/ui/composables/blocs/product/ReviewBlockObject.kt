package com.bravilio.featureGlobal.common.ui.composables.blocs.product

/**
 * What a review card shows: the reviewer's avatar and name, the rating, comment and date, whether
 * the comment is pinned, and how many comments there are in all.
 */
class ReviewBlockObject(
    val rating: Float?,
    val comment: String?,
    val username: String?,
    val date: String?,
    val isPinned: Boolean = false,
    val totalCount: Int? = null,
    val avatar: String? = null,
) {
    /** A tasting's review: the user's own rating and comment. */
    constructor(username: String?, comment: String?, rating: Float?, date: String?, userAvatar: String?) :
        this(rating = rating, comment = comment, username = username, date = date, avatar = userAvatar)

    /** A wine's review summary, with the number of comments. */
    constructor(commentCount: Int?, comment: String?, rating: Float?, username: String?, isPinned: Boolean, date: String?, imgUrl: String?) :
        this(rating = rating, comment = comment, username = username, date = date, isPinned = isPinned, totalCount = commentCount, avatar = imgUrl)
}
