/*
 * One consent entry; since every parameter has a default, missing JSON keys keep false and null.
 */
package com.bravilio.featureGlobal.common.models.user.account.ccuuser

import com.google.gson.annotations.SerializedName

data class ConsentItem(
    @SerializedName("granted")
    val granted: Boolean = false,
    @SerializedName("consent_type")
    val type: String? = null
)
