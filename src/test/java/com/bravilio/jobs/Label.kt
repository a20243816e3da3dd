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
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.size.Size
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

/** Drives the scan screens as a person would: picks a label photo and confirms it, or photographs a bottle. */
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

    /** Taps the shutter of [screen], then plays the camera Robolectric lacks: its engine hands the view a JPEG of a bottle of [color]. */
    fun photograph(screen: Activity, color: Int) {
        screen.findViewById<View>(R.id.take_picture).performClick()
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        val shot = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        shot.data = jpeg
        shot.size = Size(60, 80)
        shot.format = PictureFormat.JPEG
        shot.facing = Facing.BACK
        val camera = screen.findViewById<CameraView>(R.id.camera_view)
        val engineCallbacks = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(camera)!!
        engineCallbacks.javaClass.getMethod("dispatchOnPictureTaken", PictureResult.Stub::class.java).apply { isAccessible = true }
            .invoke(engineCallbacks, shot)
    }

    /** The texts of every composed screen still alive (the main screen's pages stay composed). */
    fun texts(compose: ComposeTestRule): List<String> = compose.onAllNodes(hasText("", substring = true), true)
        .fetchSemanticsNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Waits until more texts than in [before] name [wine]: a new screen shows it. */
    fun waitShown(compose: ComposeTestRule, before: List<String>, wine: String) =
        Program.waitUntil { texts(compose).count { wine in it } > before.count { wine in it } }
}
