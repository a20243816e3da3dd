/*
 * Gson fills code, message and ccuUser from the JSON keys named in each annotation; message may be
 * null.
 */
package com.bravilio.featureGlobal.common.models.user.account.ccuuser

import com.google.gson.annotations.SerializedName

data class CcuMessage(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("ccu_user")
    val ccuUser: CcuUser
)
