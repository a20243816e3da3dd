/*
 * Declares keyboardInputs, a package-level list of seven InputType values, from TEXT to
 * POSTAL_CODE.
 */
package com.bravilio.featureGlobal.common.viewmodels.forms

val keyboardInputs = listOf(
    InputType.TEXT,
    InputType.PASSWORD,
    InputType.DATE,
    InputType.USERNAME,
    InputType.EMAIL,
    InputType.MULTIPLE_FIELDS,
    InputType.POSTAL_CODE
)
