/*
 * Maps the game states pending, closed and open to lowercase strings.
 */
package com.bravilio.utils

enum class GameType(val value: String) {
    PENDING("pending"),
    CLOSED("closed"),
    OPEN("open")
}
