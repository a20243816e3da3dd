/*
 * Groups the profilage, mail and sms Consent values, mapped by Gson and Java-Serializable, as a
 * Data model.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName
import com.reach5.identity.sdk.core.models.Consent

import java.io.Serializable

data class CcuConsents (
    @SerializedName("profilage")
    val profilage: Consent,

    @SerializedName("mail")
    val mail: Consent,

    @SerializedName("sms")

    val sms: Consent
) : Data, Serializable
