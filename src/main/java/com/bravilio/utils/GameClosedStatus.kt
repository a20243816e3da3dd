/*
 * Holds one closed status with its lowercase string value.
 */
package com.bravilio.utils

enum class GameClosedStatus(val value: String) {
    CLOSED("closed")
}
