/*
 * Groups three consent states from the identity SDK's Consent type under the JSON keys profilage,
 * mail and sms.
 */
package com.bravilio.featureGlobal.common.models.user.account.ccuuser

import com.google.gson.annotations.SerializedName
import com.reach5.identity.sdk.core.models.Consent
import com.bravilio.models.Data
import java.io.Serializable

/**
 * All three consents are required, and data-class equality compares each one.
 */
data class CcuConsents(
    @SerializedName("profilage")
    val profilage: Consent,
    @SerializedName("mail")
    val mail: Consent,
    @SerializedName("sms")
    val sms: Consent
) : Data, Serializable
