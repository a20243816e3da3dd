package com.bravilio.featureGlobal.common.models.user

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Defaults to null, so a missing "percent" key stays null rather than 0.
 */
class Compatibility(

        /**
         * The compatibility between the given user and the authenticated user as a percentage.
         */
        @SerializedName("percent")
        var percent: Int? = null

) : Data, Serializable
