package com.bravilio.jobs

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.models.Infos
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the home page's search bar, typing a term in the search screen opens the results
 * screen, which lists the wines the backend matches.
 */
@RunWith(RobolectricTestRunner::class)
class SearchWinesTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun searchingATermListsTheMatchingWines() {
        ProductPage.search(compose, "Oliviers")
        Program.waitUntil { compose.onAllNodesWithText("1 résultat").fetchSemanticsNodes(false).isNotEmpty() }
        compose.onAllNodesWithText("Château des Oliviers", substring = true).onFirst().assertExists()
    }

    /** Error path: a term that matches no wine gives the empty-result message. */
    @Test
    fun aTermNoWineMatchesShowsTheEmptyResult() {
        val results = ProductPage.search(compose, "Introuvable")
        val empty = results.getString(com.bravilio.featureGlobal.R.string.shopping_empty_result)
        Program.waitUntil { compose.onAllNodesWithText(empty).fetchSemanticsNodes(false).isNotEmpty() }
    }

    /** A result card whose wine comes without capacity labels gives its price block no "null" capacity. */
    @Test
    fun aCardWithoutCapacityLabelsShowsNoNullCapacity() {
        val card = Gson().fromJson("""{"__component": "single.wine", "price": 12.9, "price_per_liter": 17.2}""", Infos::class.java)
        assertFalse("null" in card.infoCard.priceInfo!!.capacity.orEmpty())
    }
}
