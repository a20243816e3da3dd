/*
 * Gson model of one cellar stock movement: quantity, title, price with currency, notes, optional
 * source and creation time.
 */
package com.bravilio.featureGlobal.common.models.cellar

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

/**
 * Price, currency, notes, source and creation time are var, so they can be changed after parsing.
 */
data class CellarMouvement(
    @SerializedName("mouvement_id") val mouvementId: Int,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("title") val title: String,
    @SerializedName("price") var price: Float,
    @SerializedName("price_currency_code") var priceCurrencyCode: String,
    @SerializedName("notes") var notes: String,
    @SerializedName("cellar_source") var cellarSource: CellarSource?,
    @SerializedName("created_at") var createdAt: String,
    ) : Data
