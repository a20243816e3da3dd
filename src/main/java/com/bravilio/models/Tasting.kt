/*
 * Describes one tasting block whose JSON "order" and "infos" keys Gson maps, and exposes the
 * tasting's user.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName
import com.bravilio.utils.StrapiUtils

/**
 * componentType defaults to TASTING, which marks the block's kind.
 */
data class Tasting(
    override var componentType: StrapiUtils.Type = StrapiUtils.Type.TASTING,

    @SerializedName("order")
    override var order: Int? = null,
    @SerializedName("infos")
    var infos: Infos? = null
) : BlocItem() {
    /**
     * Reading user returns the user held in infos, or null when infos is null.
     */
    var user: AppUser?
        get() = infos?.user
        set(value) {
            AppUser(value?.username, value?.avatarUrl, value?.userId)
        }
}
