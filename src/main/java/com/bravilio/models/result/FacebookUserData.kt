/*
 * Gson model of Facebook profile fields; every field is nullable, so absent JSON keys yield null.
 */
package com.bravilio.models.result

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

/**
 * JSON keys are snake_case except birthDate, which is camelCase.
 */
data class FacebookUserData(
    @SerializedName("first_name") val firstname:String?,
    @SerializedName("last_name") val lastname: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("birthDate") val birthdate: String?,
    @SerializedName("facebook_id") val facebookId: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("avatar_url") val avatar: String?
): Data
