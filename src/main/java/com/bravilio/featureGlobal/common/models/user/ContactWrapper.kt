/*
 * Gson model of one page of contacts, holding the paging counters and that page's list of
 * ContactItem entries.
 */
package com.bravilio.featureGlobal.common.models.user

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

/**
 * These keys use camelCase, unlike ContactItem's snake_case keys, and no parameter has a default,
 * so every value must be given at construction.
 */
data class ContactWrapper(

        @SerializedName("page")
        val page: Int,

        @SerializedName("pageCount")
        val pageCount: Int,

        @SerializedName("pageSize")
        val pageSize: Int,

        @SerializedName("total")
        val total: Int,

        @SerializedName("items")
        val items: List<ContactItem>

) : Data
