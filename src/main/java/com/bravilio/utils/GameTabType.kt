/*
 * Names the two game tabs, pending and closed, without strings.
 */
package com.bravilio.utils

enum class GameTabType {
    PENDING, CLOSED
}
