/*
 * Builds a fixed catalogue of Compose TextStyle values that screens read by name, such as
 * Typography.bold15Dark. Every style starts from tsFontFamily, which wraps one font resource in a
 * FontFamily. It then gains a size through mergeFontSize and a color through mergeFontColor, and
 * each of these steps merges a TextStyle that sets a single field. Gotham styles get family, size
 * and color in one call, Roboto styles are first built as uncolored size bases and then colored,
 * and Edouard condensed styles are built both ways. The public extensions let callers derive
 * further variants, for instance a resized or underlined copy, without touching the shared vals.
 */
package com.bravilio.ui.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.bravilio.R

/**
 * 通常用フォント
*/

class Typography {
    /** Roboto styles by weight. */
    class Normal {
        /**
         * Same font file and size as medium18 in the companion, with no color set; the companion's
         * helper functions are reachable by simple name here because Normal is nested in
         * Typography.
         */
        val semibold18 = tsFontFamily(R.font.roboto_medium).mergeFontSize(18)
    }

    /**
     * All vals in this companion are built once, eagerly, in declaration order, the first time the
     * companion is touched. A val derived from another val, such as bold36White from bold36, must
     * stay below its base. If it were placed above, it would read null during initialization. The
     * private factory functions are not bound by this order.
     */
    companion object {
        /**
         * Each of these factories yields a style with only family and size set and the color left
         * unspecified; for example robotoBold700(36) gives roboto_bold at 36.sp, which bold36
         * keeps as is and bold36White later colors.
         */
        private fun robotoRegular400(fontSize: Int) =
            tsFontFamily( R.font.roboto_regular).mergeFontSize(fontSize)

        private fun robotoMedium500(fontSize: Int) =
            tsFontFamily( R.font.roboto_medium).mergeFontSize(fontSize)

        private fun robotoBold700(fontSize: Int) =
            tsFontFamily( R.font.roboto_bold).mergeFontSize(fontSize)

        private fun edouardCondensedRegular(fontSize: Int) =
            tsFontFamily( R.font.edouardbeta_condensedregular).mergeFontSize(fontSize)

        private fun edouardCondensedBold(fontSize: Int) =
            tsFontFamily( R.font.edouardbeta_condensedbold).mergeFontSize(fontSize)


        // Gotham
        val medium11White = textStyleMedium(11, androidx.compose.ui.graphics.Color.White)
        /**
         * Color without a package here names the Color type of this package, whose members such as
         * white and secondary are passed where a Compose Color is expected; the Compose Color is
         * therefore written out in full wherever it is meant, to avoid the clash of names.
         */
        val medium13White = textStyleMedium(13, Color.white)
        val book14White = textStyleBook(14, androidx.compose.ui.graphics.Color.White)
        val medium14White = textStyleMedium(14, androidx.compose.ui.graphics.Color.White)
        val book15White = textStyleBook(15, Color.white)
        val medium17White = textStyleMedium(17, androidx.compose.ui.graphics.Color.White)

        /**
         * These Gotham primary styles take Color.primaryDeprecated, whereas the Roboto and Edouard
         * Primary styles below take Color.primary, apart from regular18Primary.
         */
        val medium11Primary = textStyleMedium(11, Color.primaryDeprecated)
        val medium12Primary = textStyleMedium(12, Color.primaryDeprecated)
        val book13Primary = textStyleBook(13, Color.primaryDeprecated)
        val medium15PrimaryOld = textStyleMedium(15, Color.primaryDeprecated)
        val medium22Primary = textStyleMedium(22, Color.primaryDeprecated)

        val book7Secondary = textStyleBook(7, Color.secondary)
        val book10Secondary = textStyleBook(10, Color.secondary)
        val medium11Secondary = textStyleMedium(11, Color.secondary)
        val book12Secondary = textStyleBook(12, Color.secondary)
        val medium12Secondary = textStyleMedium(12, Color.secondary)
        val book13Secondary = textStyleBook(13, Color.secondary)
        val medium13Secondary = textStyleMedium(13, Color.secondary)
        val medium14Secondary = textStyleMedium(14, Color.secondary)
        val book15Secondary = textStyleBook(15, Color.secondary)
        val medium15Secondary = textStyleMedium(15, Color.secondary)
        val medium16Secondary = textStyleMedium(16, Color.secondary)
        val medium17SecondaryOld = textStyleMedium(17, Color.secondary)
        val book12GrayOne = textStyleBook(12, Color.grayOne)
        val book13GrayOne = textStyleBook(13, Color.grayOne)
        val book14GrayOne = textStyleBook(14, Color.grayOne)
        val book15GrayOne = textStyleBook(15, Color.grayOne)
        val medium9GrayTwo = textStyleMedium(9, Color.grayTwo)
        val book10GrayTwo = textStyleBook(10, Color.grayTwo)
        val medium11GrayTwo = textStyleMedium(11, Color.grayTwo)
        val book15GrayTwo = textStyleBook(15, Color.grayTwo)
        val medium15GreenArticle = textStyleMedium(15, Color.greenArticle)
        val medium15RedBanner = textStyleMedium(15, Color.redBanner)

        /** Roboto styles by weight, read as `Typography.normal.semibold18`. */
        val normal = Normal()

        /** Gotham Bold 22 in white. */
        val bold22White = textStyleBold(22, Color.white)
        /**
         * Built from the same font, size and color as medium17SecondaryOld above, so the two give
         * the same text appearance.
         */
        val medium17Secondary = textStyleMedium(17, Color.secondary)

        // Bold
        val bold36 = robotoBold700(36)
        val bold21 = robotoBold700(21)
        val bold18 = robotoBold700(18)
        val bold15 = robotoBold700(15)
        val bold13 = robotoBold700(13)
        val bold11 = robotoBold700(11)
        val bold8 = robotoBold700(8)

        // Regular
        val regular18 = robotoRegular400(18)
        val regular15 = robotoRegular400(15)
        val regular13 = robotoRegular400(13)
        val regular11 = robotoRegular400(11)

        // Medium
        val medium18 = robotoMedium500(18)
        val medium15 = robotoMedium500(15)
        val medium13 = robotoMedium500(13)
        val medium11 = robotoMedium500(11)
        val medium8 = robotoMedium500(8)

        // 0. Edouard
        val edouardBoldPrimary = tsFontFamily( R.font.edouardbeta_condensedbold).mergeFontColor(Color.primary)
        val edouardRegular55 = edouardCondensedRegular(55)
        val edouardRegular22 = edouardCondensedRegular(22)
        val edouardBold24 = edouardCondensedBold(24)
        val edouardBold22 = edouardCondensedBold(22)
        val edouardBold15 = edouardCondensedBold(15)
        val edouardBold8 = edouardCondensedBold(8)
        val edouardBold12 = edouardCondensedBold(12)
        val edouardBold10 = edouardCondensedBold(10)

        // Bold
        val bold36White = bold36.mergeFontColor(Color.white)
        /**
         * Each merge returns a new TextStyle, so deriving these colored variants leaves bold36,
         * bold21 and the other bases unchanged for other callers.
         */
        val bold36Dark = bold36.mergeFontColor(Color.dark)
        /**
         * Bold21Dark and bold21Dark would both compile to a getter named getBold21Dark, so the
         * JvmName annotation gives the lowercase alias the JVM name bold21Dark; Kotlin callers can
         * use either name and read the same object. Bold18Dark and Regular15Dark below follow the
         * same pattern.
         */
        val Bold21Dark = bold21.mergeFontColor(Color.dark)
        @get:JvmName("bold21Dark")
        val bold21Dark get() = Bold21Dark
        val bold21Primary = bold21.mergeFontColor(Color.primary)
        val Bold18Dark = bold18.mergeFontColor(Color.dark)
        @get:JvmName("bold18Dark")
        val bold18Dark get() = Bold18Dark
        val bold18Primary = bold18.mergeFontColor(Color.primary)
        val bold18White = bold18.mergeFontColor(Color.white)
        val bold18GrayOne = bold18.mergeFontColor(Color.grayOne)
        val bold15Dark = bold15.mergeFontColor(Color.dark)
        val bold15Blue = bold15.mergeFontColor(Color.blue)
        val bold15Primary = bold15.mergeFontColor(Color.primary)
        val bold15GrayOne = bold15.mergeFontColor(Color.grayOne)
        val bold15White = bold15.mergeFontColor(Color.white)
        val bold13Dark = bold13.mergeFontColor(Color.dark)
        val bold13DarkGreen = bold13.mergeFontColor(Color.green)
        val bold13White = bold13.mergeFontColor(Color.white)
        val bold13GrayOne = bold13.mergeFontColor(Color.grayOne)
        val bold13GrayThree = bold13.mergeFontColor(Color.grayThree)
        val bold13Blue = bold13.mergeFontColor(Color.blue)
        val bold13Success = bold13.mergeFontColor(Color.success)
        val bold13Primary = bold13.mergeFontColor(Color.primary)
        val bold11Dark = bold11.mergeFontColor(Color.dark)
        val bold8Dark = bold8.mergeFontColor(Color.dark)
        val bold8White = bold8.mergeFontColor(Color.white)
        val bold8Red = bold8.mergeFontColor(Color.red)

        // Regular
        val regular18White = regular18.mergeFontColor(Color.white)
        val regular18Dark = regular18.mergeFontColor(Color.dark)
        val regular18Secondary = regular18.mergeFontColor(Color.secondary)
        /**
         * The one Roboto style that takes primaryDeprecated, so it is colored like the Gotham
         * primary styles rather than like regular15Primary.
         */
        val regular18Primary = regular18.mergeFontColor(Color.primaryDeprecated)
        val Regular15Dark = regular15.mergeFontColor(Color.dark)
        @get:JvmName("regular15Dark")
        val regular15Dark get() = Regular15Dark
        val regular15Primary = regular15.mergeFontColor(Color.primary)
        val regular15GrayOne = regular15.mergeFontColor(Color.grayOne)
        val regular15White = regular15.mergeFontColor(Color.white)
        val regular15Secondary = regular15.mergeFontColor(Color.secondary)
        val regular15Blue = regular15.mergeFontColor(Color.blue)
        val regular13Blue = regular13.mergeFontColor(Color.blue)
        val regular13Dark = regular13.mergeFontColor(Color.dark)
        val regular13GrayOne = regular13.mergeFontColor(Color.grayOne)
        val regular13Primary = regular13.mergeFontColor(Color.primary)
        val regular13Red = regular13.mergeFontColor(Color.red)
        val regular13White = regular13.mergeFontColor(Color.white)
        val regular11Dark = regular11.mergeFontColor(Color.dark)
        val regular11Red = regular11.mergeFontColor(Color.red)
        val regular11Success = regular11.mergeFontColor(Color.success)
        val regular11GrayOne = regular11.mergeFontColor(Color.grayOne)
        val regular11Primary = regular11.mergeFontColor(Color.primary)
        val regular11White = regular11.mergeFontColor(Color.white)

        // Medium
        val medium11GrayOne = medium11.mergeFontColor(Color.grayOne)
        val medium18Dark = medium18.mergeFontColor(Color.dark)
        val medium15Dark = medium15.mergeFontColor(Color.dark)
        val medium15Success = medium15.mergeFontColor(Color.success)
        val medium15White = medium15.mergeFontColor(Color.white)
        val medium15Primary = medium15.mergeFontColor(Color.primary)
        val medium13Dark = medium13.mergeFontColor(Color.dark)
        val medium15GrayOne = medium15.mergeFontColor(Color.grayOne)
        val medium11Dark = medium11.mergeFontColor(Color.dark)
        val medium13Primary = medium13.mergeFontColor(Color.primary)
        val medium13GrayOne = medium13.mergeFontColor(Color.grayOne)
        val medium8Dark = medium8.mergeFontColor(Color.dark)
        val medium8Red = medium8.mergeFontColor(Color.red)
        val medium8White = medium8.mergeFontColor(Color.white)


        // 0.edouard condensed
        val edouardRegular22Primary = edouardCondensedRegular(22).mergeFontColor(Color.primary)
        /**
         * These call the factory again rather than reusing edouardRegular55 and similar vals. The
         * outcome is the same family and size with a color merged on top.
         */
        val edouardRegular55Primary = edouardCondensedRegular(55).mergeFontColor(Color.primary)
        /**
         * Regular sizes 28, 24, 12, 10 and 8 have no uncolored edouardRegular base above, so
         * calling the factory is the only route to them.
         */
        val edouardRegular28Primary = edouardCondensedRegular(28).mergeFontColor(Color.primary)
        val edouardRegular24White = edouardCondensedRegular(24).mergeFontColor(Color.white)
        val edouardRegular12White = edouardCondensedRegular(12).mergeFontColor(Color.white)
        val edouardRegular22White = edouardCondensedRegular(22).mergeFontColor(Color.white)
        val edouardRegular10White = edouardCondensedRegular(10).mergeFontColor(Color.white)
        val edouardRegular8White = edouardCondensedRegular(8).mergeFontColor(Color.white)

        val edouardBold22Dark = edouardCondensedBold(22).mergeFontColor(Color.dark)
        val edouardBold15Dark = edouardCondensedBold(15).mergeFontColor(Color.dark)
        val edouardBold10Dark = edouardCondensedBold(10).mergeFontColor(Color.dark)
        val edouardBold8Dark = edouardCondensedBold(8).mergeFontColor(Color.dark)

        /**
         * Likewise bold sizes 55, 37, 28, 17 and 13 have no uncolored edouardBold base above, so
         * each color here builds its own base first.
         */
        val edouardBold55Primary = edouardCondensedBold(55).mergeFontColor(Color.primary)
        val edouardBold37Primary = edouardCondensedBold(37).mergeFontColor(Color.primary)
        val edouardBold28Primary = edouardCondensedBold(28).mergeFontColor(Color.primary)
        val edouardBold22Primary = edouardCondensedBold(22).mergeFontColor(Color.primary)
        val edouardBold17Primary = edouardCondensedBold(17).mergeFontColor(Color.primary)
        val edouardBold13Primary = edouardCondensedBold(13).mergeFontColor(Color.primary)

        val edouardBold12White = edouardCondensedBold(12).mergeFontColor(Color.white)
        val edouardBold22White = edouardCondensedBold(22).mergeFontColor(Color.white)
        val edouardBold10White = edouardCondensedBold(10).mergeFontColor(Color.white)
        val edouardBold8White = edouardCondensedBold(8).mergeFontColor(Color.white)

        val edouardBold12Blue = edouardCondensedBold(12).mergeFontColor(Color.blue)
        val edouardBold22Blue = edouardCondensedBold(22).mergeFontColor(Color.blue)
        val edouardBold10Blue = edouardCondensedBold(10).mergeFontColor(Color.blue)
        val edouardBold8Blue = edouardCondensedBold(8).mergeFontColor(Color.blue)


        // 1. gotham
        private fun textStyleBook(fontSize: Int, color: androidx.compose.ui.graphics.Color): TextStyle =
            textStyle( R.font.gotham_book, fontSize, color)
        /**
         * Gotham builders pass family, size and color together; for example textStyleMedium(11,
         * Color.secondary) gives gotham_medium at 11.sp in that color, which is exactly
         * medium11Secondary.
         */
        private fun textStyleMedium(fontSize: Int, color: androidx.compose.ui.graphics.Color): TextStyle =
            textStyle( R.font.gotham_medium, fontSize, color)

        private fun textStyleBold(fontSize: Int, color: androidx.compose.ui.graphics.Color): TextStyle =
            textStyle( R.font.gotham_bold, fontSize, color)

        /**
         * Size and color are separate fields, so the two merges could run in either order and give
         * the same style.
         */
        private fun textStyle(fontRes: Int, fontSize: Int, color: androidx.compose.ui.graphics.Color) =
            tsFontFamily(fontRes).mergeFontSize(fontSize).mergeFontColor(color)



        /**
         * TextStyle.merge takes each field from its argument only where the argument specifies it,
         * so only the size changes; bold36.mergeFontSize(18) keeps roboto_bold and yields it at
         * 18.sp. The Int is read as sp, so 0 gives 0.sp.
         */
        fun TextStyle.mergeFontSize(fontSize: Int): TextStyle {
            return this.merge(TextStyle(fontSize = fontSize.sp))
        }
        /**
         * An unspecified color in the argument is ignored by merge, so passing Color.Unspecified
         * returns a style with the original color, while any other color replaces it.
         */
        fun TextStyle.mergeFontColor(color: androidx.compose.ui.graphics.Color): TextStyle {
            return this.merge(TextStyle(color = color))
        }

        /**
         * Font(fontRes) registers the file at the default normal weight and upright style, so the
         * weight differences between these styles come from the font files chosen, not from a
         * fontWeight field. Each call builds a new FontFamily and a style whose other fields are
         * unspecified.
         */
        fun tsFontFamily(fontRes: Int): TextStyle {
            val textFont = FontFamily(Font(fontRes))
            return TextStyle(fontFamily = textFont)
        }

        /**
         * Adds an underline and keeps every other field. It can be chained onto any style here,
         * for example regular13Blue.underline().
         */
        fun TextStyle.underline(): TextStyle {
            // merge replaces textDecoration rather than combining it, so a style that already had
            // a line-through loses it here. On the JVM this extension compiles to
            // underline(TextStyle), the same signature as the function form below, which is why
            // that function is given the JVM name underlined.
            return this.merge(TextStyle(textDecoration = TextDecoration.Underline ))
        }

        /** Function form of [underline]: [style] with an underline. */
        @JvmName("underlined")
        fun underline(style: TextStyle): TextStyle = style.underline()

    }

}
