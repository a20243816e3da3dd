/*
 * Gson model holding optional Facebook user data read from the metadata key.
 */
package com.bravilio.models.result

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class FacebookMetadata(@SerializedName("metadata") val userData: FacebookUserData? = null): Data
