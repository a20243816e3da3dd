/*
 * Groups the menu flags and the product button settings; either group is null when the JSON omits
 * it.
 */
package com.bravilio.models.scan

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class DisplayOption(
    @SerializedName("meatballs")
    val meatballs: Meatball?,

    @SerializedName("buttons")
    val buttons: ProductButton?
): Data, Serializable
