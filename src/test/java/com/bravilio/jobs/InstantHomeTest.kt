package com.bravilio.jobs

import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureComparator.data.remote.api.InstantRemoteServiceFactory
import com.bravilio.featureComparator.data.remote.strapi.StrapiRemoteServiceFactory
import com.bravilio.featureComparator.data.repositories.GuideRepository
import com.bravilio.featureComparator.data.repositories.InstantStrapiRepository
import com.bravilio.featureComparator.viewmodels.GuideViewModel
import com.bravilio.featureComparator.viewmodels.InstantStrapiViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J26: nothing in the program starts InstantScanActivity, the guide HomeActivity, WebviewActivity
 * or InstantHomeScreen (only the launcher's never-called instant branch and WebviewActivity itself
 * name them), and the comparator's CMS Koin module is never loaded. What runs from the start is the
 * launcher opening the full app; from there the instant home's data steps run as InstantHomeScreen
 * chains them, through the module's own factories: the instant config for a shop code, then the
 * CMS shop page of that config's merchant.
 */
@RunWith(RobolectricTestRunner::class)
class InstantHomeTest {

    @After
    fun tearDown() = TestBackend.stopApp()

    /** Launches the program, then loads the instant home's shop page for [panonceau]; returns its bloc titles. */
    private fun instantShopTitles(panonceau: String): List<String?> {
        val splash = Program.next(Program.launch())
        Program.dialog(splash) // the splash has done its own calls: none of them outlives the test
        val guide = GuideViewModel(GuideRepository(InstantRemoteServiceFactory.makeRemoteService(true, splash)))
        guide.getConfig(panonceau)
        Program.waitUntil { guide.config.value != null }
        val config = guide.config.value!!
        val cms = InstantStrapiViewModel(InstantStrapiRepository(StrapiRemoteServiceFactory.makeRemoteService(true, splash)))
        cms.getShopPage(config.merchantId, config.strapiMerchantIds ?: emptyList())
        Program.waitUntil { cms.blocItems.value.isNotEmpty() }
        assertEquals("", cms.errorMessage)
        return cms.blocItems.value.map { it.infos?.title }
    }

    @Test
    fun aShopCodeShowsItsMerchantsInstantOffers() {
        val titles = instantShopTitles("1002")
        assertTrue(titles.toString(), "Foire aux vins à Lyon" in titles)
        assertTrue(titles.toString(), "Quel vin avec mon plat ?" in titles)
        assertFalse(titles.toString(), "Les Celliers fêtent la Loire" in titles)
    }
}
