/*
 * Adds extension and top-level helpers that the app's view-based screens and Compose UI share.
 * They cover unit and density conversion, French price, volume, rating and date text, colour
 * parsing, image loading and bitmap handling, view fading, and styled or clickable text spans.
 * Most functions stand alone, but some build on each other: parseColor and toColor rely on
 * formalizeColorString, toDateFrom chains toDateTimestamp, nowSinceTime and toDateMedium, and the
 * toast helpers resolve their colours through Context.color. Density conversions read the system
 * Resources, while the Composable ones read LocalDensity.
 */
package com.bravilio.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size

import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import com.bravilio.R
import com.bravilio.BraviLioApplication
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.customview.CustomTypefaceSpan
import com.bravilio.ui.customview.Toasts

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.sql.Timestamp
import java.text.NumberFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.concurrent.TimeUnit

import kotlin.random.Random

/**
 * Returns the Point.y of the size that the window manager's default display reports.
 */
fun Context.displayHeight(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)
    return size.y
}

/**
 * Each toast helper passes the same white and pickled_bluewood colours to Toasts.makeToast. Only
 * the text and the icon drawable differ, and success uses a fixed French message.
 */
fun Context.makeToastSuccess() {
    Toasts.makeToast(this,"Vin ajouté à mes dégustations !",
        R.drawable.ic_validate_picture, Color.WHITE,color(R.color.pickled_bluewood), true,1)
        .show()
}

fun Context.makeToast(text: String) {
    Toasts.makeToast(this,text,
        R.drawable.ic_validate_picture, Color.WHITE,color(R.color.pickled_bluewood), true,1)
        .show()
}

fun Context.makeToastError(text: String){
    Toasts.makeToast(this,text, R.drawable.ic_retake_picture, Color.WHITE,color(R.color.pickled_bluewood),true        ,1)
        .show()
}

/**
 * Linear scan of the array that stops at the first equal element. An empty array gives false.
 */
fun Int.isIn(array: IntArray): Boolean {
    array.forEach {
        if(this == it) {
            return true
        }
    }
    return false
}

/**
 * Scales to exactly 750x1000 whatever the source aspect ratio, then encodes as JPEG at quality 100
 * into the app cache directory. The file is created if absent and overwritten with the new bytes.
 */
@Throws(IOException::class)
fun Bitmap.createImageFile(name: String): File{
    val file = File(BraviLioApplication.appContext?.cacheDir,"yolo" + ".jpg")
    file.createNewFile()
    val bos = ByteArrayOutputStream()
    Bitmap.createScaledBitmap(this,750,1000,true).compress(Bitmap.CompressFormat.JPEG, 100, bos)
    val bitmapdata: ByteArray = bos.toByteArray()

    val fos = FileOutputStream(file)
    fos.write(bitmapdata)
    fos.flush()
    fos.close()

    return file
}

/**
 * Round-trips the bitmap through an encoder and returns a newly decoded bitmap, so JPEG loss is
 * baked into the result. The inner three-argument call resolves to Bitmap's own member compress,
 * because members win over extensions.
 */
fun Bitmap.compress(format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality: Int = 100) : Bitmap{
    val stream = ByteArrayOutputStream()
    this.compress(format,quality,stream)
    val imageByte = stream.toByteArray()
    return BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
}

/**
 * Hiding needs the window token of a view attached to the window that currently holds the
 * keyboard.
 */
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Does nothing when the fragment has no view or is detached from its activity.
 */
fun Fragment.hideKeyboard(){
    view?.let { activity?.hideKeyboard(it) }
}

/**
 * Any failure, including an empty string that formalizeColorString cannot index, falls back to
 * opaque white. For example, "xyz" gives Color.WHITE.
 */
fun String.parseColor(): Int {
    return try {
        Color.parseColor(formalizeColorString())
    } catch (e: Exception) {
        Color.parseColor("#FFFFFF")
    }
}

/** Function form of [String.parseColor]. */
@JvmName("parseColorOf")
fun parseColor(color: String): Int = color.parseColor()

