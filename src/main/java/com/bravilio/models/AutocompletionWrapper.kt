/*
 * One autocompletion result from JSON: it fills GenericItem's id and name and adds a description,
 * location and postal codes.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName

data class AutocompletionWrapper(

    @SerializedName("id")
    override var id: Int,

    @SerializedName("name")
    override var name: String,

    @SerializedName("description")
    var description: String,

    @SerializedName("location")
    val location: BraviLioLocation,

    @SerializedName("postal_codes")
    val postalCodes: List<String>,

) : GenericItem()
