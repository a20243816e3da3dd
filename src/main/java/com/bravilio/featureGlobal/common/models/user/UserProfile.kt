/*
 * Holds a user's profile fields as Gson maps them from JSON, and is Serializable. User nests it
 * under the profile key, and the two types name some keys differently: for example, username is
 * read from user_name here but from username in User.
 */
package com.bravilio.featureGlobal.common.models.user

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import com.bravilio.models.BraviLioLocation
import java.io.Serializable

/**
 * Only id is a val, so it cannot be reassigned after construction. Gender defaults to "other", and
 * ratings defaults to 0.
 */
data class UserProfile(
    @SerializedName("user_id") val id: String? = null,
    @SerializedName("first_name") var firstname: String? = null,
    @SerializedName("last_name") var lastname: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("birthdate") var birthdate: String? = null,
    @SerializedName("user_name") var username: String? = null,
    @SerializedName("gender") var gender: String? = "other",
    @SerializedName("location") var braviLioLocation: BraviLioLocation? = null,
    @SerializedName("avatar_url") var avatar: String? = null,
    @SerializedName("ratings") var ratings: Int = 0
) : Serializable, Data
