// Stand-in for the OneTrust consent SDK's response, written from the app's calls.
package com.onetrust.otpublishers.headless.Public.Response

/** Outcome of an SDK call. */
data class OTResponse(
    val responseType: String,
    val responseCode: Int,
    val responseMessage: String,
    val responseData: String
)
