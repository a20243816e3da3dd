/*
 * Describes a guide block: Gson reads order and infos from matching JSON keys, and componentType
 * defaults to GUIDE.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName
import com.bravilio.utils.StrapiUtils

data class Guide(
    override var componentType: StrapiUtils.Type = StrapiUtils.Type.GUIDE,
    @SerializedName("order")
    override var order: Int? = null,
    @SerializedName("infos")
    var infos: Infos? = null,
) : BlocItem()
