/*
 * Holds a cart's totals, reductions, per-merchant packages, breath-test data and the raw top and
 * bottom detail arrays, all mapped from JSON by their serialized names. Call setDetails after
 * parsing to turn those raw arrays into topItems and bottomItems through
 * ComponentInfoUtils.getBlocsFromArray.
 */
package com.bravilio.models.payment

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import com.bravilio.models.BlocItem
import com.bravilio.models.Data
import com.bravilio.utils.ComponentInfoUtils
import java.io.Serializable

data class CartPackages(
        @SerializedName("total_price") val totalPrice : Double? = null,
        @SerializedName("total_shipping_price") val totalShippingPrice : Double? = null,
        @SerializedName("total_cart_price_without_reduction") var totalCartPriceWithoutReduction : Double? = null,
        @SerializedName("reduction_amount") var reductionAmount : Double? = null,
        @SerializedName("merchants_with_packages") var merchantsWithPackages : List<MerchantPackage?>? = null,
        @SerializedName("breath_test") var breathTest : BreathTestWrapper? = null,
        @SerializedName("top_details") var _topDetailsJson: JsonArray? = null,
        @SerializedName("bottom_details") var _bottomDetailsJson: JsonArray? = null,
        var topItems : List<BlocItem>? = null,
        var bottomItems : List<BlocItem>? = null
) : Data, Serializable {

    /**
     * Each list is rebuilt only when its raw array is non-null, so a missing array leaves that
     * list as it was rather than clearing it.
     */
    fun setDetails() {
        Log.d("WAD", "init cart content")

        this._topDetailsJson?.let {
            topItems = ComponentInfoUtils.getBlocsFromArray(it)
        }

        this._bottomDetailsJson?.let {
            bottomItems = ComponentInfoUtils.getBlocsFromArray(it)
        }
    }
}
