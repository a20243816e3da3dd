// Stand-in for the OneTrust consent SDK's display reason, written from the app's calls.
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason

/** Why a consent screen was shown. */
data class OTUIDisplayReason(val responseCode: Int, val responseMessage: String)
