/*
 * Top-level gamification payload that groups the player, contest, progress and play-button models;
 * only player is declared nullable, so callers must handle it being missing.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class GamificationWrapper (

    @SerializedName("player")
    var player: Player?,

    @SerializedName("contest")
    var contest: Contest,

    @SerializedName("progress")
    var progress: Progress,

    @SerializedName("play_button")
    var playButton: PlayButton

) : Data
