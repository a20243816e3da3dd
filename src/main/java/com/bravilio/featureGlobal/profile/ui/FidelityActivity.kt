/*
 * Shows a loyalty-card screen built in Compose inside a view-binding layout: onCreate inflates the
 * binding, then updateScreen installs FidelityScreen as the Compose content. FidelityScreen shows
 * a loader while the view model's current user is null, ExplainScreen once a user is present, or
 * an embedded WebView after the button is pressed. The header back action either closes the
 * WebView and calls reloadUser, or finishes the activity. reloadUser resets the view model's user
 * and fetches it again. CustomWebViewClient logs the path of each navigation.
 */
package com.bravilio.featureGlobal.profile.ui

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.window.OnBackInvokedDispatcher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.composables.global.CustomLoader
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.databinding.ActivityFidelityBinding
import com.bravilio.ui.composables.TitleBackHeader
import com.bravilio.ui.composables.global.PrimaryButton
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import org.koin.androidx.viewmodel.ext.android.viewModel

class FidelityActivity : BasicActivity() {

    /**
     * Supplied by Koin. Both FidelityScreen and ExplainScreen collect currentUser from this same
     * instance, so they recompose from one shared state.
     */
    val userViewModel : UserViewModel by viewModel<UserViewModel>()

    /**
     * Assigned in onCreate before updateScreen reads it. Calling updateScreen before onCreate
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFidelityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setColorStatusBarColor(R.color.white, isDarkLayout = true)
        binding = ActivityFidelityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        updateScreen()
    }

    fun updateScreen() {

        binding.fidelityComposeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                FidelityScreen()
            }
        }
    }
    
    @Composable
    fun FidelityScreen() {

        // Held with remember and not rememberSaveable. It resets to false whenever the activity is
        // recreated, for example on rotation, so the explanation screen comes back.
        var showWebview : Boolean by remember { mutableStateOf(false) }
        val currentUser by userViewModel.currentUser.collectAsState()
        Column(
            modifier = Modifier.fillMaxWidth()

        ) {

            TitleBackHeader(
                modifier = Modifier.padding(horizontal = Dimension.margin15, vertical = Dimension.margin5),
                title = "Ma cagnotte Marché Central",
                backAction = {
                    if (showWebview) {
                        // The WebView is hidden first, then the user is fetched again, so the
                        // screen that follows reflects any change made on the website.
                        showWebview = false
                        reloadUser()
                    }
                    else
                        finish() },
            )

            // Branch order matters. showWebview wins even while currentUser is null, and the
            // loader appears only outside the WebView with no user loaded.
            when {
                showWebview -> WebviewScreen()
                currentUser != null -> ExplainScreen(action = { showWebview = true })
                else -> Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = { CustomLoader() }
                )
            }
        }
    }

    /**
     * reloadUser runs every time anything asks for the dispatcher, before the inherited dispatcher
     * is returned.
     */
    override fun getOnBackInvokedDispatcher(): OnBackInvokedDispatcher {
        reloadUser()
        return super.getOnBackInvokedDispatcher()
    }

    fun reloadUser() {

        userViewModel.resetCurrentUser()

        // The empty observer is tied to this activity's lifecycle. It appears to be there only to
        // start the fetch that getCurrentUser returns.
        userViewModel.getCurrentUser().observe(this) { }
    }

    @Composable
    fun WebviewScreen(
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {

            // factory creates and configures the WebView. The fixed account URL is loaded in
            // update, which runs after factory has created the view.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        // JavaScript and DOM storage are both switched on for the pages loaded
                        // here.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true

                        webViewClient = CustomWebViewClient()
                    }
                },
                update = { view ->
                    view.loadUrl("https://www.marche-central.example/espace-client/mon-compte")
                }
            )
        }
    }

    @Composable
    fun ExplainScreen(
        action: () -> Unit
    ) {

        // Collected separately from FidelityScreen, but from the same view model state, so both
        // read the same user.
        val currentUser by userViewModel.currentUser.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimension.margin15),
            verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(id = com.bravilio.R.drawable.ic_fidelity_card),
                contentDescription = null,
                modifier = Modifier
                    .width(200.dp)
                    .wrapContentHeight(),
                contentScale = ContentScale.Fit
            )

            Text(
                text = "Ma Cagnotte Tickets Marché Central",
                modifier = Modifier,
                style = Typography.bold18Dark
            )

            // Comparing with true sends a null user or a null flag to the else branch. Only an
            // explicit true shows the balance message.
            if (currentUser?.hasFidelity == true) {
                Text(
                    text = "Pour consulter le solde de votre Carte de fidélité, rendez-vous sur le site Marché Central.",
                    textAlign = TextAlign.Center,
                    style = Typography.regular15Dark
                )

            } else {

                Text(
                    text = "Vous n'avez pas de Carte de fidélité associée à votre compte.",
                    textAlign = TextAlign.Center,
                    style = Typography.regular15Dark
                )

                Text(
                    text = "Rendez-vous sur le site Marché Central pour créer votre Carte de fidélité ou enregistrer une carte existante.",
                    textAlign = TextAlign.Center,
                    style = Typography.regular15Dark
                )

            }

            // In FidelityScreen, action sets showWebview to true, which swaps this screen for
            // WebviewScreen.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(top = Dimension.margin30),
                text = "Aller sur le site",
                action = action
            )
        }
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the activity.
     */
    class CustomWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {

            // Takes only the path part of the request URI, not the full URL, so the host and query
            // never appear in the log.
            val url = request?.getUrl()?.path

            Log.d("WAD", "url $url")
            // With a path, the decision goes to the base WebViewClient. Without one, returning
            // false lets the WebView load the request itself.
            url?.let {

                return super.shouldOverrideUrlLoading(view, request)
            }

            return false

        }
    }

}
