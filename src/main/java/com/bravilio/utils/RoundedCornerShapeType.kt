/*
 * Lists five corner choices, All plus four single corners, as plain constants.
 */
package com.bravilio.utils

enum class RoundedCornerShapeType {
    All,
    TopStart,
    TopEnd,
    BottomStart,
    BottomEnd
}
