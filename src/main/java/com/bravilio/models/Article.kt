/*
 * Describes an article block: Gson fills order and infos from the JSON keys of those names, while
 * componentType defaults to ARTICLE.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName
import com.bravilio.utils.StrapiUtils

data class Article(
    override var componentType: StrapiUtils.Type = StrapiUtils.Type.ARTICLE,
    @SerializedName("order")
    override var order: Int? = null,
    @SerializedName("infos")
    var infos: Infos? = null,
) : BlocItem()
