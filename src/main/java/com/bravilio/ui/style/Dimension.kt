package com.bravilio.ui.style

import androidx.compose.ui.unit.dp

/**
 * The numbers in the names match the values, e.g. Margin15 is 15.dp.
 */
class Dimension {

    companion object {

        val Margin30 = 30.dp
        val Margin25 = 25.dp
        val Margin15 = 15.dp
        val Margin10 = 10.dp
        val Margin8 = 8.dp
        val Margin5 = 5.dp
        val Margin0 = 0.dp

    }

}
