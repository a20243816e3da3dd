package com.bravilio.featureGlobal.common.models.purchase

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

/**
 * Represents PDR information.
 *
 * @param name The name associated with the pdr.
 * @param storeId The store identifier associated with the pdr.
 * @param contact The pdr contact.
 */
class PdrInformation(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("storeId")
    val storeId: String = "",
    @SerializedName("contact")
    val contact: PdrContact = PdrContact("")
) : Data {}
