/*
 * Links one merchant ID to a list of strapi_merchant_ids; either may be null.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName

data class MerchantsWrapper(

    @SerializedName("merchant_id")
    var merchantId: Int?,

    @SerializedName("strapi_merchant_ids")
    var strapiMerchantIds: List<Int>?

) : Data
