package com.bravilio.jobs

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.manager.TokenManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J19: with bottles in the signed-in user's cart, the `cart` deep link opens the cart; the user
 * chooses home delivery to their saved address, orders, pays on the bank's page and sees the
 * confirmation of that order.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = TestBackend.stopApp()

    /** The next screen [from] opens, past the tutorial that the main screen opens for this user meanwhile. */
    private fun next(from: Activity): Activity {
        var intent = Program.nextIntent(from)
        while (intent.component?.className?.endsWith(".TutoActivity") == true) intent = Program.nextIntent(from)
        return Program.start(intent)
    }

    /** Waits until some screen shows [text], then clicks it. */
    private fun tap(text: String) {
        Program.waitUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
    }

    @Test
    fun paidOrderIsConfirmed() {
        val launcher = Program.launchSignedIn()
        val token = TokenManager(ApplicationProvider.getApplicationContext()).authToken!!.accessToken
        OkHttpClient().newCall(Request.Builder().header("Authorization", "Bearer $token")
            .url("http://127.0.0.1:${TestBackend.port}/api/cartsue/item?vintage_id=501&merchant_id=1&capacity_id=1&quantity=2")
            .put("{}".toRequestBody()).build()).execute().close()
        val splash = Program.next(launcher)
        val main = Program.start(Program.nextIntent(splash).putExtra("APPLINK", "https://dl.cellarapp.example/cart"))
        val cart = next(main)
        tap("Choisir la livraison")
        val packages = next(cart)
        tap("Choisir")
        val options = next(packages)
        tap("Modifier l'adresse")
        next(options)
        tap("Choisir cette adresse")
        tap("Valider")
        Program.waitUntil { options.isFinishing }
        tap("Passer au paiement")
        val payment = next(packages)
        var web: WebView? = null
        Program.waitUntil { web = Program.find(payment.window.decorView) { it is WebView } as WebView?; web != null }
        val orderId = Uri.parse(shadowOf(web).lastLoadedUrl).lastPathSegment
        val done = Uri.parse("http://127.0.0.1:${TestBackend.port}/api/cartsue/order/monext/payment/done?resultCode=AUTHORISED&order_id=$orderId")
        web!!.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = done
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val confirmation = next(payment)
        assertEquals("ConfirmationActivity", confirmation.javaClass.simpleName)
        Program.waitUntil { compose.onAllNodes(hasText("Commande n°$orderId confirmée")).fetchSemanticsNodes().isNotEmpty() }
    }
}
