/*
 * Describes one carousel-of-selections block whose JSON "order" and "infos" keys Gson maps.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName
import com.bravilio.utils.StrapiUtils

/**
 * componentType defaults to SELECTIONS_CAROUSEL, which marks the block's kind.
 */
data class SelectionsCarousel(
    override var componentType: StrapiUtils.Type = StrapiUtils.Type.SELECTIONS_CAROUSEL,
    @SerializedName("order")
    override var order: Int? = null,
    @SerializedName("infos")
    var infos: Infos? = null
) : BlocItem()
