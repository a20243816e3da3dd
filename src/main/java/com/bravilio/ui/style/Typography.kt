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
    /**
     * All vals in this companion are built once, eagerly, in declaration order, the first time the
     * companion is touched. A val derived from another val, such as Bold36White from Bold36, must
     * stay below its base. If it were placed above, it would read null during initialization. The
     * private factory functions are not bound by this order.
     */
    companion object {
        /**
         * The Roboto and Edouard factories set only family and size. Color stays unspecified and
         * is resolved wherever the style is used.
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
        val Medium11White = textStyleMedium(11, androidx.compose.ui.graphics.Color.White)
        /**
         * No Color is imported, so an unqualified Color resolves to the one in this package. The
         * Compose Color is therefore written with its full name. Both are passed where a Compose
         * Color is expected, so members such as Color.white must be Compose Color values.
         */
        val Medium13White = textStyleMedium(13, Color.white)
        val Book14White = textStyleBook(14, androidx.compose.ui.graphics.Color.White)
        val Medium14White = textStyleMedium(14, androidx.compose.ui.graphics.Color.White)
        val Book15White = textStyleBook(15, Color.white)
        val Medium17White = textStyleMedium(17, androidx.compose.ui.graphics.Color.White)

        val Medium11Primary = textStyleMedium(11, Color.primaryDeprecated)
        val Medium12Primary = textStyleMedium(12, Color.primaryDeprecated)
        val Book13Primary = textStyleBook(13, Color.primaryDeprecated)
        val Medium15PrimaryOld = textStyleMedium(15, Color.primaryDeprecated)
        val Medium22Primary = textStyleMedium(22, Color.primaryDeprecated)

        val Book7Secondary = textStyleBook(7, Color.secondary)
        val Book10Secondary = textStyleBook(10, Color.secondary)
        val Medium11Secondary = textStyleMedium(11, Color.secondary)
        val Book12Secondary = textStyleBook(12, Color.secondary)
        val Medium12Secondary = textStyleMedium(12, Color.secondary)
        val Book13Secondary = textStyleBook(13, Color.secondary)
        val Medium13Secondary = textStyleMedium(13, Color.secondary)
        val Medium14Secondary = textStyleMedium(14, Color.secondary)
        val Book15Secondary = textStyleBook(15, Color.secondary)
        val Medium15Secondary = textStyleMedium(15, Color.secondary)
        val Medium16Secondary = textStyleMedium(16, Color.secondary)
        val Medium17SecondaryOld = textStyleMedium(17, Color.secondary)
        val Book12GrayOne = textStyleBook(12, Color.grayOne)
        val Book13GrayOne = textStyleBook(13, Color.grayOne)
        val Book14GrayOne = textStyleBook(14, Color.grayOne)
        val Book15GrayOne = textStyleBook(15, Color.grayOne)
        val Medium9GrayTwo = textStyleMedium(9, Color.grayTwo)
        val Book10GrayTwo = textStyleBook(10, Color.grayTwo)
        val Medium11GrayTwo = textStyleMedium(11, Color.grayTwo)
        val Book15GrayTwo = textStyleBook(15, Color.grayTwo)
        val Medium15GreenArticle = textStyleMedium(15, Color.greenArticle)
        val Medium15RedBanner = textStyleMedium(15, Color.redBanner)

        // Bold
        val Bold36 = robotoBold700(36)
        val Bold21 = robotoBold700(21)
        val Bold18 = robotoBold700(18)
        val Bold15 = robotoBold700(15)
        val Bold13 = robotoBold700(13)
        val Bold11 = robotoBold700(11)
        val Bold8 = robotoBold700(8)

        // Regular
        val Regular18 = robotoRegular400(18)
        val Regular15 = robotoRegular400(15)
        val Regular13 = robotoRegular400(13)
        val Regular11 = robotoRegular400(11)

        // Medium
        val Medium18 = robotoMedium500(18)
        val Medium15 = robotoMedium500(15)
        val Medium13 = robotoMedium500(13)
        val Medium11 = robotoMedium500(11)
        val Medium8 = robotoMedium500(8)

        // 0. Edouard
        val EdouardBoldPrimary = tsFontFamily( R.font.edouardbeta_condensedbold).mergeFontColor(Color.primary)
        val EdouardRegular55 = edouardCondensedRegular(55)
        val EdouardRegular22 = edouardCondensedRegular(22)
        val EdouardBold24 = edouardCondensedBold(24)
        val EdouardBold22 = edouardCondensedBold(22)
        val EdouardBold15 = edouardCondensedBold(15)
        val EdouardBold8 = edouardCondensedBold(8)
        val EdouardBold12 = edouardCondensedBold(12)
        val EdouardBold10 = edouardCondensedBold(10)

        // Bold
        val Bold36White = Bold36.mergeFontColor(Color.white)
        /**
         * Each merge returns a new TextStyle, so deriving these colored variants leaves Bold36,
         * Bold21 and the other bases unchanged for other callers.
         */
        val Bold36Dark = Bold36.mergeFontColor(Color.dark)
        val Bold21Dark = Bold21.mergeFontColor(Color.dark)
        val Bold21Primary = Bold21.mergeFontColor(Color.primary)
        val Bold18Dark = Bold18.mergeFontColor(Color.dark)
        val Bold18Primary = Bold18.mergeFontColor(Color.primary)
        val Bold18White = Bold18.mergeFontColor(Color.white)
        val Bold18GrayOne = Bold18.mergeFontColor(Color.grayOne)
        val Bold15Dark = Bold15.mergeFontColor(Color.dark)
        val Bold15Blue = Bold15.mergeFontColor(Color.blue)
        val Bold15Primary = Bold15.mergeFontColor(Color.primary)
        val Bold15GrayOne = Bold15.mergeFontColor(Color.grayOne)
        val Bold15White = Bold15.mergeFontColor(Color.white)
        val Bold13Dark = Bold13.mergeFontColor(Color.dark)
        val Bold13DarkGreen = Bold13.mergeFontColor(Color.green)
        val Bold13White = Bold13.mergeFontColor(Color.white)
        val Bold13GrayOne = Bold13.mergeFontColor(Color.grayOne)
        val Bold13GrayThree = Bold13.mergeFontColor(Color.grayThree)
        val Bold13Blue = Bold13.mergeFontColor(Color.blue)
        val Bold13Success = Bold13.mergeFontColor(Color.success)
        val Bold13Primary = Bold13.mergeFontColor(Color.primary)
        val Bold11Dark = Bold11.mergeFontColor(Color.dark)
        val Bold8Dark = Bold8.mergeFontColor(Color.dark)
        val Bold8White = Bold8.mergeFontColor(Color.white)
        val Bold8Red = Bold8.mergeFontColor(Color.red)

        // Regular
        val Regular18White = Regular18.mergeFontColor(Color.white)
        val Regular18Dark = Regular18.mergeFontColor(Color.dark)
        val Regular18Secondary = Regular18.mergeFontColor(Color.secondary)
        val Regular18Primary = Regular18.mergeFontColor(Color.primaryDeprecated)
        val Regular15Dark = Regular15.mergeFontColor(Color.dark)
        val Regular15Primary = Regular15.mergeFontColor(Color.primary)
        val Regular15GrayOne = Regular15.mergeFontColor(Color.grayOne)
        val Regular15White = Regular15.mergeFontColor(Color.white)
        val Regular15Secondary = Regular15.mergeFontColor(Color.secondary)
        val Regular15Blue = Regular15.mergeFontColor(Color.blue)
        val Regular13Blue = Regular13.mergeFontColor(Color.blue)
        val Regular13Dark = Regular13.mergeFontColor(Color.dark)
        val Regular13GrayOne = Regular13.mergeFontColor(Color.grayOne)
        val Regular13Primary = Regular13.mergeFontColor(Color.primary)
        val Regular13Red = Regular13.mergeFontColor(Color.red)
        val Regular13White = Regular13.mergeFontColor(Color.white)
        val Regular11Dark = Regular11.mergeFontColor(Color.dark)
        val Regular11Red = Regular11.mergeFontColor(Color.red)
        val Regular11Success = Regular11.mergeFontColor(Color.success)
        val Regular11GrayOne = Regular11.mergeFontColor(Color.grayOne)
        val Regular11Primary = Regular11.mergeFontColor(Color.primary)
        val Regular11White = Regular11.mergeFontColor(Color.white)

        // Medium
        val Medium11GrayOne = Medium11.mergeFontColor(Color.grayOne)
        val Medium18Dark = Medium18.mergeFontColor(Color.dark)
        val Medium15Dark = Medium15.mergeFontColor(Color.dark)
        val Medium15Success = Medium15.mergeFontColor(Color.success)
        val Medium15White = Medium15.mergeFontColor(Color.white)
        val Medium15Primary = Medium15.mergeFontColor(Color.primary)
        val Medium13Dark = Medium13.mergeFontColor(Color.dark)
        val Medium15GrayOne = Medium15.mergeFontColor(Color.grayOne)
        val Medium11Dark = Medium11.mergeFontColor(Color.dark)
        val Medium13Primary = Medium13.mergeFontColor(Color.primary)
        val Medium13GrayOne = Medium13.mergeFontColor(Color.grayOne)
        val Medium8Dark = Medium8.mergeFontColor(Color.dark)
        val Medium8Red = Medium8.mergeFontColor(Color.red)
        val Medium8White = Medium8.mergeFontColor(Color.white)


        // 0.edouard condensed
        val EdouardRegular22Primary = edouardCondensedRegular(22).mergeFontColor(Color.primary)
        /**
         * These call the factory again rather than reusing EdouardRegular55 and similar vals. The
         * outcome is the same family and size with a color merged on top.
         */
        val EdouardRegular55Primary = edouardCondensedRegular(55).mergeFontColor(Color.primary)
        val EdouardRegular28Primary = edouardCondensedRegular(28).mergeFontColor(Color.primary)
        val EdouardRegular24White = edouardCondensedRegular(24).mergeFontColor(Color.white)
        val EdouardRegular12White = edouardCondensedRegular(23).mergeFontColor(Color.white)
        val EdouardRegular22White = edouardCondensedRegular(22).mergeFontColor(Color.white)
        val EdouardRegular10White = edouardCondensedRegular(10).mergeFontColor(Color.white)
        val EdouardRegular8White = edouardCondensedRegular(8).mergeFontColor(Color.white)

        val EdouardBold22Dark = edouardCondensedBold(22).mergeFontColor(Color.dark)
        val EdouardBold15Dark = edouardCondensedBold(15).mergeFontColor(Color.dark)
        val EdouardBold10Dark = edouardCondensedBold(15).mergeFontColor(Color.dark)
        val EdouardBold8Dark = edouardCondensedBold(8).mergeFontColor(Color.dark)

        val EdouardBold55Primary = edouardCondensedBold(55).mergeFontColor(Color.primary)
        val EdouardBold37Primary = edouardCondensedBold(37).mergeFontColor(Color.primary)
        val EdouardBold28Primary = edouardCondensedBold(28).mergeFontColor(Color.primary)
        val EdouardBold22Primary = edouardCondensedBold(22).mergeFontColor(Color.primary)
        val EdouardBold17Primary = edouardCondensedBold(17).mergeFontColor(Color.primary)
        val EdouardBold13Primary = edouardCondensedBold(13).mergeFontColor(Color.primary)

        val EdouardBold12White = edouardCondensedBold(12).mergeFontColor(Color.white)
        val EdouardBold22White = edouardCondensedBold(22).mergeFontColor(Color.white)
        val EdouardBold10White = edouardCondensedBold(10).mergeFontColor(Color.white)
        val EdouardBold8White = edouardCondensedBold(8).mergeFontColor(Color.white)

        val EdouardBold12Blue = edouardCondensedBold(12).mergeFontColor(Color.blue)
        val EdouardBold22Blue = edouardCondensedBold(22).mergeFontColor(Color.blue)
        val EdouardBold10Blue = edouardCondensedBold(10).mergeFontColor(Color.blue)
        val EdouardBold8Blue = edouardCondensedBold(8).mergeFontColor(Color.blue)


        // 1. gotham
        private fun textStyleBook(fontSize: Int, color: androidx.compose.ui.graphics.Color): TextStyle =
            textStyle( R.font.gotham_book, fontSize, color)
        private fun textStyleMedium(fontSize: Int, color: androidx.compose.ui.graphics.Color): TextStyle =
            textStyle( R.font.gotham_medium, fontSize, color)

        private fun textStyleBold(fontSize: Int, color: androidx.compose.ui.graphics.Color): TextStyle =
            textStyle( R.font.gotham_bold, fontSize, color)

        /**
         * The style is built as family, then size, then color. Each step is a merge, so the result
         * carries all three fields. For example, textStyle(R.font.gotham_book, 13, c) yields
         * gotham_book at 13.sp in color c.
         */
        private fun textStyle(fontRes: Int, fontSize: Int, color: androidx.compose.ui.graphics.Color) =
            tsFontFamily(fontRes).mergeFontSize(fontSize).mergeFontColor(color)



        /**
         * merge keeps every field of the receiver that the argument leaves unspecified, so only
         * the size changes here. The font family and any color already set survive. Sizes are in
         * sp, so they follow the system font scale: at a scale of 1.3, 15 renders like 19.5 dp.
         */
        fun TextStyle.mergeFontSize(fontSize: Int): TextStyle {
            return this.merge(TextStyle(fontSize = fontSize.sp))
        }
        /**
         * Only the color is replaced. If the argument is Color.Unspecified, merge keeps the
         * receiver's existing color instead of clearing it.
         */
        fun TextStyle.mergeFontColor(color: androidx.compose.ui.graphics.Color): TextStyle {
            return this.merge(TextStyle(color = color))
        }

        /**
         * Each call builds a new single-font FontFamily from one resource file. Font(resId)
         * defaults to normal weight and normal style, so boldness comes from the chosen file, not
         * from FontWeight. Asking for a heavier FontWeight on these styles can make Compose
         * synthesize bold on top of the file.
         */
        fun tsFontFamily(fontRes: Int): TextStyle {
            val textFont = FontFamily(Font(fontRes))
            return TextStyle(fontFamily = textFont)
        }

        /**
         * Adds an underline and keeps every other field. It can be chained onto any style here,
         * for example Regular13Blue.underline().
         */
        fun TextStyle.underline(): TextStyle {
            return this.merge(TextStyle(textDecoration = TextDecoration.Underline ))
        }

    }

}
