/*
 * Names three answer kinds, each carrying its lower-case name in value.
 */
package com.bravilio.utils

enum class AnswerType(val value: String) {
    NORMAL("normal"),
    SCAN("scan"),
    NONE("none")
}
