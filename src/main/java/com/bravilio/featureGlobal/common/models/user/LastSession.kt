/*
 * Gson model holding a last session's display text, read from the "display_text" key.
 */
package com.bravilio.featureGlobal.common.models.user

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * The text stays null when the key is absent.
 */
class LastSession(

        @SerializedName("display_text")
        var displayText: String? = null

) : Data,Serializable
