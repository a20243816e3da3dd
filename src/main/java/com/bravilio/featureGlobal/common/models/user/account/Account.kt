/*
 * Models a user account parsed from JSON, with each field mapped to its key by SerializedName.
 * Nested models hold the disabled state, batch keys, last session and merchant. Java serialization
 * writes the account together with these nested values.
 */
package com.bravilio.featureGlobal.common.models.user.account

import com.google.gson.annotations.SerializedName
import com.reach5.identity.sdk.core.models.responses.AuthToken
import com.bravilio.featureGlobal.common.models.user.LastSession
import com.bravilio.featureGlobal.common.models.user.account.ccuuser.CcuUser
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Only accountType has no default, so code that builds an account by hand must pass it, and every
 * other field starts null. The var fields can be changed after parsing, while objectid, userId,
 * disabled and createdDate stay fixed.
 */
data class Account(

    @SerializedName("account_type")
    var accountType: String,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("username")
    var username: String? = null,

    @SerializedName("object_id")
    val objectid: String? = null,

    @SerializedName("user_id")
    val userId: String? = null,

    @SerializedName("disabled")
    val disabled: DisabledData? = null,

    @SerializedName("created_date")
    val createdDate: String? = null,

    @SerializedName("ccu_auth_token")
    var ccuAuthToken: AuthToken? = null,

    @SerializedName("ccu_user")
    var ccuUser: CcuUser? = null,

    @SerializedName("ccu_id")
    var ccuId: String? = null,

    @SerializedName("batch_keys")
    var batchKeys: BatchKeys? = null,

    @SerializedName("invited_token")
    var invitedToken: String? = null,

    @SerializedName("last_session")
    var lastSession: LastSession? = null,

    @SerializedName("lec_panonceau")
    var lecPanonceau: String? = null,

    @SerializedName("merchant")
    var merchant: Merchant? = null

) : Data, Serializable
