/*
 * Describes one video block whose JSON "order" and "infos" keys Gson maps.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName
import com.bravilio.utils.StrapiUtils

/**
 * componentType defaults to VIDEO, which marks the block's kind.
 */
data class Video(
    override var componentType: StrapiUtils.Type = StrapiUtils.Type.VIDEO,
    @SerializedName("order")
    override var order: Int? = null,
    @SerializedName("infos")
    var infos: Infos? = null
) : BlocItem()
