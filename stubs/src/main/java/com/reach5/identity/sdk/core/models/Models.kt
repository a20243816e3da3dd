// Stand-in for the ReachFive identity SDK models, written from the app's calls: the profile, its
// addresses and consents as the identity service sends them as JSON, and the SDK's error.
package com.reach5.identity.sdk.core.models

import com.google.gson.annotations.SerializedName

/** A user profile; a partial one (e.g. only addresses) is what an update sends. */
data class Profile(
    val uid: String? = null,
    val email: String? = null,
    val givenName: String? = null,
    val familyName: String? = null,
    val nickname: String? = null,
    val birthdate: String? = null,
    val gender: String? = null,
    val username: String? = null,
    val phoneNumber: String? = null,
    val company: String? = null,
    val addresses: List<ProfileAddress>? = null,
    val consents: Map<String, Consent>? = null,
    val customFields: Map<String, Any>? = null
)

/** A postal address of a profile; streetAddress and recipient hold small JSON texts. */
data class ProfileAddress(
    val title: String? = null,
    val isDefault: Boolean? = null,
    val addressType: ProfileAddressType? = null,
    val streetAddress: String? = null,
    val locality: String? = null,
    val region: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val recipient: String? = null,
    val phoneNumber: String? = null,
    val deliveryNote: String? = null,
    val company: String? = null
)

/** What an address is used for. */
enum class ProfileAddressType { billing, delivery }

/** One consent of a profile. */
data class Consent(val granted: Boolean = false)

/** A failed call: [message] is the service's error code (or the network failure), [code] the HTTP status. */
data class ReachFiveError(val message: String, val code: Int? = null, val data: ReachFiveApiError? = null)

/** The error body the identity service answers with. */
data class ReachFiveApiError(
    val error: String? = null,
    @SerializedName("error_description") val errorDescription: String? = null,
    @SerializedName("error_user_msg") val errorUserMsg: String? = null,
    @SerializedName("error_message_key") val errorMessageKey: String? = null
)
