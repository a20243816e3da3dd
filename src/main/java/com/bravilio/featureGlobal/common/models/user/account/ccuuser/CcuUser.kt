/*
 * Holds consents and the lite_only flag; Java serialization of it succeeds only if CcuConsents is
 * also Serializable.
 */
package com.bravilio.featureGlobal.common.models.user.account.ccuuser

import com.google.gson.annotations.SerializedName
import com.bravilio.models.CcuConsents
import com.bravilio.models.Data
import java.io.Serializable

data class CcuUser(
    @SerializedName("consents")
    val consents: CcuConsents,
    @SerializedName("lite_only")
    val isLite: Boolean
) : Data, Serializable
