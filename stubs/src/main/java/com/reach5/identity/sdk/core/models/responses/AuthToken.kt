// Stand-in for the ReachFive identity SDK token, written from the app's calls: the token answer of
// the identity service, plus the signed-in user named by its id token.
package com.reach5.identity.sdk.core.models.responses

/** Tokens of a signed-in session; the app stores it as JSON. */
data class AuthToken(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val idToken: String? = null,
    val tokenType: String? = null,
    val expiresIn: Int? = null,
    val user: OpenIdUser? = null
)

/** The signed-in user named by the id token. */
data class OpenIdUser(val id: String? = null)
