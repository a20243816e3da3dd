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

        // Lower-case names the composables use; each has its own JVM name, since the JVM getter of
        // margin15 and Margin15 would otherwise be the same.
        @get:JvmName("margin30")
        val margin30 get() = Margin30
        @get:JvmName("margin25")
        val margin25 get() = Margin25
        @get:JvmName("margin15")
        val margin15 get() = Margin15
        @get:JvmName("margin10")
        val margin10 get() = Margin10
        @get:JvmName("margin8")
        val margin8 get() = Margin8
        @get:JvmName("margin5")
        val margin5 get() = Margin5
        @get:JvmName("margin0")
        val margin0 get() = Margin0
        @get:JvmName("dimen25")
        val dimen25 get() = Margin25
        @get:JvmName("medium")
        val medium get() = Margin15
        val fontSize24 = 24.dp
        /** Size of a selection card in a carousel. */
        val wineCardMinWidth = 160.dp
        val wineCardHeightMax = 240.dp

    }

}
