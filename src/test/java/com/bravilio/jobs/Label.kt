package com.bravilio.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.bravilio.Program
import com.bravilio.R
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Drives the scan screen's gallery path as a person would: picks a label photo, then confirms it. */
object Label {

    /** Taps the gallery button of [scan], answers the picker with a small JPEG, and taps validate. */
    fun pickAndValidate(scan: Activity, color: Int = Color.rgb(120, 20, 40)) {
        assertEquals("com.bravilio.featureGlobal.scan.ui.ScanActivity", scan.javaClass.name)
        while (shadowOf(scan).nextStartedActivity != null) Unit // the camera permission request stays unanswered
        scan.findViewById<View>(R.id.gallery_btn).performClick()
        val pick = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        while (shadowOf(scan).nextStartedActivity != null) Unit
        val photo = File(scan.cacheDir, "etiquette.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val validate = scan.findViewById<View>(R.id.validate_picture)
        Program.waitUntil { validate.isShown }
        validate.performClick()
    }

    /** The texts of every composed screen still alive (the main screen's pages stay composed). */
    fun texts(compose: ComposeTestRule): List<String> = compose.onAllNodes(hasText("", substring = true), true)
        .fetchSemanticsNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Waits until more texts than in [before] name [wine]: a new screen shows it. */
    fun waitShown(compose: ComposeTestRule, before: List<String>, wine: String) =
        Program.waitUntil { texts(compose).count { wine in it } > before.count { wine in it } }
}
