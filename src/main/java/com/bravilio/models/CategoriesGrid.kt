/*
 * Describes a categories grid block: Gson maps order and infos from JSON keys, and componentType
 * defaults to CATEGORIES_GRID.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName
import com.bravilio.utils.StrapiUtils

data class CategoriesGrid(
    override var componentType: StrapiUtils.Type = StrapiUtils.Type.CATEGORIES_GRID,
    @SerializedName("order")
    override var order: Int? = null,
    @SerializedName("infos")
    var infos: Infos? = null,
) : BlocItem()
