/*
 * Describes one shop block whose JSON "order" and "infos" keys Gson maps.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName
import com.bravilio.utils.StrapiUtils

/**
 * componentType defaults to SHOP, which marks the block's kind.
 */
data class Shop (
    override var componentType: StrapiUtils.Type = StrapiUtils.Type.SHOP,
    @SerializedName("order")
    override var order: Int? = null,
    @SerializedName("infos")
    var infos: Infos? = null
) : BlocItem()
