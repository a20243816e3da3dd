package com.bravilio.utils

/**
 * Which list of a user's contacts is shown: the users following them or the users they follow.
 */
enum class ContactType(val value: String) {
    FOLLOWERS("followers"),
    FOLLOWINGS("followed")
}
