package com.bravilio.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * A wine card of the home page's carousel, tapped, opens the product page of that wine (a
 * scan the backend creates from the wine).
 */
@RunWith(RobolectricTestRunner::class)
class HomeBlocTapTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun aCarouselWineOpensItsProductPage() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main) // the tutorial, shown over the main screen on a first visit
        val tavel = hasText("Tavel Tradition", substring = true) and hasClickAction()
        Program.waitUntil { compose.onAllNodes(tavel).fetchSemanticsNodes(false).isNotEmpty() }
        val card = compose.onNode(tavel)
        val before = Label.texts(compose)
        // On Robolectric's small screen the carousel lies below the fold, and a tap there lands
        // outside the window; performScrollTo only scrolls the closest scrolling parent (the
        // carousel), so the page is scrolled to the card first, as a person would swipe.
        val page = compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Bienvenue !")))
        val down = card.fetchSemanticsNode().positionInRoot.y - page.fetchSemanticsNode().boundsInRoot.top
        page.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, down) }
        card.performScrollTo().performClick()
        val product = Program.next(main)
        assertEquals("com.bravilio.featureGlobal.scan.ui.ProductActivity", product.javaClass.name)
        assertEquals("Tavel Tradition", get<ScanViewModel>(ScanViewModel::class.java).scan.value!!.wineName)
        Label.waitShown(compose, before, "Tavel Tradition")
    }
}
