package com.bravilio.utils

/**
 * Kind of a game question: plain text or built on a bottle scan; value is the type string
 * of the question.
 */
enum class QuestionType(val value: String) {
    NORMAL("normal"),
    SCAN("scan")
}
