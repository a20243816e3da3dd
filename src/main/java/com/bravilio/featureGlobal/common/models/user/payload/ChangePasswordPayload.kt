/*
 * Request body for changing a password; Gson serializes the private fields by reflection under
 * these snake_case keys.
 */
package com.bravilio.featureGlobal.common.models.user.payload

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class ChangePasswordPayload(
    @SerializedName("current_password")
    private val currentPassword: String?,
    @SerializedName("new_password")
    private val newPassword: String?
) : Data
