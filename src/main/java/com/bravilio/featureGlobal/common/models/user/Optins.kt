/*
 * Holds a user's consent flags, which Gson reads from snake_case keys. Profiling and location are
 * nullable, so an absent key leaves them null, while the six email and push flags default to
 * false.
 */
package com.bravilio.featureGlobal.common.models.user

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin gives the class a no-arg constructor and keys missing
 * from the JSON keep these defaults.
 */
data class Optins(
    @SerializedName("allow_profiling")
    var allowProfiling: Boolean? = null,
    @SerializedName("allow_location")
    var allowLocation: Boolean? = null,

    @SerializedName("allow_bravilio_email")
    var allowBraviLioEmail: Boolean = false,
    @SerializedName("allow_bravilio_push")
    var allowBraviLioPush: Boolean = false,

    @SerializedName("allow_bravilio_commercials_email")
    var allowWADCommercialsEmail: Boolean = false,
    @SerializedName("allow_bravilio_commercials_push")
    var allowWADCommercialsPush: Boolean = false,

    @SerializedName("allow_leclerc_commercials_email")
    var allowLeclercCommercialsEmail: Boolean = false,
    @SerializedName("allow_leclerc_commercials_push")
    var allowLeclercCommercialsPush: Boolean = false,
): Serializable, Data
