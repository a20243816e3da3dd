package com.bravilio.utils

import com.google.gson.annotations.SerializedName

/**
 * How a promotion's amount is written: in euros off, or as a percentage off.
 */
enum class PromoSymbolType {
    @SerializedName("euro")
    EURO,
    @SerializedName("percent")
    PERCENT
}
