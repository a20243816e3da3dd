/*
 * Describes a game block: Gson reads order and infos from matching JSON keys, and componentType
 * defaults to GAME.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName
import com.bravilio.utils.StrapiUtils

data class Game(
    override var componentType: StrapiUtils.Type = StrapiUtils.Type.GAME,
    @SerializedName("order")
    override var order: Int? = null,
    @SerializedName("infos")
    var infos: Infos? = null,
) : BlocItem()
