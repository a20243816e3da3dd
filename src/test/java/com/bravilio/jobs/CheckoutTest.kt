package com.bravilio.jobs

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.manager.TokenManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * With bottles in the signed-in user's cart, the `cart` deep link opens the cart; the user
 * chooses home delivery to their saved address, orders, pays on the bank's page and sees the
 * confirmation of that order. Also a wine page's cart sheet adds bottles of the chosen vintage.
 * Rules: quantities change and removal asks first; a refused payment keeps the cart; a delivery
 * address outside mainland France or a short postcode is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    @get:Rule
    val compose = TestBackend.composeRule()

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

    /** Calls the backend as the signed-in user: [method] on api/[path]. */
    private fun api(method: String, path: String) {
        val token = TokenManager(ApplicationProvider.getApplicationContext()).authToken!!.accessToken
        OkHttpClient().newCall(Request.Builder().header("Authorization", "Bearer $token")
            .url("http://127.0.0.1:${TestBackend.port}/api/$path").method(method, "{}".toRequestBody()).build()).execute().close()
    }

    /** Signs in with [quantity] bottles of vintage 602 (19,00 € at merchant 1) in the cart, then opens the cart by its deep link. */
    private fun openCartWith(quantity: Int): Activity {
        val launcher = Program.launchSignedIn()
        api("PUT", "cartsue/item?vintage_id=602&merchant_id=1&capacity_id=1&quantity=$quantity")
        val main = Program.start(Program.nextIntent(Program.next(launcher)).putExtra("APPLINK", "https://dl.cellarapp.example/cart"))
        return next(main)
    }

    /** Whether some screen shows [text] now. */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * From the [cart], chooses home delivery to the saved address and orders; the bank's page then
     * answers [resultCode] on its done URL. Returns the payment screen and the order's number.
     */
    private fun orderAndPay(cart: Activity, resultCode: String): Pair<Activity, String?> {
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
        val done = Uri.parse("http://127.0.0.1:${TestBackend.port}/api/cartsue/order/monext/payment/done?resultCode=$resultCode&order_id=$orderId")
        web!!.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = done
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        return payment to orderId
    }

    @Test
    fun paidOrderIsConfirmed() {
        val launcher = Program.launchSignedIn()
        api("PUT", "cartsue/item?vintage_id=501&merchant_id=1&capacity_id=1&quantity=2")
        val splash = Program.next(launcher)
        val main = Program.start(Program.nextIntent(splash).putExtra("APPLINK", "https://dl.cellarapp.example/cart"))
        val (payment, orderId) = orderAndPay(next(main), "AUTHORISED")
        val confirmation = next(payment)
        assertEquals("ConfirmationActivity", confirmation.javaClass.simpleName)
        Program.waitUntil { compose.onAllNodes(hasText("Commande n°$orderId confirmée")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun quantityChangesAndRemovalIsConfirmed() {
        val cart = openCartWith(1)
        Program.waitUntil { shown("2022 - Les Pierres Blanches") }
        // The wine's card has three icons: remove, minus and plus; the cart's total is outside the card.
        val icons = { compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("2022 - Les Pierres Blanches")), true) }
        val total = { euros: String -> compose.onAllNodes(hasText(euros) and !hasAnyAncestor(hasClickAction()), true).fetchSemanticsNodes().isNotEmpty() }
        icons()[2].performScrollTo().performClick()
        Program.waitUntil { total("38") }

        icons()[0].performScrollTo().performClick()
        Program.click(Program.dialog(cart).requireView(), "Annuler")
        Program.waitUntil { total("38") && shown("2022 - Les Pierres Blanches") }

        icons()[1].performScrollTo().performClick()
        Program.waitUntil { total("19") }
        icons()[1].performScrollTo().performClick()
        Program.click(Program.dialog(cart).requireView(), "Supprimer")
        Program.waitUntil { shown("Votre panier est vide") }
        assertTrue(compose.onAllNodes(hasText("2022 - Les Pierres Blanches")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun refusedPaymentKeepsTheCart() {
        val (payment, orderId) = orderAndPay(openCartWith(2), "REFUSED")
        val confirmation = next(payment)
        Program.waitUntil { shown("Commande n°$orderId non payée") }
        assertTrue(shown("La commande n'a pas abouti"))

        // Closing the failed order's screen leads back to the cart, which still holds the two bottles.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("La commande n'a pas abouti")), true).performClick()
        val again = next(next(confirmation))
        assertEquals("CartActivity", again.javaClass.simpleName)
        Program.waitUntil { compose.onAllNodes(hasText("38") and !hasAnyAncestor(hasClickAction()), true).fetchSemanticsNodes().isNotEmpty() }
        api("PATCH", "cartsue/item?vintage_id=602&merchant_id=1&capacity_id=1&quantity=0")
    }

    @Test
    fun aDeliveryAddressOutsideMainlandFranceIsRefused() {
        val cart = openCartWith(1)
        tap("Choisir la livraison")
        val packages = next(cart)
        tap("Choisir")
        val options = next(packages)
        tap("Modifier l'adresse")
        val addresses = next(options)
        tap("Modifier")
        val form = next(addresses)
        Program.waitUntil { shown("69002") }
        compose.onNode(hasSetTextAction() and hasText("69002")).performTextReplacement("97400")
        tap("valider")
        Program.waitUntil { shown("Désolé, nous ne prenons pas en charge les livraisons hors France Métropolitaine.") }
        assertFalse(shown("Ce champs est obligatoire."))
        compose.onNode(hasSetTextAction() and hasText("97400")).performTextReplacement("6900")
        tap("valider")
        Program.waitUntil { shown("Le code postal doit faire 5 caractères.") }
        assertFalse(form.isFinishing)
        api("PATCH", "cartsue/item?vintage_id=602&merchant_id=1&capacity_id=1&quantity=0")
    }

    /** On a phone of ordinary height, so that the whole sheet fits on the screen. */
    @Test
    @Config(qualifiers = "h800dp")
    fun theProductSheetAddsBottlesOfTheChosenVintage() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main) // the tutorial
        tap("Vous recherchez un vin ? ")
        val search = Program.next(main)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Pierres Blanches")
        compose.onAllNodes(hasSetTextAction())[0].performImeAction()
        val results = Program.next(search)
        Program.waitUntil { compose.onAllNodes(hasText("Les Pierres Blanches", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Les Pierres Blanches", substring = true))[0].performScrollTo().performClick()
        val product = Program.next(results)
        tap("Ajouter au panier")
        // The sheet offers the wine's vintages, 2020 first; 2022 is sold by another merchant.
        Program.waitUntil { shown("Vendu et expédié par Les Celliers de Nantes") }
        compose.onAllNodes(hasText("2022")).onLast().performClick()
        Program.waitUntil { shown("Vendu et expédié par Cave du Vieux Lyon") }
        val notice = "Le mode de livraison est susceptible de changer, vous pourrez le modifier dans le panier."
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(notice)), true)[1].performClick() // the quantity's plus
        tap("Valider")
        val added = Program.dialog(product).requireView()
        assertTrue("Ajouté au panier" in Program.texts(added))
        Program.click(added, "Voir le panier")
        val cart = Program.next(product)
        assertEquals("CartActivity", cart.javaClass.simpleName)
        Program.waitUntil { shown("2022 - Les Pierres Blanches") }
        Program.waitUntil { compose.onAllNodes(hasText("38") and !hasAnyAncestor(hasClickAction()), true).fetchSemanticsNodes().isNotEmpty() }
        api("PATCH", "cartsue/item?vintage_id=602&merchant_id=1&capacity_id=1&quantity=0")
    }
}
