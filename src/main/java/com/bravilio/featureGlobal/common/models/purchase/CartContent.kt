/*
 * Models a cart deserialized by Gson, holding totals, reduction amount, merchants with their
 * items, a breath-test block and two raw JSON arrays of detail blocs. Gson fills only the raw
 * arrays, so topItems and bottomItems stay null until setDetails is called after deserialization.
 * toListEventCartData flattens every merchant's cart items into EventWineData records.
 */
package com.bravilio.featureGlobal.common.models.purchase

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import com.bravilio.models.BlocItem
import com.bravilio.models.Data
import com.bravilio.models.payment.BreathTestWrapper
import com.bravilio.utils.ComponentInfoUtils
import com.bravilio.utils.events.EventUtils
import java.io.Serializable

data class CartContent(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("total_cart_price")
    val totalCartPrice: Double? = null,
    @SerializedName("total_cart_price_without_reduction")
    var totalCartPriceWithoutReduction: Double? = null,
    @SerializedName("reduction_amount")
    var reductionAmount: Double? = null,
    @SerializedName("merchants")
    var merchants: List<CartMerchant>? = null,
    @SerializedName("breath_test")
    var breathTest: BreathTestWrapper? = null,
    @SerializedName("top_details")
    var _topDetailsJson: JsonArray? = null,
    @SerializedName("bottom_details")
    var _bottomDetailsJson: JsonArray? = null,
    var topItems: List<BlocItem>? = null,
    var bottomItems: List<BlocItem>? = null,
) : Data, Serializable {

    /**
     * A list is overwritten only when its JSON array is present, so a missing array leaves any
     * earlier topItems or bottomItems as they were.
     */
    fun setDetails() {
        Log.d("WAD", "init cart content")
        _topDetailsJson?.let { topItems = ComponentInfoUtils.getBlocsFromArray(it) }
        _bottomDetailsJson?.let { bottomItems = ComponentInfoUtils.getBlocsFromArray(it) }
    }

    fun toListEventCartData() = mutableListOf<EventUtils.Companion.EventWineData>().apply {
        // A null merchants list yields an empty list; otherwise records follow merchant order,
        // then item order, with the third field always null.
        merchants?.forEach { merchant ->
            merchant.merchantCartItems.forEach { item ->
                add(
                    EventUtils.Companion.EventWineData(
                        item.ean,
                        item.externalWineId.toString(),
                        null,
                        item.wineryName,
                        item.name,
                        item.wineTypeDescription,
                        item.doc,
                        item.region,
                        item.vintage.toString(),
                        item.price,
                        item.quantity,
                        item.promoTitle,
                        item.promoSubtitle
                    )
                )
            }
        }
    }
}
