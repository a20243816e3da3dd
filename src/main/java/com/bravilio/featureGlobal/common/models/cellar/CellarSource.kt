package com.bravilio.featureGlobal.common.models.cellar

import com.bravilio.models.GenericItem
import com.google.gson.annotations.SerializedName

/**
 * A place where the user keeps bottles of the cellar (cellar config sources), picked from a list.
 */
data class CellarSource(
    @SerializedName("id")
    override var id: Int,
    @SerializedName("name")
    override var name: String,
) : GenericItem()