fun Int.convertToReview(): String {
    return "$this avis"
}

/**
 * The receiver is read as millilitres. Below 1000 it is shown in centilitres, otherwise in litres,
 * using the default locale's number format. For example, 750 gives "75cl" and 1500 gives "1,5L" in
 * a French locale.
 */
fun Int.convertVolume(): String {
    return if(this < 1000) {
        NumberFormat.getInstance().run {
            return@run "${format(this@convertVolume / 10f)}cl"
        }
    } else {
        NumberFormat.getInstance().run {
            return@run "${format(this@convertVolume / 1000f)}L"
        }
    }
}

/**
 * Only counts above 1 take the plural, so 0 and 1 both give "Bouteille".
 */
fun Int.convertToTotalBottles(): String {
    return if(this > 1) {
        "- $this Bouteilles"
    } else {
        "- $this Bouteille"
    }
}

/**
 * A receiver year counts only when above 1850. With year 2015 and name "Cuvée" the result is "2015
 * - Cuvée". Year 0 gives just the name, or null when the name is blank.
 */
fun Int.convertToYearWineName(name: String?): String? {
    return if(name.isNullOrBlank()) {
        if(this > 1850) {
            this.toString()
        } else {
            null
        }
    } else {
        if(this > 1850) {
            "$this - $name"
        } else {
            name
        }
    }
}

/**
 * The plurals resource picks the word form for the current locale from the receiver count.
 */
fun Int.convertToBottleQuantity(context: Context): String {
    return "$this ${context.resources.getQuantityString(R.plurals.bottles_count,this)}"
}

fun Context.color(res: Int): Int {
    return ContextCompat.getColor(this, res)
}

fun Context.drawable(res: Int): Drawable? {
    return ContextCompat.getDrawable(this, res)
}

/**
 * Default locale formatting, which keeps at most three fraction digits. For example, 12.3456 gives
 * "12,346" in French. The percent forms multiply by 100, so 0.25 gives "25 %".
 */
fun Float.format(): String = NumberFormat.getInstance().format(this)
fun Float.formatPercent() : String = NumberFormat.getPercentInstance().format(this)
fun Double.format(): String  = NumberFormat.getInstance().format(this)
fun Double.formatPercent() : String = NumberFormat.getPercentInstance().format(this)
fun Float.toExactDouble(): Double {
    //Floats immediately lose accuracy when being put into binary, but how numbers are displayed in text has
    //everything to do with the nearest *decimal* number. As all floats can be represented as some decimal float exactly,
    //the following results in the exact conversion of the the float to a double:
    return toString().toDouble()
}
/**
 * "%.2f" uses the default locale, so the decimal separator can be a comma or a dot here.
 */
fun Double.convertToPriceUnity(): String {
    return "${"%.2f".format(this)} € l'unité"
}

/**
 * Rounds to two decimals and then turns any dot into a comma. For example, 3.5 gives "3,50 €", or
 * "3,50" without the euro sign.
 */
fun Double.convertToPriceFormat(withEuro: Boolean = true): String {
    var price = "%.2f".format(this)
    if(withEuro) {
        price += " €"
    }
    return price.replace(".",",")
}

/**
 * Takes the fractional part with %1, formats it to two places and keeps what follows the
 * separator. For example, 12.345 gives "0,35", which becomes "35", and 0.999 rounds to "1,00",
 * which becomes "00".
 */
fun Double.getDecimalPart(): String {
    var decimal = "%.2f".format(this%1)
    decimal = if (decimal.contains(",")) {
        decimal.substringAfter(",")
    } else if (decimal.contains(".")) {
        decimal.substringAfter(".")
    } else decimal
    return decimal
}

fun Float.convertToPriceFormat(): String {
    val price = "%.2f".format(this)
    return price.replace(".",",") +" €"
}

fun Double.convertToPricePerLiterFormat(): String {
    val price = "%.2f".format(this)
    return price.replace(".",",") + " €/L"
}

fun Float.convertToPricePerLiterFormat(): String {
    val price = "%.2f".format(this)
    return price + " €/L"
}

