/*
 * Carries a user's account data as Gson maps it from JSON, with each property bound to the key in
 * its SerializedName. Nested profile, form data, account, optins and compatibility objects come in
 * as their own types. Two computed flags, isCertified and isInvited, read the nested account on
 * each access.
 */
package com.bravilio.featureGlobal.common.models.user

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.user.account.Account
import com.bravilio.models.Data
import java.io.Serializable

data class User(
    @SerializedName("profile")
    var profile: UserProfile? = null,
    @SerializedName("form_data")
    var formData: FormData? = null,
    @SerializedName("account")
    var account: Account? = null,
    @SerializedName("optins")
    var optins: Optins? = null,
    @SerializedName("followers")
    var subscribers: Int = 0,
    @SerializedName("followed")
    var subscriptions: Int = 0,
    @SerializedName("following")
    var subscribed: Boolean = false,
    @SerializedName("ratings")
    var ratings: Int = 0,
    @SerializedName("tasting_count")
    var tastingsCount: Int = 0,
    @SerializedName("is_followed")
    var isFollowed: Boolean = false,
    @SerializedName("strapi_merchant_ids")
    var strapiMerchantIds: List<Int>? = null,
    @SerializedName("has_fidelity")
    var hasFidelity: Boolean = false,
    @SerializedName("compatibility")
    var compatibility: Compatibility? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("gender")
    var gender: String? = "other",
    @SerializedName("last_name")
    var lastname: String? = null,
    @SerializedName("first_name")
    var firstname: String? = null,
    @SerializedName("avatar_url")
    var avatar: String? = null,
    @SerializedName("user_id")
    var id: String? = null,
) : Data, Serializable {

    var isCertified: Boolean = false
        get() {
            // A null account or a null, empty or whitespace-only lecPanonceau gives false; any
            // other text gives true.
            return !account?.lecPanonceau.isNullOrBlank()
        }
        set(value) {
            field = value
        }

    val isInvited: Boolean
        get() {
            // The match is exact and case-sensitive, and a null account gives false.
            return account?.accountType == "invited"
        }
}
