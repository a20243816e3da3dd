/*
 * Player profile and record read from JSON: identity, victory and defeat counts, ticket balance
 * and nested game lists. The avatar_url key maps to url here, while Opponent maps it to avatar.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class Player (

    @SerializedName("user_id")
    var userId: String,

    @SerializedName("username")
    var username: String,

    @SerializedName("avatar_url")
    var url: String,

    @SerializedName("victories")
    var victories: Int,

    @SerializedName("defeats")
    var defeats: Int,

    @SerializedName("tickets")
    var tickets: Int,

    @SerializedName("games")
    var games: GameLists

) : Data
