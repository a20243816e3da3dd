/*
 * Describes a banner block: Gson reads order and infos from matching JSON keys, and componentType
 * defaults to BANNER.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName
import com.bravilio.utils.StrapiUtils

data class Banner(
    override var componentType: StrapiUtils.Type = StrapiUtils.Type.BANNER,
    @SerializedName("order")
    override var order: Int? = null,
    @SerializedName("infos")
    var infos: Infos? = null,
) : BlocItem()