/**
 * Whole values drop the ".0": 13.0 gives "13° alc." and 12.5 gives "12.5° alc.".
 */
fun Float.convertToAlcoholLevel(): String {
    return if (hasDec()) {
        "$this° alc."
    } else {
        "${this.toInt()}° alc."
    }
}

/**
 * A null rating shows the placeholder "../10".
 */
fun Float?.convertToRating(): String {
    return if (this == null) "../10" else "${this.format()}/10"
}

/**
 * Accepts either separator. "12,5" gives 12.5, and anything unparsable or null gives null.
 */
fun String?.convertToDouble(): Double? {
    return this?.replace(",", ".")?.toDoubleOrNull()
}

fun Float.convertToNote(): String {
    return this.toString().replace(".", ",")
}

fun String.convertToRating(): String {
    return "$this/10"
}

fun String.convertToReview(): String {
    return "$this avis"
}

/**
 * Size.ORIGINAL asks Coil to load the image at its full pixel size instead of the layout size.
 */
val String.toAsyncImagePainter: AsyncImagePainter
    @Composable get() {
    return rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(this)
            .size(Size.ORIGINAL)
            .build()
    )
}

/** Function form of [String.toAsyncImagePainter]: a painter of the image at [url], full size. */
@Composable
@JvmName("asyncImagePainterOf")
fun getToAsyncImagePainter(url: String): AsyncImagePainter = url.toAsyncImagePainter

/**
 * Bounds the loaded image to the given pixel size instead of the original.
 */
@Composable
fun String.toAsyncImagePainter(size: Int): AsyncImagePainter {
    return rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(this)
            .size(size)
            .build()
    )
}

@Composable
fun String.toAsyncImagePainter(width: Int, height: Int): AsyncImagePainter {
    return rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(this)
            .size(width, height)
            .build()
    )
}

/**
 * A value with no fractional part leaves a remainder of 0, so 2.0f gives false and 2.5f gives
 * true.
 */
fun Float.hasDec(): Boolean = (this % 1).equals(0f).not()

/**
 * Fades alpha to 1 over 300 ms and sets VISIBLE as the fade starts. With dismiss, it then
 * schedules hide with dismissStrategy 5000 ms later. The non-animated branch only sets visibility
 * and leaves alpha as it is.
 */
fun View.visible(animate: Boolean = true, dismiss: Boolean = false, dismissStrategy: Int = View.GONE) {
    if (animate) {
        // The view's property animator holds one listener, so this replaces any listener set by an
        // earlier visible or hide call.
        animate().alpha(1f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                visibility = View.VISIBLE
                if(dismiss) {
                    postDelayed({
                        hide(dismissStrategy)
                    }, 5000)
                }
            }
        })
    } else visibility = View.VISIBLE
}

/**
 * Visibility changes only when the 300 ms fade to alpha 0 ends, so the view stays laid out during
 * the fade. hidingStrategy is expected to be View.INVISIBLE or View.GONE.
 */
fun View.hide(hidingStrategy: Int, animate: Boolean = true) {
    if (animate) {
        animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = hidingStrategy
            }
        })
    } else visibility = hidingStrategy
}

fun View.invisible(animate: Boolean = true) = hide(View.INVISIBLE, animate)

fun View.gone(animate: Boolean = true) = hide(View.GONE, animate)

fun View.getScreenLocation(): IntArray {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location
}

/**
 * Screen coordinates of the view's rectangle, built from its on-screen origin plus its current
 * width and height. This is all zero-sized before layout.
 */
fun View.getBoundingBox(): Rect {
    val location = this.getScreenLocation()
    val viewX = location[0]
    val viewY = location[1]
    return Rect(viewX, viewY, viewX + this.width, viewY + this.height)
}

/**
 * java.time needs API 26, so older devices get null. Unparsable input throws
 * DateTimeParseException.
 */
fun String.toDateMedium(): String? =
    if(android.os.Build.VERSION.SDK_INT >= 26) ZonedDateTime.parse(this).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) else null

