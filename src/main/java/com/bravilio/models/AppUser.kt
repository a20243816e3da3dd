/*
 * Holds a username, avatar URL and external user ID read by Gson; every field defaults to null.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName

data class AppUser (

    @SerializedName("username")
    var username: String? = null,

    @SerializedName("avatar_url")
    var avatarUrl: String? = null,

    @SerializedName("external_user_id")
    var userId: String? = null
)
