/*
 * Pairs each recognition status with a string equal to its name, except one.
 */
package com.bravilio.utils

enum class ScanRecognitionStatus(val status: String) {
    UPLOADING("UPLOADING"),
    RECOGNIZING("RECOGNIZING"),
    RECOGNIZED("RECOGNIZED"),
    UNRECOGNIZED("UNRECOGNIZED"),
    /**
     * The status string drops the underscore: SUPERVISORUNRECOGNIZED.
     */
    SUPERVISOR_UNRECOGNIZED("SUPERVISORUNRECOGNIZED")
}