/**
 * Switching the zone keeps the same instant, so the result is the epoch milliseconds of the parsed
 * date.
 */
fun String.toDateTimestamp(): Long? {
    return Timestamp.from(ZonedDateTime.parse(this).withZoneSameInstant(ZoneId.systemDefault()).toInstant()).time
}

/**
 * Checks run from the largest unit down because each unit counts the total elapsed time. For
 * example, 26 hours gives a medium date, 2 h 30 min gives "Il y a 2h ", and 20 minutes gives "Il y
 * a moins d'une heure". Under a minute, or a future date, gives null.
 */
fun String.toDateFrom(): String? {
    val timestamp = toDateTimestamp()
    timestamp?.nowSinceTime()?.let {
        val days = TimeUnit.MILLISECONDS.toDays(it)
        val hours = TimeUnit.MILLISECONDS.toHours(it)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(it)

        if(days > 0) {
            return toDateMedium()
        } else if (hours > 0) {
            return "Il y a ${String.format("%01dh ", hours)}"
        } else if (minutes > 0) {
            return "Il y a moins d'une heure"
        }
    }
    return null
}

/**
 * Positive when the receiver lies in the future. nowSinceTime is the same difference with the sign
 * flipped.
 */
fun Long.timeFromNow(): Long =
    this - Instant.now().toEpochMilli()

fun Long.nowSinceTime(): Long =
    Instant.now().toEpochMilli() - this

/**
 * One CustomTypefaceSpan covers the whole text. The inclusive flags let text inserted at either
 * edge take the same style.
 */
