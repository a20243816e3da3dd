package com.bravilio.jobs

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.bravilio.Program
import com.bravilio.R
import com.bravilio.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.cos
import kotlin.math.sin

/**
 * On the product page of a scanned wine, "Ajouter à mes dégustations" opens the rating sheet;
 * the rating set on the dial and the comment typed are saved on the scan (PATCH scan/{id}).
 */
@RunWith(RobolectricTestRunner::class)
class RateWineTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    private lateinit var product: Activity

    /** Opens the rating sheet of a scanned wine's product page; returns the scan id and the sheet. */
    private fun openRatingSheet(): Pair<String, View> {
        val (page, id) = ProductPage.open(compose)
        product = page
        compose.onNodeWithText("Ajouter à mes dégustations").performScrollTo().performClick()
        return id to Program.dialog(product).dialog!!.window!!.decorView
    }

    /** Touches the rating dial of [sheet] where it reads [rating] (the dial goes round from 0 to 10). */
    private fun touchDial(sheet: View, rating: Float) {
        val dial = sheet.findViewById<View>(R.id.seek_arc)
        Program.waitUntil { dial.width > 0 }
        val angle = Math.toRadians(rating * 36.0 + 1)
        val x = dial.width / 2f + dial.width / 3f * sin(angle).toFloat()
        val y = dial.height / 2f - dial.height / 3f * cos(angle).toFloat()
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            dial.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun aRatingAndCommentAreSavedOnTheScan() {
        val (id, sheet) = openRatingSheet()
        touchDial(sheet, 4f)
        sheet.findViewById<EditText>(R.id.comment_textfield).setText("Belle minéralité, finale longue")
        sheet.findViewById<View>(R.id.top_button).performClick()
        Program.waitUntil { !sheet.isAttachedToWindow }
        val review = ProductPage.backendScan(id).getAsJsonObject("review")
        assertEquals(4.0, review.get("rating").asDouble, 0.0)
        assertEquals("Belle minéralité, finale longue", review.get("comment").asString)
    }
}
