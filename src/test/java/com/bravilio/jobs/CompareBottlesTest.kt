package com.bravilio.jobs

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.ui.comparator.ComparatorActivity
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.utils.ScanRecognitionStatus
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.size.Size
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/**
 * J25: on the page of a scanned wine, the actions sheet's "Comparer" opens the comparator with that
 * wine; a second bottle photographed there is uploaded (PUT instant/scan) and the compared list
 * shows both wines the backend recognised. Removing bottles empties the comparison.
 */
@RunWith(RobolectricTestRunner::class)
class CompareBottlesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = TestBackend.stopApp()

    /** Scans a label from the scanner tab, then taps "Comparer" in its page's actions sheet; returns the comparator. */
    private fun compareScannedWine(): Pair<Scan, ComparatorActivity> {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.click(main.window.decorView, "Scanner")
        val scanner = Program.next(main)
        Label.pickAndValidate(scanner)
        val product = Program.next(scanner)
        val first = get<ScanViewModel>(ScanViewModel::class.java).scan.value!!
        // The product page's first action without text, the header icon before the close icon, opens the actions sheet.
        val page = hasScrollToIndexAction() and hasAnyDescendant(hasText("Ajouter à ma cave"))
        Program.waitUntil { compose.onAllNodes(hasClickAction() and hasAnyAncestor(page)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(page) and !hasAnyDescendant(hasText("", true)))[0].performClick()
        Program.waitUntil { compose.onAllNodes(hasText("Comparer")).fetchSemanticsNodes().isNotEmpty() }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        compose.onNodeWithText("Comparer").performClick()
        val comparator = Program.next(product) as ComparatorActivity
        Program.waitUntil { comparator.findViewById<TextView>(R.id.badge_text).text == "1" }
        return first to comparator
    }

    /** Taps the shutter, then plays the camera Robolectric lacks: its engine hands the view a JPEG of a bottle of [color]. */
    private fun photograph(comparator: ComparatorActivity, color: Int) {
        comparator.findViewById<View>(R.id.take_picture).performClick()
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        val shot = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        shot.data = jpeg
        shot.size = Size(60, 80)
        shot.format = PictureFormat.JPEG
        shot.facing = Facing.BACK
        val camera = comparator.findViewById<CameraView>(R.id.camera_view)
        val engineCallbacks = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(camera)!!
        engineCallbacks.javaClass.getMethod("dispatchOnPictureTaken", PictureResult.Stub::class.java).apply { isAccessible = true }
            .invoke(engineCallbacks, shot)
    }

    @Test
    fun aSecondBottlePhotographedJoinsTheComparison() {
        val (first, comparator) = compareScannedWine()
        photograph(comparator, Color.rgb(200, 180, 60))
        Program.waitUntil { comparator.findViewById<TextView>(R.id.badge_text).text == "2" }

        comparator.findViewById<View>(R.id.compare_btn).performClick()
        Program.waitUntil { comparator.fragment.isResumed }
        val list = comparator.fragment.requireView()
        val second = comparator.scansList[1]
        assertEquals(ScanRecognitionStatus.RECOGNIZED, second.recognition?.status)
        assertTrue(second.image!!.contains("/files/scan-"))
        assertNotEquals(first.wineName, second.vintage!!.wine!!.name)
        val shown = Program.texts(list)
        assertTrue(shown.toString(), "${first.product!!.vintage!!.year} - ${first.wineName}" in shown)
        assertTrue(shown.toString(), "${second.vintage!!.year} - ${second.vintage!!.wine!!.name}" in shown)
    }

    @Test
    fun removingTheComparedBottlesEmptiesTheList() {
        val (first, comparator) = compareScannedWine()
        comparator.findViewById<View>(R.id.compare_btn).performClick()
        Program.waitUntil { comparator.fragment.isResumed }
        val list = comparator.fragment.requireView()
        assertTrue(Program.texts(list).any { first.wineName!! in it })
        val items = list.findViewById<RecyclerView>(R.id.compared_products_list)
        Program.waitUntil { items.childCount == 1 }
        items.getChildAt(0).findViewById<View>(R.id.delete_compared_product_button).performClick()
        Program.waitUntil { "Aucun vin à comparer" in Program.texts(list) }
        assertEquals("0", comparator.findViewById<TextView>(R.id.badge_text).text)
        assertTrue(Program.texts(list).none { first.wineName!! in it })
    }
}
