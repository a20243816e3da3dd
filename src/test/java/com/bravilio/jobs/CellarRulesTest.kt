package com.bravilio.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.Program
import com.bravilio.R
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.cellar.ui.CellarFragment
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules: the add sheet refuses a zero or empty quantity; each tap on a card's minus takes one
 * bottle off the count the backend computes; the movements of a wine list its entry, with the price
 * typed in the add sheet (a decimal comma too), and exit, a note and price given to one are kept (an
 * emptied price leaves none), and "Retirer de ma cave" takes the wine out of the list into the
 * out-of-stock tab, whose "Supprimer" deletes it; a title tap reloads the list, whose end fetches
 * the next page again; the search keeps the wines matching its term only. A tall and wide screen,
 * so that a card's quantity buttons show below the section tabs, every tab shows, and a page of
 * cards shows whole.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1200dp")
class CellarRulesTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    /** The add sheet refuses 0, also once another colour is picked, and an empty quantity; each minus on the card takes one bottle off the title's count. */
    @Test
    fun aQuantityMustBePositiveAndEachMinusTakesOneBottleOff() {
        val main = openCellar()
        val before = bottles()
        val wine = addFromScan(main, "2") { other, validate ->
            other.setText("0")
            assertFalse("0 bouteille refusé", validate.isEnabled)
            val colours = other.rootView.findViewById<ChipGroup>(R.id.colors_chipgroup)
            val scanned = colours.checkedChipId
            colours.children.first { it.id != scanned }.performClick()
            assertFalse("0 bouteille refusé, une autre couleur choisie", validate.isEnabled)
            colours.findViewById<View>(scanned).performClick() // the scanned wine's colour again
            other.setText("")
            assertFalse("quantité vide refusée", validate.isEnabled)
        }
        Program.waitUntil { bottles() == before + 2 }

        cardActions(wine)[1].performClick() // minus
        Program.waitUntil { bottles() == before + 1 }
        cardActions(wine)[1].performClick()
        Program.waitUntil { bottles() == before }
    }

    /** "Informations" lists the entry (priced "12,5" in the add sheet) and exit movements; a note and a price edited on one are kept; removed, the wine is out of stock. */
    @Test
    fun theMovementsListEntryAndExitKeepTheirNotesAndRemovalEmptiesTheWine() {
        val main = openCellar()
        val before = bottles()
        val wine = addFromScan(main, "2") { other, _ -> other.rootView.findViewById<EditText>(R.id.et_price).setText("12,5") }
        Program.waitUntil { bottles() == before + 2 }
        cardActions(wine)[1].performClick() // minus: one bottle out
        Program.waitUntil { bottles() == before + 1 }

        cardActions(wine)[0].performClick()
        compose.onNodeWithText("Informations").performClick()
        val movements = childDialog(cellar(main), "MouvementsFragment")
        val list = movements.requireView().findViewById<RecyclerView>(R.id.mouvements_list)
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        val row = { v: View, id: Int -> v.findViewById<TextView>(id).text.toString() }
        Program.waitUntil { rows().size >= 2 }
        assertEquals(listOf("Sortie de cave" to "-1", "Entrée en cave" to "2"),
            rows().take(2).map { row(it, R.id.mouvement_type) to row(it, R.id.quantity) })
        assertEquals("12.5", row(rows()[1], R.id.price)) // typed "12,5" in the add sheet

        val edit = { open: Int, notes: String, price: String ->
            rows()[1].findViewById<View>(open).performClick()
            val form = childDialog(movements, "EditMouvementFragment").requireView()
            form.findViewById<EditText>(R.id.et_notes).setText(notes)
            form.findViewById<EditText>(R.id.et_price).setText(price)
            form.findViewById<View>(R.id.save_edit_mouvement).performClick()
        }
        edit(R.id.text_add_note, "Pour le réveillon", "12.5")
        Program.waitUntil { row(rows()[1], R.id.notes_text) == "Pour le réveillon" && row(rows()[1], R.id.price) == "12.5" }
        edit(R.id.edit_notes, "Pour le réveillon", "") // an emptied price: the movement keeps no price
        Program.waitUntil { !rows()[1].findViewById<View>(R.id.price).isShown && rows()[1].findViewById<View>(R.id.empty_price).isShown }

        movements.requireView().findViewById<View>(R.id.back_btn).performClick()
        cardActions(wine)[0].performClick()
        compose.onNodeWithText("Retirer de ma cave").performClick()
        Program.waitUntil { !shown(wine) }

        // at 0 bottles the wine is out of stock, where "Supprimer" takes it out of the cellar at the backend too
        compose.onNodeWithText("Épuisés").performClick()
        cardActions(wine)[0].performClick()
        compose.onNodeWithText("Supprimer").performClick()
        Program.click(Program.dialog(main).requireView(), "Supprimer")
        Program.waitUntil { !shown(wine) }
        assertFalse(wine in ProductPage.backend("cellar/section/outstock").toString())
    }

    /** A title tap reloads the list from its first page, whose end fetches the next one again: Léa's 11th wine shows each time. */
    @Test
    fun aTitleTapReloadsTheListWhoseEndFetchesTheNextPageAgain() {
        openCellar(Program.launchSignedIn("lea.girard@exemple.fr", "motdepasse5"))
        // 11 wines of a bottle each, as a scan and the add sheet put them (PUT scan/wine/{id}, PUT cellar/mouvement/{scan}); a page holds 10
        for (id in 1..11) ProductPage.backend("cellar/mouvement/" + ProductPage.backend("scan/wine/$id", "PUT", "{}")["scan_id"].asString, "PUT", "{\"quantity\": 1}")
        repeat(2) {
            compose.onNodeWithText("Ma cave", substring = true).performClick()
            Program.waitUntil { compose.onAllNodesWithText("Accords mets & vins", useUnmergedTree = true).fetchSemanticsNodes().size == 11 }
        }
    }

    /** A term no wine matches empties the list; a term from the wine's name brings it back. */
    @Test
    fun theSearchKeepsTheMatchingWinesOnly() {
        val main = openCellar()
        val wine = addFromScan(main, "1") { _, _ -> }
        Program.waitUntil { shown(wine) }
        // the title's first tappable sibling is the magnifier
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Ma cave", substring = true)))[0].performClick()
        val field = compose.onNode(hasSetTextAction())
        field.performTextInput("Introuvable")
        val empty = main.getString(com.bravilio.featureGlobal.R.string.shopping_empty_result)
        Program.waitUntil { compose.onAllNodesWithText(empty).fetchSemanticsNodes().isNotEmpty() && !shown(wine) }
        field.performTextClearance()
        field.performTextInput(wine.split(" ").last())
        Program.waitUntil { shown(wine) && compose.onAllNodesWithText(empty).fetchSemanticsNodes().isEmpty() }

        field.performTextClearance()
        cardActions(wine)[0].performClick()
        compose.onNodeWithText("Retirer de ma cave").performClick()
        Program.waitUntil { !shown(wine) }
    }

    /** Launches signed in ([launcher]), skips the tutorial and opens the "Cave" page. */
    private fun openCellar(launcher: Activity = Program.launchSignedIn()): Activity {
        val main = Program.next(Program.next(launcher))
        Program.nextIntent(main)
        Program.click(main.window.decorView, "Cave")
        Program.waitUntil { compose.onAllNodesWithText("Ma cave", substring = true).fetchSemanticsNodes().isNotEmpty() }
        return main
    }

    /**
     * Scans a label from "Ajouter un vin", lets [mistakes] try the free quantity field first, then
     * adds [quantity] bottles; returns the recognised wine's name.
     */
    private fun addFromScan(main: Activity, quantity: String, mistakes: (EditText, View) -> Unit): String {
        compose.onNodeWithText("Ajouter un vin").performClick()
        val scanner = Program.next(main)
        Label.pickAndValidate(scanner)
        val sheet = Program.dialog(scanner).dialog!!.window!!.decorView
        val other = sheet.findViewById<EditText>(R.id.other)
        val validate = sheet.findViewById<View>(R.id.top_button)
        other.requestFocus()
        mistakes(other, validate)
        other.setText(quantity)
        assertTrue(validate.isEnabled)
        validate.performClick()
        Program.waitUntil { scanner.isFinishing }
        return get<ScanViewModel>(ScanViewModel::class.java).scan.value!!.wineName!!
    }

    /** The bottle count of the cellar title ("Ma cave - 3 bouteilles"), 0 when it shows none. */
    private fun bottles(): Int {
        val title = compose.onAllNodesWithText("Ma cave", substring = true).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.first { it.text.startsWith("Ma cave") }.text
        return Regex("(\\d+) bouteille").find(title)?.groupValues?.get(1)?.toInt() ?: 0
    }

    /** Whether a cellar card names [wine]. */
    private fun shown(wine: String) =
        compose.onAllNodesWithText(wine, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** The tappable icons of [wine]'s card, in order: more, minus, plus. */
    private fun cardActions(wine: String): SemanticsNodeInteractionCollection {
        Program.waitUntil { shown(wine) }
        return compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(wine, substring = true))
            and hasAnySibling(hasText("Accords mets & vins")), useUnmergedTree = true)
    }

    /** The cellar page of the main screen. */
    private fun cellar(main: Activity) =
        (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CellarFragment>().first()

    /** The dialog that [parent] shows under [tag], once shown. */
    private fun childDialog(parent: androidx.fragment.app.Fragment, tag: String): DialogFragment {
        var dialog: DialogFragment? = null
        Program.waitUntil {
            dialog = parent.childFragmentManager.findFragmentByTag(tag) as DialogFragment?
            dialog?.dialog?.isShowing == true && dialog?.view != null
        }
        return dialog!!
    }
}
