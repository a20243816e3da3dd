/*
 * Lists password rules, each pairing a drawable resource id with a French description.
 */
package com.bravilio.featureGlobal.common.viewmodels.forms

import com.bravilio.R

enum class PasswordIndication(
    val icon: Int,
    val description: String
) {
    /**
     * Accents are written as a base letter plus a combining mark, not as precomposed characters.
     */
    MIN_LENGTH(R.drawable.ic_min_length, "Au moins 8 caracte\u0300res"),
    CAPITAL_LETTER(R.drawable.ic_capital_letter, "Au moins 1 majuscule"),
    LOWER_CASE_LETTER(R.drawable.ic_lower_letter, "Au moins 1 minuscule"),
    NUMBER(R.drawable.ic_min_number, "Au moins 1 chiffre"),
    SPECIAL_CHARACTER(R.drawable.ic_min_spec_character, "Au moins 1 caracte\u0300re spe\u0301cial")
}
