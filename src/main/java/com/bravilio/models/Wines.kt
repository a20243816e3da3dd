/*
 * Models a wines carousel block for Gson to parse, with its order and infos.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName
import com.bravilio.utils.StrapiUtils

/**
 * Differs from WineBloc only in its default componentType, WINES_CAROUSEL.
 */
data class Wines(
    override var componentType: StrapiUtils.Type = StrapiUtils.Type.WINES_CAROUSEL,

    @SerializedName("order")
    override var order: Int? = null,

    @SerializedName("infos")
    var infos : Infos? = null

): BlocItem()
