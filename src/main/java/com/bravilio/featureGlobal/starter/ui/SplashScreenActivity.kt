/*
 * The splash activity loads dependency modules, waits for the remote config to set up in-app
 * updates, then loads the app configuration and decides where the user goes. Control runs from
 * onCreate to the remote config callback, which builds InAppUpdate, and both of its lambdas call
 * getConfigAll. A successful config is copied into sessionManager and preferenceManager, search
 * filters are requested, and checkToken picks the route. checkToken tries the stored access token
 * against the profile call and falls back to a background refresh. Every path ends either in
 * openMainScreen with sessionManager.user set, or in openStarter.
 */
package com.bravilio.featureGlobal.starter.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentTransaction
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.di.appModuleBasic
import com.bravilio.featureGlobal.common.di.appModuleStrapi
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.viewmodels.BaseViewModel
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.manager.FirebaseRemoteConfigManager
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.utils.DeeplinkType
import com.bravilio.utils.InAppUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

class SplashScreenActivity : BasicActivity() {
    private val baseViewModel: BaseViewModel by viewModel()
    internal val userViewModel: UserViewModel by viewModel()

    /**
     * Stays null until the remote config callback in onCreate runs, so the lifecycle forwards
     * below use ?. and do nothing before then.
     */
    var inAppUpdate: InAppUpdate? = null

    /**
     * Assigned in onCreate, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var splitInstallManager: SplitInstallManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        // The Koin by viewModel() delegates resolve lazily, so view models first used after these
        // modules load can depend on their definitions.
        loadKoinModules(appModuleBasic)
        loadKoinModules(appModuleStrapi)
        ccuManager.initialize(this)
        splitInstallManager = SplitInstallManagerFactory.create(this)
        // Reset to false on every onCreate, not only on the first install.
        preferenceManager.hideRulesGame = false
        setColorStatusBarColor(R.color.transparent, false)
        EventUtils.eventOpen(this)
        // The in-app update type from remote config falls back to -1 when absent, is saved in
        // preferences and is passed to InAppUpdate.
        FirebaseRemoteConfigManager(this) {
            val type = it.getInAppUpdateType() ?: -1
            preferenceManager.setInAppUpdateType(type)
            inAppUpdate = InAppUpdate(
                this,
                R.id.splash_screen_layout,
                type,
                { getConfigAll() },
                { getConfigAll() }
            )
        }
    }

    companion object {
        /**
         * Extras are added only when both deeplinkType and deeplinkValue are non-null, so SCAN
         * with "42" puts SCAN_ID=42, while any other type adds nothing.
         */
        fun newIntent(context: Context, deeplinkType: DeeplinkType?, deeplinkValue: String?): Intent {
            return Intent(context, SplashScreenActivity::class.java).apply {
                deeplinkType?.let {
                    deeplinkValue?.let {
                        when (deeplinkType) {
                            DeeplinkType.SCAN -> putExtra("SCAN_ID", deeplinkValue)
                            DeeplinkType.USER -> putExtra("USER_ID", deeplinkValue)
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        inAppUpdate?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        inAppUpdate?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        inAppUpdate?.onDestroy()
    }

    private fun getConfigAll() {
        // Observed with this activity as owner, so the branch runs for each status emitted while
        // the activity is active.
        baseViewModel.getConfigAll(panonceau).observe(this) {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    // A SUCCESS without data shows the generic error dialog instead of continuing
                    // to the token check.
                    it.data?.let { result ->
                        sessionManager.config = result.config
                        preferenceManager.config = result.config
                        preferenceManager.config = result.config
                        preferenceManager.localeConfig = result.locales
                        // Missing wine or cellar sections are stored as empty lists rather than
                        // null.
                        preferenceManager.wineTypes = result.wine?.types ?: listOf()
                        preferenceManager.foodPairings = result.wine?.foods ?: listOf()
                        preferenceManager.wineCapacities = result.wine?.capacities ?: listOf()
                        preferenceManager.cellarSources = result.cellar?.sources ?: listOf()
                        // checkToken is passed as the lambda to getSearchFilters rather than
                        // called directly here.
                        getSearchFilters { checkToken() }
                    } ?: showErrorDialog(message = null)
                }
                DataResult.Status.LOADING -> {
                    Log.d("WAD", "result loading : $it")
                }
                DataResult.Status.ERROR -> {
                    // The server message is shown as is, and nothing here retries the config call.
                    showErrorDialog(it.message)
                    Log.d("WAD", "result error : ${it.message}")
                }
            }
        }
    }

    /**
     * A non-cancelable dialog whose validate button finishes the activity.
     */
    private fun showMaintenanceFragment() {
        val dialogFragment = BraviLioDialogFragment()
            .setImage(R.drawable.ic_loader_error)
            .setTitle("Maintenance en cours")
            .setMessage("L'application est temporairement inaccessible, veuillez réessayer plus tard.")
            .setButtonValidateText("Fermer")
            .setClickValidateListener {
                finish()
            }
        dialogFragment.isCancelable = false
        dialogFragment.show(supportFragmentManager, "Maintenance")
    }

    /**
     * Three routes: a token with a working profile loads the user, a token whose profile fails
     * goes through a background refresh, and no token loads the user directly.
     */
    private fun checkToken() {
        val accessToken = userViewModel.getToken()
        Log.d("WAD", "getCurrentUser hasToken=${accessToken != null}")
        accessToken?.let {
            // The profile result itself is ignored, and the user shown comes from getCurrentUser.
            ccuManager.getProfile(accessToken, { _ ->
                getCurrentUser {
                    sessionManager.user = it
                    openMainScreen()
                }
            }, { _ ->
                // Profile could not be fetched: refresh the token in the background
                var user: User? = null
                Log.d("WAD", "before run blocking into getprofile")
                // A coroutine on the IO dispatcher whose Deferred is not kept; the refresh
                // callbacks only log or do nothing.
                CoroutineScope(Dispatchers.IO).async {
                    ccuManager.refreshToken(accessToken, CheckTokenSuccessCallback, CheckTokenErrorCallback)
                    // This reads the LiveData's current value without observing it, so a null
                    // value or null data leads to the starter below.
                    user = userViewModel.getCurrentUser().value?.data
                    // Back on the main thread because LiveData.observe in getCurrentUser and the
                    // screen changes must run there.
                    withContext(Dispatchers.Main) {
                        // CheckTokenUserCallback stores the user that getCurrentUser delivers, not
                        // the captured it.
                        user?.let { getCurrentUser(CheckTokenUserCallback(this@SplashScreenActivity, it)) }
                            ?: CheckTokenStarterCallback(this@SplashScreenActivity).invoke()
                    }
                }
            })
        } ?: getCurrentUser {
            sessionManager.user = it
            openMainScreen()
        }
    }

    /**
     * Each call observes the LiveData that userViewModel.getCurrentUser returns. A SUCCESS with
     * data goes to the callback. A SUCCESS without data, or an ERROR, shows a dialog whose action
     * clears sessionManager.user and opens the starter.
     */
    private fun getCurrentUser(success: ((User) -> Unit)) {
        userViewModel.getCurrentUser().observe(this@SplashScreenActivity) {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    Log.d("WAD", "get user response : ${it.data}")
                    it.data?.let { result ->
                        success.invoke(result)
                    } ?: showErrorDialog("getCurrentUser() => ${it.message ?: "Erreur inconnue"}") {
                        sessionManager.user = null
                        openStarter()
                    }
                }
                DataResult.Status.LOADING -> {
                    Log.d("WAD", "get user error : $it")
                    // Only a LOADING status carrying the message "no_connection" shows the failure
                    // snack; other LOADING statuses just log.
                    if (it.message == "no_connection") snack(
                        activity = this,
                        isSuccess = false,
                        title = "Pas de connexion internet"
                    )
                }
                DataResult.Status.ERROR -> {
                    Log.d("WAD", "get user error : ${it.message}")
                    showErrorDialog("getCurrentUser() => ${it.message ?: "Erreur inconnue"}") {
                        sessionManager.user = null
                        openStarter()
                    }
                }
            }
        }
    }

