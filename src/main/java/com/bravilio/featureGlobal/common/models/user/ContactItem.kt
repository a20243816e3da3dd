/*
 * Gson model of one contact entry, joining a user's profile, account, tasting count, follow state
 * and compatibility.
 */
package com.bravilio.featureGlobal.common.models.user

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.user.account.Account
import com.bravilio.models.Data

/**
 * Every parameter has a default, so a missing key leaves null, zero or false; isFollowed and
 * compatibility are var so they can be changed after parsing.
 */
data class ContactItem(

        @SerializedName("profile")
        val profile: UserProfile? =null ,

        @SerializedName("account")
        val account: Account? = null,

        @SerializedName("tasting_count")
        val tastingCount: Int = 0,

        @SerializedName("following")
        var isFollowed: Boolean = false,

        @SerializedName("compatibility")
        var compatibility: Compatibility? = null

) : Data
