package com.bravilio.jobs

import android.app.Activity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.manager.TokenManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.koin.java.KoinJavaComponent.get

/** Reaches the product page of a freshly scanned label or the search results, and reads the scan back from the backend. */
object ProductPage {

    /** Signs in, scans a label from the "Scanner" tab and waits for its product page; returns it and the scan id. */
    fun open(compose: ComposeTestRule): Pair<Activity, String> {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main)
        val before = Label.texts(compose)
        Program.click(main.window.decorView, "Scanner")
        val scanner = Program.next(main)
        Label.pickAndValidate(scanner)
        val product = Program.next(scanner)
        val scan = get<ScanViewModel>(ScanViewModel::class.java).scan.value!!
        Label.waitShown(compose, before, scan.wineName!!)
        return product to scan.scanId
    }

    /** Signs in and, from the home page's search bar, searches [term]; returns the results screen. */
    fun search(compose: ComposeTestRule, term: String): Activity {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main) // the tutorial, shown over the main screen on a first visit
        Program.waitUntil { compose.onAllNodesWithText("Vous recherchez un vin ?", substring = true).fetchSemanticsNodes(false).isNotEmpty() }
        compose.onNodeWithText("Vous recherchez un vin ?", substring = true).performClick()
        val search = Program.next(main)
        assertEquals("com.bravilio.featureGlobal.search.ui.SearchActivity", search.javaClass.name)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(term)
        compose.onAllNodes(hasSetTextAction())[0].performImeAction()
        val results = Program.next(search)
        assertEquals("com.bravilio.featureGlobal.search.ui.ResultsSearchActivity", results.javaClass.name)
        return results
    }

    /** The scan [id] as the backend now holds it (GET scan/{id}, as the signed-in user). */
    fun backendScan(id: String): JsonObject = backend("scan/$id")

    /** What the backend answers to [method] [path] of its API (with the JSON [body]), as the signed-in user. */
    fun backend(path: String, method: String = "GET", body: String? = null): JsonObject {
        val token = TokenManager(ApplicationProvider.getApplicationContext()).authToken!!.accessToken
        val request = Request.Builder().header("Authorization", "Bearer $token").method(method, body?.toRequestBody("application/json".toMediaType()))
            .url("http://127.0.0.1:${TestBackend.port}/api/$path").build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }
}