    /**
     * Clears cookies, forwards any APPLINK extra to the starter, then finishes so the splash
     * screen leaves the back stack.
     */
    internal fun openStarter() {
        preferenceManager.clearCookies()
        // Null or empty extras, or no APPLINK key, give a null appLink.
        val appLink = if (intent.extras != null && !intent.extras!!.isEmpty && intent.hasExtra("APPLINK")) {
                intent.getStringExtra("APPLINK")
            } else
                null
        Navigator.openStarter(this, appLink)
        finish()
    }

    /**
     * A non-cancelable dialog whose button opens the Play Store listing and finishes this
     * activity, so the user cannot go on without updating.
     */
    private fun showUpdateForceFragment() {
        BraviLioDialogFragment().setImage(R.drawable.ic_tel)
            .setTitle("Mise à jour requise")
            .setMessage("La version de votre application est obsolète merci de télécharger la dernière version")
            .setButtonValidateText("Mettre à jour")
            .setClickValidateListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bravilio")))
                finish()
            }.apply {
                isCancelable = false
                show(supportFragmentManager, "Update")
            }
    }

    /**
     * Added with commitAllowingStateLoss, so it can be shown even after the activity state is
     * saved, which show() would reject.
     */
    private fun showUpdatePromoFragment() {
        val dialogFragment = BraviLioDialogFragment()
        dialogFragment.setImage(R.drawable.ic_tel).setTitle("Une nouvelle version est disponible !")
            .setMessage("Profitez pleinement de votre application en la mettant à jour")
            .setButtonValidateText("Mettre à jour")
            .setClickValidateListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bravilio")))
                finish()
            }.setButtonCancelText("Plus tard").setClickCancelListener {
                // Choosing later dismisses the dialog first, then continues the normal flow
                // through checkToken.
                dialogFragment.dismiss()
                checkToken()
            }
        dialogFragment.isCancelable = false
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.add(dialogFragment, "Update").commitAllowingStateLoss()
    }
}
