/*
 * Opponent identity with user id, username and avatar URL; as a plain class rather than a data
 * class, it compares by reference, not by field values.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

class Opponent (

    @SerializedName("user_id")
    var userId: String,

    @SerializedName("username")
    var username: String,

    @SerializedName("avatar_url")
    var avatar: String

) : Data
