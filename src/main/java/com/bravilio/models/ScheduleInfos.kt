/*
 * Gson-mapped schedule entry with a name, an hours string, an extra text, and flags for
 * highlighting and open status.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName

data class ScheduleInfos(
    @SerializedName("name") var name: String? = null,
    @SerializedName("hours") var hours: String? = null,
    @SerializedName("highlight") var highlight: Boolean = false,
    @SerializedName("is_open") var isOpen: Boolean = false,
    @SerializedName("text") var text: String? = null
)
