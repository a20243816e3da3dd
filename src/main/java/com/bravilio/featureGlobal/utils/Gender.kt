package com.bravilio.featureGlobal.utils

/**
 * The genders a user can pick in the forms; [label] is the value the API stores.
 */
enum class Gender(val label: String) {
    MALE("male"),
    FEMALE("female"),
}
