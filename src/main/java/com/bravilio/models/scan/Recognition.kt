package com.bravilio.models.scan

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import com.bravilio.utils.ScanRecognitionStatus
import java.io.Serializable

/**
 * The wire key is "statut". Gson can still leave these non-null fields null.
 */
data class Recognition(
    @SerializedName("statut")
    val status: ScanRecognitionStatus,

    @SerializedName("message")
    val message: String
): Data, Serializable
