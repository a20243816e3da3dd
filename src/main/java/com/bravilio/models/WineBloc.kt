/*
 * Models one wine block for Gson to parse, with its order and infos.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName
import com.bravilio.utils.StrapiUtils

/**
 * componentType defaults to WINE, and order and infos stay null unless set.
 */
data class WineBloc(
    override var componentType: StrapiUtils.Type = StrapiUtils.Type.WINE,

    @SerializedName("order")
    override var order: Int? = null,

    @SerializedName("infos")
    var infos : Infos? = null

): BlocItem()
