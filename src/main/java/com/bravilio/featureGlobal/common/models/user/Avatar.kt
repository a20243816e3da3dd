/*
 * Gson model of an avatar; the file name may be absent and is read from the lowercase "filename"
 * key.
 */
package com.bravilio.featureGlobal.common.models.user

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class Avatar(

        @SerializedName("filename")
        val fileName: String?,

        @SerializedName("contentType")
        val contentType: String

) : Data
