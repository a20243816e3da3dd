package com.bravilio.jobs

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
 * From the main screen's "Scanner" tab, picks a label photo in the gallery and confirms it;
 * the scan screen uploads it (PUT scan) and the product page shows the wine the backend recognised.
 */
@RunWith(RobolectricTestRunner::class)
class ScanLabelTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun aLabelPickedInTheGalleryOpensTheRecognisedWine() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        val before = Label.texts(compose)
        Program.click(main.window.decorView, "Scanner")
        val scanner = Program.next(main)
        Label.pickAndValidate(scanner)
        val product = Program.next(scanner)
        assertEquals("com.bravilio.featureGlobal.scan.ui.ProductActivity", product.javaClass.name)
        val scan = get<ScanViewModel>(ScanViewModel::class.java).scan.value!!
        assertEquals(true, scan.image?.contains("/files/scan-"))
        Label.waitShown(compose, before, scan.wineName!!)
        Label.waitShown(compose, before, scan.product!!.vintage!!.year!!.toString())
    }
}
