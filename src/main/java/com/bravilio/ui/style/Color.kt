/*
 * Defines the app's color palette as Compose colors, each built once from an ARGB hex long inside
 * a companion object, so callers read them as Color.White and so on without an instance. Each
 * color is paired with an Android color resource id that the builder ignores, so the hex alone
 * decides what is shown. A second set of lower-case getters returns the same objects under their
 * own JVM names.
 */
package com.bravilio.ui.style

import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color as ComposeColor
import com.bravilio.R

class Color {

    companion object {

        // The resource id is not read; the color always comes from the hex value.
        private fun getColor(@ColorRes res: Int, hex: Long): ComposeColor {
            // The Long is read as 0xAARRGGBB with alpha in the top byte, so 0x80FFFFFF gives alpha
            // 0x80 = 128/255, which is about half-opaque white.
            return ComposeColor(hex)
        }

        val White = getColor(R.color.white, 0xFFFFFFFF)
        /**
         * White2, White3 and White99 share one resource id, but only the hex is used, so they stay
         * three different colors.
         */
        val White2 = getColor(R.color.white_99, 0xFFAAAAAA)
        val White3 = getColor(R.color.white_99, 0xFFEEEEEE)
        /**
         * Alpha 0xFC = 252/255, so this is almost fully opaque white.
         */
        val White99 = getColor(R.color.white_99, 0xFCFFFFFF)
        val White50 = getColor(R.color.white_50, 0x80FFFFFF)
        val Transparent = getColor(R.color.transparent, 0x00000000)
        val Black50 = getColor(R.color.black_50, 0x80000000)
        /**
         * Alpha 0x33 = 51/255, or 20%, which matches the name; Black50 above uses 0x80 for about
         * 50%.
         */
        val Black20 = getColor(R.color.black_20, 0x33000000)

        val PrimaryDeprecated = getColor(R.color.primary_deprecated, 0xFF6D004D)
        val Secondary = getColor(R.color.secondary_deprecated, 0xFF2E374E)
        val GrayShadow = getColor(R.color.grayShadow, 0xFFDADADA)
        /**
         * Reuses the grayFour resource id with a half-transparent near-black hex, unlike GrayFour
         * below. Editing that resource would change neither color.
         */
        val GrayOverlay50 = getColor(R.color.grayFour, 0x80050505)
        val Cart = getColor(R.color.cart, 0xFFFAC82A)
        val RedBanner = getColor(R.color.redBanner, 0xFFE97474)
        val GreenArticle = getColor(R.color.greenArticle, 0xFF8CBF88)
        val Primary = getColor(R.color.primary, 0xFF591A42)
        val GrayOne = getColor(R.color.grayOne, 0xFF999999)
        val GrayTwo = getColor(R.color.grayTwo, 0xFFBCBFC5)
        val GrayThree = getColor(R.color.grayThree, 0xFFE7E7E7)
        val GrayFour = getColor(R.color.grayFour, 0xFFF5F7FB)
        val Dark = getColor(R.color.dark, 0xFF000000)
        val PrimaryLight = getColor(R.color.primary_light, 0xFFF0E5ED)
        val Red = getColor(R.color.red, 0xFFD41219)
        val Orange = getColor(R.color.orange, 0xFFFF6633)
        val OrangeLight = getColor(R.color.orange_light, 0xFFFFA301)
        val Yellow = getColor(R.color.yellow, 0xFFFFCC01)
        val Success = getColor(R.color.success, 0xFF38AE1E)
        val Green = getColor(R.color.green, 0xFF4C7C1A)
        val Blue = getColor(R.color.blue, 0xFF0066CC)

        // Lower-case names the composables use for the colors above; each has its own JVM name,
        // since the JVM getter of white and White would otherwise be the same.
        @get:JvmName("white")
        val white get() = White
        /**
         * Each alias getter runs on every read but returns the same stored value, so an alias and
         * its capitalized name always compare equal.
         */
        @get:JvmName("primary")
        val primary get() = Primary
        @get:JvmName("grayThree")
        val grayThree get() = GrayThree
        @get:JvmName("grayFour")
        val grayFour get() = GrayFour
        @get:JvmName("secondary")
        val secondary get() = Secondary
        @get:JvmName("dark")
        val dark get() = Dark
        @get:JvmName("grayOne")
        val grayOne get() = GrayOne
        @get:JvmName("primaryDeprecated")
        val primaryDeprecated get() = PrimaryDeprecated
        @get:JvmName("transparent")
        val transparent get() = Transparent
        @get:JvmName("blue")
        val blue get() = Blue
        @get:JvmName("grayTwo")
        val grayTwo get() = GrayTwo
        @get:JvmName("success")
        val success get() = Success
        @get:JvmName("primaryLight")
        val primaryLight get() = PrimaryLight
        @get:JvmName("redBanner")
        val redBanner get() = RedBanner
        @get:JvmName("red")
        val red get() = Red
        @get:JvmName("orangeLight")
        val orangeLight get() = OrangeLight
        @get:JvmName("orange")
        val orange get() = Orange
        @get:JvmName("black50")
        val black50 get() = Black50
        @get:JvmName("greenArticle")
        val greenArticle get() = GreenArticle
        @get:JvmName("yellow")
        val yellow get() = Yellow
        @get:JvmName("green")
        val green get() = Green
        @get:JvmName("cart")
        val cart get() = Cart
        /** Stops of the header's multiply gradient: white keeps the image, black 20% shades it. */
        @get:JvmName("gradientNavigationStart")
        val gradientNavigationStart get() = White
        /**
         * Returns the same object as Black20, so changing Black20 also changes the end of the
         * gradient.
         */
        @get:JvmName("gradientNavigationEnd")
        val gradientNavigationEnd get() = Black20

    }

}
