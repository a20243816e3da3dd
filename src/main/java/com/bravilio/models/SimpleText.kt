/*
 * Describes one simple-text block whose JSON "order" and "infos" keys Gson maps.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName
import com.bravilio.utils.StrapiUtils

/**
 * componentType defaults to SIMPLE_TEXT, which marks the block's kind.
 */
data class SimpleText(
    override var componentType: StrapiUtils.Type = StrapiUtils.Type.SIMPLE_TEXT,
    @SerializedName("order")
    override var order: Int? = null,
    @SerializedName("infos")
    var infos: Infos? = null
) : BlocItem()
