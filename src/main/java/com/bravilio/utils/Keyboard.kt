/*
 * Two keyboard states, opened and closed, with no extra data.
 */
package com.bravilio.utils

enum class Keyboard {
    Opened, Closed,
}
