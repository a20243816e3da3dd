/*
 * Maps server error codes to user-facing string resources, with an optional message key for codes
 * that need one.
 */
package com.bravilio.featureGlobal.utils

import com.bravilio.featureGlobal.R

enum class ReachFiveErrorMessage(val error: String, val resMessage: Int, val errorMessageKey: String? = null) {

	INVALID_GRANT("invalid_grant", R.string.r5_invalid_grant),
	INVALID_REQUEST("invalid_request", R.string.r5_invalid_request),

	RATE_LIMIT_REACHED("rate_limit_reached", R.string.r5_rate_limit_reached),

	/**
	 * These three share the code access_denied, so only errorMessageKey tells them apart; the
	 * first three entries leave it null.
	 */
	ACCESS_DENIED_MULTIPLE_ATTEMPTS("access_denied", R.string.r5_access_denied_multiple_attempts, "error.accountBlockedAfterMultipleLoginAttempts"),
	ACCESS_DENIED_TEMPORARILY_SUSPENDED("access_denied", R.string.r5_access_denied_temporarily_suspended, "error.account.temporarilySuspended"),
	ACCESS_DENIED_PERMANENTLY_SUSPENDED("access_denied", R.string.r5_access_denied_permanently_suspended, "error.account.permanentlySuspended"),
}
