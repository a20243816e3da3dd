/*
 * Lists ten starter screen identifiers as plain constants with no attached values.
 */
package com.bravilio.utils

enum class StarterScreens {
    MARKET,
    CREDENTIALS,
    SIGNUP,
    FORM_SIGNUP,
    OPTIN,
    WELCOME,
    LOGIN,
    ALLOW_DATA,
    PASSWORD_LOST,
    ALLOW_LOCATION
}
