/*
 * Pairs each opt-in constant with a lowercase snake_case string, exposed through value.
 */
package com.bravilio.featureGlobal.common.viewmodels.forms

enum class OptinKey(val value: String) {
    ALLOW_BRAVILIO_EMAIL("allow_bravilio_email"),
    ALLOW_BRAVILIO_COMMERCIALS_EMAIL("allow_bravilio_commercials_email"),
    ALLOW_LOCATION("allow_location"),
    ALLOW_LECLERC_COMMERCIALS_EMAIL("allow_leclerc_commercials_email"),
    ALLOW_PROFILING("allow_profiling")
}
