/*
 * Checks ReadMoreOption on a TextView inside a Robolectric activity. An eight-line text is cut and
 * ends with an ellipsis and the more label. Clicking that label shows the whole text with the less
 * label, and clicking again brings the cut text back. A two-line text is left whole. The main
 * looper is idled after each addReadMoreTo, so work posted to it has run before the text is read.
 */
package com.bravilio.utils

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.bravilio.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The "Lire plus" / "Réduire" texts of the product's descriptions, regions and tasting comments. */
@RunWith(RobolectricTestRunner::class)
class ReadMoreOptionTest {

    @After
    fun tearDown() = TestBackend.stopApp()

    @Test
    fun aLongTextIsCutAtItsLinesAndTheLabelsToggleIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TextView(activity).also { activity.setContentView(it) }
        val text = (1..8).joinToString("\n") { "Ligne numéro $it du texte" }
        val option = ReadMoreOption.Builder(activity).textLength(3).textLengthType(1)
            .moreLabel("Lire plus").lessLabel("Réduire").build()

        option.addReadMoreTo(view, text)
        shadowOf(Looper.getMainLooper()).idle()
        val short = view.text.toString()
        // The shown text is the message, so a failing check prints it.
        assertTrue(short, short.startsWith("Ligne numéro 1 du texte\nLigne numéro 2") && short.endsWith("… Lire plus"))
        assertTrue(short, "Ligne numéro 3 du texte" !in short)

        clickLabel(view)
        // Expanded, the full text is followed by one space and the less label.
        assertEquals("$text Réduire", view.text.toString())
        clickLabel(view)
        assertEquals(short, view.text.toString())

        option.addReadMoreTo(view, "Deux lignes\nseulement")
        shadowOf(Looper.getMainLooper()).idle()
        // A text within the limit gets no label.
        assertEquals("Deux lignes\nseulement", view.text.toString())
    }

    /** Clicks the label at the end of the view's text. */
    private fun clickLabel(view: TextView) {
        // single() fails unless exactly one clickable span is present, so each state must carry
        // just its one label.
        val spans = (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java)
        spans.single().onClick(view)
    }
}
