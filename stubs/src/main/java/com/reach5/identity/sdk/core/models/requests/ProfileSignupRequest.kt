// Stand-in for the ReachFive identity SDK sign-up request, written from the app's calls: the
// fields the app fills, sent as JSON to the identity service's sign-up endpoint.
package com.reach5.identity.sdk.core.models.requests

import com.reach5.identity.sdk.core.models.Consent

/** The new account's credentials, identity and consents (not a data class, so logs hide the password). */
class ProfileSignupRequest(
    val email: String?,
    val password: String,
    val givenName: String? = null,
    val familyName: String? = null,
    val gender: String? = null,
    val birthdate: String? = null,
    val consents: Map<String, Consent>? = null
)
