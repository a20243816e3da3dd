package com.bravilio.jobs

import android.widget.EditText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bravilio.Program
import com.bravilio.R
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The cellar page's "Ajouter un vin" scans a label; the add-to-cellar sheet takes a quantity
 * (PUT cellar/mouvement) and the cellar then lists the recognised wine, under its colour's tab
 * and not under another's.
 */
@RunWith(RobolectricTestRunner::class)
class CellarTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun bottlesAddedFromAScanShowInTheCellar() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.click(main.window.decorView, "Cave")
        Program.waitUntil { compose.onAllNodesWithText("Ajouter un vin").fetchSemanticsNodes().isNotEmpty() }
        val before = Label.texts(compose)
        compose.onNodeWithText("Ajouter un vin").performClick()
        val scanner = Program.next(main)
        Label.pickAndValidate(scanner)

        val sheet = Program.dialog(scanner).dialog!!.window!!.decorView
        val other = sheet.findViewById<EditText>(R.id.other)
        other.requestFocus()
        other.setText("3")
        sheet.findViewById<android.view.View>(R.id.top_button).performClick()
        Program.waitUntil { scanner.isFinishing }

        val scan = get<ScanViewModel>(ScanViewModel::class.java).scan.value!!
        val wine = scan.wineName!!
        Label.waitShown(compose, before, wine)

        // a colour tab lists its section only: another colour's hides the wine, its own shows it again
        val listed = { Label.texts(compose).count { wine in it } }
        val all = listed()
        val type = scan.wine!!.type!!.description!!
        compose.onNodeWithText(listOf("Vin rouge", "Vin blanc").first { it != type }, substring = true).performClick()
        Program.waitUntil { listed() < all }
        compose.onNodeWithText("$type (", substring = true).performClick()
        Program.waitUntil { listed() == all }
    }
}
