/*
 * Carries four optional image strings read from the JSON keys named in the annotations; each
 * defaults to null, and the class is Java-serializable.
 */
package com.bravilio.featureGlobal.common.models.config

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

class ImagesConfig(
    @SerializedName("signup_screen") val signupScreen: String? = null,
    @SerializedName("random_avatar") val randomAvatar: String? = null,
    @SerializedName("home_header") val homeHeader: String? = null,
    @SerializedName("ccu_banner") val ccuBanner: String? = null
) : Data, Serializable
