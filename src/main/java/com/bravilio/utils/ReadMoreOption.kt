package com.bravilio.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Shortens a long text in a TextView and adds a "more" label that shows the whole text, then a
 * "less" label that shortens it again. Built with [Builder].
 */
class ReadMoreOption private constructor(private val builder: Builder) {

    /** Puts [text] in [textView], shortened when it is longer than the set length. */
    fun addReadMoreTo(textView: TextView, text: CharSequence) {
        textView.text = text
        if (builder.textLengthType == TYPE_CHARACTER) {
            if (text.length > builder.textLength) showShort(textView, text, builder.textLength)
            return
        }
        textView.post {
            val layout = textView.layout ?: return@post
            if (layout.lineCount <= builder.textLength) return@post
            val end = layout.getLineEnd(builder.textLength - 1) - builder.moreLabel.length - 4
            showShort(textView, text, end.coerceAtLeast(0))
        }
    }

    /** Shows the first [end] characters of [text] followed by the "more" label. */
    private fun showShort(textView: TextView, text: CharSequence, end: Int) {
        val short = SpannableStringBuilder(text.subSequence(0, end.coerceAtMost(text.length)).trimEnd()).append("… ")
        appendLabel(short, builder.moreLabel, builder.moreLabelColor, builder.moreTypeface) {
            showLong(textView, text, end)
        }
        setText(textView, short)
    }

    /** Shows the whole [text] followed by the "less" label. */
    private fun showLong(textView: TextView, text: CharSequence, end: Int) {
        val long = SpannableStringBuilder(text).append(" ")
        appendLabel(long, builder.lessLabel, builder.lessLabelColor, builder.lessTypeface) {
            showShort(textView, text, end)
        }
        setText(textView, long)
    }

    /** Appends a clickable [label] drawn in [color] and [typeface] that runs [onClick]. */
    private fun appendLabel(text: SpannableStringBuilder, label: String, color: Int, typeface: Typeface?, onClick: () -> Unit) {
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = builder.labelUnderLine
                typeface?.let { ds.typeface = it }
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Sets the text, animating the size change when asked to. */
    private fun setText(textView: TextView, text: CharSequence) {
        if (builder.expandAnimation) (textView.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Settings of a [ReadMoreOption]: the length kept (in lines for type 1, in characters for
     * type 0), the two labels with their colour and font, underline and animation.
     */
    class Builder(context: Context) {
        internal var textLength = 2
        internal var textLengthType = TYPE_LINE
        internal var moreLabel = "Lire plus"
        internal var lessLabel = "Réduire"
        internal var moreLabelColor = Color.BLUE
        internal var lessLabelColor = Color.BLUE
        internal var moreTypeface: Typeface? = null
        internal var lessTypeface: Typeface? = null
        internal var labelUnderLine = false
        internal var expandAnimation = false

        /** Number of lines or characters kept. */
        fun textLength(length: Int) = apply { textLength = length }

        /** 0: the length counts characters, 1: lines. */
        fun textLengthType(type: Int) = apply { textLengthType = type }

        /** Label that shows the whole text. */
        fun moreLabel(label: String) = apply { moreLabel = label }

        /** Label that shortens the text again. */
        fun lessLabel(label: String) = apply { lessLabel = label }

        /** Colour of the "more" label. */
        fun moreLabelColor(color: Int) = apply { moreLabelColor = color }

        /** Colour of the "less" label. */
        fun lessLabelColor(color: Int) = apply { lessLabelColor = color }

        /** Font of the "more" label. */
        fun moreTypeface(typeface: Typeface?) = apply { moreTypeface = typeface }

        /** Font of the "less" label. */
        fun lessTypeface(typeface: Typeface?) = apply { lessTypeface = typeface }

        /** Whether both labels are underlined. */
        fun labelUnderLine(underline: Boolean) = apply { labelUnderLine = underline }

        /** Whether showing or hiding the text is animated. */
        fun expandAnimation(animate: Boolean) = apply { expandAnimation = animate }

        /** Builds the option. */
        fun build() = ReadMoreOption(this)
    }

    private companion object {
        const val TYPE_CHARACTER = 0
        const val TYPE_LINE = 1
    }
}
