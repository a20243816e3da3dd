package com.bravilio.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.bravilio.Program
import com.bravilio.R
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.core.manager.PreferenceManager
import com.bravilio.models.scan.productSummary.vintage.wine.WineType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The product page's actions menu "Modifier" opens the wine correction form; a cuvée, a
 * domain and an appellation looked up by name are sent (POST scan/{id}/edit) and the backend
 * then ties the scan to the corrected wine.
 */
@RunWith(RobolectricTestRunner::class)
class EditWineTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    private lateinit var product: Activity

    /** Opens the correction form from the actions menu (the header's first button) of a scanned wine's page, [before] run once the page shows. */
    private fun openEditForm(before: () -> Unit = {}): Pair<String, View> {
        val (page, id) = ProductPage.open(compose)
        product = page
        before()
        val clickable = compose.onAllNodes(hasClickAction())
        val nodes = clickable.fetchSemanticsNodes()
        val menu = nodes.filter { (it.root as View).rootView === product.window.decorView }
            .minWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
        clickable[nodes.indexOf(menu)].performClick()
        Program.waitUntil { compose.onAllNodes(hasText("Modifier")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Modifier").performClick()
        return id to shown()
    }

    /** The window of the dialog fragment that the product page or its fragments show last, once it is not [other]. */
    private fun shown(other: View? = null): View {
        var window: View? = null
        Program.waitUntil {
            val all = generateSequence<List<Fragment>>((product as FragmentActivity).supportFragmentManager.fragments) { level ->
                level.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() }
            }.flatten().filterIsInstance<DialogFragment>().toList()
            window = all.lastOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView
            window != null && window !== other
        }
        return window!!
    }

    @Test
    fun aCorrectedWineIsSavedOnTheScan() {
        val (id, form) = openEditForm()
        form.findViewById<EditText>(R.id.cuvee_textfield).setText("Cuvée Silex")
        form.findViewById<EditText>(R.id.domaine_textfield).setText("Domaine Morel")
        form.findViewById<View>(R.id.aoc_textfield).performClick()
        val lookup = shown(form)
        lookup.findViewById<EditText>(R.id.search_textfield).setText("Sancerre")
        val list = lookup.findViewById<RecyclerView>(R.id.list)
        Program.waitUntil { list.childCount > 1 }
        list.getChildAt(1).performClick()
        Program.waitUntil { !lookup.isAttachedToWindow }
        assertEquals("Val de Loire", form.findViewById<TextView>(R.id.region_textfield).text.toString())
        form.findViewById<View>(R.id.top_button).performClick()
        Program.waitUntil { !form.isAttachedToWindow }
        val wine = ProductPage.backendScan(id).getAsJsonObject("product").getAsJsonObject("vintage").getAsJsonObject("wine")
        assertEquals("Cuvée Silex", wine.get("name").asString)
    }

    /** Unselecting the wine type disables "validate"; the help dialog still asks an expert (POST …/ask/expert/review). */
    @Test
    fun withoutAWineTypeValidateIsDisabledButAnExpertCanBeAsked() {
        val (_, form) = openEditForm()
        val types = form.findViewById<ChipGroup>(R.id.colors_chipgroup)
        types.findViewById<View>(types.checkedChipId).performClick()
        assertEquals(false, form.findViewById<View>(R.id.top_button).isEnabled)
        form.findViewById<View>(R.id.bottom_button).performClick()
        val help = shown(form)
        help.findViewById<View>(R.id.clickable_message).performClick()
        Program.waitUntil { ShadowToast.getTextOfLatestToast() == "Votre demande a été transmise à nos experts" }
    }

    /** A wine type that the configuration gives without chip colours still gets its chip. */
    @Test
    fun aWineTypeWithoutColoursGetsAChip() {
        val (_, form) = openEditForm {
            val prefs = PreferenceManager(context = product, gson = Gson())
            prefs.wineTypes = prefs.wineTypes + WineType(99, shortDescription = "Orange")
        }
        val types = form.findViewById<ChipGroup>(R.id.colors_chipgroup)
        assertEquals(true, types.children.any { (it as Chip).text.toString() == "Orange" })
    }
}
