/*
 * Lists kinds of text field input as plain constants with no attached data.
 */
package com.bravilio.utils

enum class EditTextInputType {

    TEXT, NUMBER, PASSWORD, NAME, EMAIL, PHONE, LOCATION, DATE
}
