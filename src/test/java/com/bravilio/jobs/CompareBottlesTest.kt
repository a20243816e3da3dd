package com.bravilio.jobs

import android.Manifest
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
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

/**
 * On the page of a wine found by search (no scan before), the actions sheet's "Comparer" opens
 * the comparator with that wine; a second bottle photographed there is uploaded (PUT instant/scan)
 * and the compared list shows both wines. Removing bottles empties the comparison.
 */
@RunWith(RobolectricTestRunner::class)
class CompareBottlesTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    /** Searches a wine, opens its page from the results, then taps "Comparer" in its actions sheet; returns the comparator. */
    private fun compareSearchedWine(): Pair<Scan, ComparatorActivity> {
        val results = ProductPage.search(compose, "Oliviers")
        // The results' card, not the home page's one still composed under them.
        val card = hasText("Château des Oliviers", substring = true) and hasClickAction() and
            hasAnyAncestor(hasAnyDescendant(hasText("1 résultat")))
        Program.waitUntil { compose.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(card)[0].performClick()
        val product = Program.next(results)
        val scan = get<ScanViewModel>(ScanViewModel::class.java).scan
        Program.waitUntil { scan.value != null } // the page reloads the scan it is opened with
        val first = scan.value!!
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

    @Test
    fun aSecondBottlePhotographedJoinsTheComparison() {
        val (first, comparator) = compareSearchedWine()
        Label.photograph(comparator, Color.rgb(200, 180, 60))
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
        val (first, comparator) = compareSearchedWine()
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