fun String.spannable(size: Int, dip: Boolean = false, integer: Int? = null, font: Typeface? = null, underline: Boolean = false): SpannableString {
    return SpannableString(this).also {
        it.setSpan(
            CustomTypefaceSpan(size,dip,integer, font,underline),
            0,
            it.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
}

/**
 * Strips a leading "#" and expands three-digit shorthand. Only a six-digit result gets "#" back,
 * so other lengths return without it. An empty string throws at the first index.
 */
fun String.formalizeColorString(): String {
    var string = this
    val containsHash = string[0].toString() == "#"
    if (containsHash) {
        string = string.substring(1, string.length)
    }

    if (string.length == 3) {
        // Doubles each digit of the short form, e.g. "abc" -> "aabbcc"
        val original = string
        // Each insertion lengthens the string by one, so the position advances by 2. "abc" becomes
        // "aabc", then "aabbc", then "aabbcc".
        var index = 1
        string = original[0].let { addChar(string, it, index) }
        index += 2
        string = original[1].let { addChar(string, it, index) }
        index += 2
        string = original[2].let { addChar(string, it, index) }
    }

    if (string.length == 6) string = "#$string"

    return string
}

/** Function form of [String.formalizeColorString], as the badge and guide views call it. */
@JvmName("formalizeColor")
fun formalizeColorString(color: String): String = color.formalizeColorString()

fun String.addHttpsUrl(): String = if(startsWith("http") || startsWith("https")) this else "https://$this"

/**
 * position must lie between 0 and str.length, otherwise substring throws.
 */
fun addChar(str: String, ch: Char, position: Int): String {
    return "${str.substring(0, position)}$ch${str.substring(position)}"
}

/**
 * The receiver is a plurals resource id. count both selects the plural form and fills the format
 * argument.
 */
fun Int.pluralize(context: Context, count: Int): String {
    return context.resources.getQuantityString(this,count,count)
}

fun ImageView.setTint(i: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(i))
}

/**
 * Uses the system display density, not a Context's, and truncates toward zero. For example, at
 * density 2.75, 10 gives 27. getPx applies the identical formula.
 */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.getDp(): Float = (this * Resources.getSystem().displayMetrics.density) + 0.5f

fun Int.getPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * scaledDensity includes the user's font scale, unlike density.
 */
fun Float.getPxToSp(): Float = this / Resources.getSystem().displayMetrics.scaledDensity

fun Float.getSpToPx(): Float = (this * Resources.getSystem().displayMetrics.scaledDensity)

fun Float.getDpToPx(): Float = this * Resources.getSystem().displayMetrics.density

fun Float.getPxToDp(): Dp {
    return (this / Resources.getSystem().displayMetrics.density).dp
}

fun Int.getAllRoundedCornerShape(): RoundedCornerShape =
    RoundedCornerShape(this.dp)

fun Int.getTopRoundedCornerShape(): RoundedCornerShape =
    RoundedCornerShape(this.dp, this.dp)

fun Int.getBottomRoundedCornerShape(): RoundedCornerShape =
    RoundedCornerShape(bottomEnd = this.dp, bottomStart = this.dp)

fun Int.getStartRoundedCornerShape(): RoundedCornerShape =
    RoundedCornerShape(topStart = this.dp, bottomStart = this.dp)

fun Int.getEndRoundedCornerShape(): RoundedCornerShape =
    RoundedCornerShape(topEnd = this.dp, bottomEnd = this.dp)

/**
 * Each corner listed in corners gets the receiver as a radius in dp, and every other corner gets 0
 * dp. An empty list gives square corners.
 */
fun Int.CustomRoundedCornerShape(corners: List<RoundedCornerShapeType>): RoundedCornerShape =
    RoundedCornerShape(
        topStart = (if (corners.contains(RoundedCornerShapeType.TopStart)) this.toFloat() else 0f).dp,
        topEnd = (if (corners.contains(RoundedCornerShapeType.TopEnd)) this.toFloat() else 0f).dp,
        bottomStart = (if (corners.contains(RoundedCornerShapeType.BottomStart)) this.toFloat() else 0f).dp,
        bottomEnd = (if (corners.contains(RoundedCornerShapeType.BottomEnd)) this.toFloat() else 0f).dp,
    )

/**
 * Reads the number as dp and converts it to sp by dividing out the font scale. Text therefore
 * keeps a fixed dp size: at font scale 1.3, 13 becomes 10 sp, which renders as 13 dp.
 */
val Int.textDp: TextUnit
    @Composable
    get() = textDp(LocalDensity.current)

private fun Int.textDp(density: Density): TextUnit = with(density) { this@textDp.dp.toSp() }

/**
 * Density's Int.toSp reads the number as pixels. For example, at density 2 and font scale 1, 32
 * becomes 16 sp.
 */
val Int.textunit: TextUnit
    @Composable
    get() = toTextUnit(LocalDensity.current)

private fun Int.toTextUnit(density: Density): TextUnit = with(density) { this@toTextUnit.toSp() }

val Float.textunit: TextUnit
    @Composable
    get() = toTextUnit(LocalDensity.current)

private fun Float.toTextUnit(density: Density): TextUnit = with(density) { this@toTextUnit.toSp() }


/**
 * check() takes a view id, so this checks the id of the first chip, by position, that is visible.
 */
fun ChipGroup.checkFirstVisible() {
    // If no child is visible, nothing is checked and the current selection stays.
    children.firstOrNull { it.isVisible }?.let { check(it.id) }
}

/**
 * Null and 0 both mean no vintage. The String form below returns any other value bare, without the
 * "Millésime" prefix.
 */
fun Int?.formatYear(): String = if(this == null || this == 0) "Non-Millésimé" else "Millésime $this"

fun String?.formatYear(): String = if(this == null || this == "0") "Non-Millésimé" else this.toString()

/**
 * A bitmap wider than it is tall is turned 90° clockwise to portrait. Square or portrait bitmaps
 * come back as the same instance.
 */
fun Bitmap.rotateBitmap(uri: Uri): Bitmap {
    if(height < width) {
        val matrix = Matrix()
        matrix.postRotate(90f)
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    return this
}

/**
 * First normalises apostrophes through RegexValidation.apostrophesRegex, then encodes each as %27.
 * convertAsciiToQuote reverses only the %27 step, so "l'été" makes the round trip unchanged.
 */
fun String.convertQuoteToAscii(): String {
    return this.convertToRightQuote().replace("'","%27")
}

fun String.convertAsciiToQuote(): String {
    return this.replace("%27","'")
}

fun String.convertToRightQuote(): String {
    return this.replace(RegexValidation.apostrophesRegex,"'")
}

/** Function forms of the three quote conversions above, as the form and address code calls them. */
@JvmName("quoteToAscii")
fun convertQuoteToAscii(text: String): String = text.convertQuoteToAscii()

@JvmName("asciiToQuote")
fun convertAsciiToQuote(text: String): String = text.convertAsciiToQuote()

@JvmName("toRightQuote")
fun convertToRightQuote(text: String): String = text.convertToRightQuote()

/**
 * Returns null when the resolver yields no stream. use closes the stream, and the whole content is
 * read into memory.
 */
fun AbstractActivity.readBytes(uri: Uri): ByteArray? = contentResolver.openInputStream(uri)?.buffered()?.use { it.readBytes() }

/**
 * Only the first occurrence of each link text gets a span, and texts not found are skipped.
 * LinkMovementMethod is what routes touches to the ClickableSpans.
 */
fun SwitchCompat.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            // Resetting the selection to 0 clears the highlight that LinkMovementMethod leaves on
            // the touched span. The cast holds because the text is set as SPANNABLE below.
            override fun onClick(view: View) {
                (view as TextView).text.let {
                    Selection.setSelection(it as Spannable, 0)
                }
                view.invalidate()
                link.second.onClick(view)
            }
        }
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        if(startIndexOfLink >= 0) {
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>, color: Int = R.color.color_primary_deprecated) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                (view as TextView).text.let {
                    Selection.setSelection(it as Spannable, 0)
                }
                view.invalidate()
                link.second.onClick(view)
            }

            // color is a resource id that is resolved on every draw. Links are drawn bold and
            // without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.color(color)
                ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                ds.isUnderlineText = false
            }
        }
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        if(startIndexOfLink >= 0) {
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Uses ClickableSpans with an empty onClick only to restyle the first occurrence of each given
 * text. The colour comes from a resource id.
 */
fun TextView.makeStyle(texts: Array<String>,
                       color: Int = R.color.color_primary_deprecated,
                       typeface: Typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
                       underline: Boolean = false) {
    val spannableString = SpannableString(this.text)
    for (text in texts) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.color(color)
                ds.typeface = typeface
                ds.isUnderlineText = underline
            }

            override fun onClick(view: View) {
                return
            }
        }
        val startIndexOfLink = this.text.toString().indexOf(text)
        if(startIndexOfLink >= 0) {
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Unlike parseColor there is no white fallback, so an unparsable string makes Color.parseColor
 * throw IllegalArgumentException.
 */
fun String.toColor(): ComposeColor {
    return ComposeColor(Color.parseColor(this.formalizeColorString()))
}

/**
 * Ten characters drawn independently from the 62 ASCII letters and digits.
 */
fun generateRandomString(): String {
    val charset = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    return (1..10).map { charset[Random.nextInt(0, charset.size)] }
        .joinToString("")
}

/**
 * LENGTH_INDEFINITE keeps the bar until its action is tapped or it is dismissed. Without
 * actionText there is no action button.
 */
fun showSnackbar(view: View, message: String, actionText: String? = null, action: () -> Unit = {}) {
    val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
    actionText?.let {
        snackbar.setAction(it) { action() }
    }
    snackbar.setActionTextColor(Color.WHITE)
    snackbar.show()
}

/**
 * Half the height is the corner radius that makes a pill shape. It is 0 before the view is
 * measured.
 */
fun rounderView(v: View): Float {
    return v.height / 2f
}

/**
 * Uses the composition's density, whereas pxToDpInt below uses the system density and truncates.
 */
@Composable
fun pxToDp(px: Int): Dp {
    val density = LocalDensity.current
    val dp = px / density.density
    return dp.dp
}

fun Int.pxToDpInt(): Int {
    val dp = this / Resources.getSystem().displayMetrics.density
    return dp.toInt()
}
