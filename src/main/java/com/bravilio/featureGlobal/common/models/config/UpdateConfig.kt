/*
 * Holds the force and promo version strings and turns them into an update decision against the
 * current app version.
 */
package com.bravilio.featureGlobal.common.models.config

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class UpdateConfig(
    @SerializedName("force") val force: String?,
    @SerializedName("promo") val promo: String?
) : Data {

    /**
     * Returns NONE unless both strings are present; force is checked before promo, so IMMEDIATE
     * wins when both are newer.
     */
    fun shouldShowUpdateScreen(): UpdateCondition {
        if (force != null && promo != null) {
            // Current app version without any "-suffix"
            val versionCurrent = Version("6.2.3".split("-")[0])
            // A malformed string becomes 0.0.0, which is never newer, so it cannot trigger a
            // prompt.
            val versionForce = Version(force)
            val versionPromo = Version(promo)
            // Example: current 6.2.3, force 6.0, promo 6.2.4 skips IMMEDIATE and returns FLEXIBLE.
            return when {
                versionCurrent < versionForce -> UpdateCondition.IMMEDIATE
                versionCurrent < versionPromo -> UpdateCondition.FLEXIBLE
                else -> UpdateCondition.NONE
            }
        }
        return UpdateCondition.NONE
    }
}
