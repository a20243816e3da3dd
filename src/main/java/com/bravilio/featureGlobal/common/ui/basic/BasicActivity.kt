/*
 * Provides the shared base for the app's screens: it builds the session, push, permission,
 * preference and Facebook managers and starts the OneTrust consent SDK when the activity is
 * created. Its core is a deep link router that either relaunches MainActivity with the link or,
 * inside MainActivity, picks a bottom tab, a screen or an external browser from the path segments.
 * The remaining helpers wrap UserViewModel and SearchViewModel calls by observing their LiveData
 * results against this activity's lifecycle, writing results back into the view model fields or
 * PreferenceManager, and reporting through caller callbacks. Consent banner state is kept in
 * PreferenceManager through the OneTrust event listener, and the panonceau and deeplink fields
 * hold the most recent link data for later screens.
 */
package com.bravilio.featureGlobal.common.ui.basic

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.gson.Gson
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.bravilio.R
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.di.appModuleBasic
import com.bravilio.featureGlobal.common.di.appModuleStrapi
import com.bravilio.featureGlobal.common.models.local.ConfirmDialogContent
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.models.user.Avatar
import com.bravilio.featureGlobal.common.models.user.CheckResponse
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.models.user.payload.CheckEmailPayload
import com.bravilio.featureGlobal.common.models.user.payload.CheckUsernamePayload
import com.bravilio.featureGlobal.common.ui.MainActivity
import com.bravilio.featureGlobal.common.ui.composables.global.ExplainCCUView
import com.bravilio.featureGlobal.common.ui.dialog.ConfirmDialog
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.common.viewmodels.SearchViewModel
import com.bravilio.featureGlobal.common.viewmodels.ShopViewModel
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserViewModel
import com.bravilio.featureGlobal.core.manager.BatchPushManager
import com.bravilio.featureGlobal.core.manager.FacebookLoginManager
import com.bravilio.featureGlobal.core.manager.PermissionsManager
import com.bravilio.featureGlobal.core.manager.PreferenceManager
import com.bravilio.featureGlobal.core.manager.SessionManager
import com.bravilio.featureGlobal.scan.ui.ScanActivity
import com.bravilio.featureGlobal.shop.ChoiceShopView
import com.bravilio.featureGlobal.starter.ui.LostPasswordView
import com.bravilio.featureGlobal.utils.FileUtils
import com.bravilio.featureGlobal.utils.convertToParametersSearch
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.manager.CcuManager
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.utils.DeeplinkType
import com.bravilio.utils.ScanContext
import com.bravilio.utils.events.EventUtils
import com.bravilio.utils.showAsBottomSheet

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.launch

import okhttp3.MultipartBody

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

abstract class BasicActivity : AbstractActivity() {

    // la deeplink de panonceau si il y en a une existante
    var panonceau: String? = null

    /**
     * All lateinit managers below are assigned in onCreate, so touching them before onCreate has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var facebookLoginManager: FacebookLoginManager

    lateinit var preferenceManager: PreferenceManager
    lateinit var sessionManager: SessionManager
    lateinit var batchPushManager: BatchPushManager
    lateinit var permissionsManager: PermissionsManager
    lateinit var otPublishersHeadlessSDK: OTPublishersHeadlessSDK

    /**
     * Resolved lazily through Koin on first access; subclasses reach user calls only through the
     * wrappers below.
     */
    private val userViewModel: UserViewModel by viewModel()
    val searchViewModel: SearchViewModel by viewModel()
    val cartViewModel: CartViewModel by viewModel()
    /**
     * Obtained through the Koin view model delegate, so it lives as long as this activity's
     * ViewModelStore.
     */
    val ccuManager: CcuManager by viewModel()
    /**
     * Last URL given to openDeeplink, stored before any routing decision.
     */
    var deeplink: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Rechargement des modules Koin après recréation de l'activité
        if(savedInstanceState != null) {
            unloadKoinModules(appModuleBasic)
            unloadKoinModules(appModuleStrapi)
            loadKoinModules(appModuleBasic)
            loadKoinModules(appModuleStrapi)
            ccuManager.initialize(this as AppCompatActivity)
        }

        // preferenceManager must exist before initOneTrust, which writes banner flags into it
        // right away.
        supportActionBar?.hide()
        sessionManager = SessionManager(this)
        facebookLoginManager = FacebookLoginManager(this)
        batchPushManager = BatchPushManager(this)
        permissionsManager = PermissionsManager(this)
        preferenceManager = PreferenceManager(this, Gson())
        initOneTrust()
    }

    /**
     * Reads the panonceau query parameter into the field and returns the field. Example:
     * "?panonceau=abc" returns "abc"; a following link without it, or a null link, still returns
     * "abc".
     */
    fun getParametersDeeplink(link: String?): String? {
        link?.let {
            val uri: Uri = Uri.parse(it)
            if (uri.queryParameterNames.contains("panonceau")) {
                panonceau = uri.getQueryParameter("panonceau")
            }
        }
        return panonceau
    }

    fun askPushPermission() {
        permissionsManager.checkPushNotificationsPermission()
    }

    /**
     * Ouvre un lien deeplink interne, sinon ouvre le lien comme une url externe
     */
    fun openDeeplink(url: String, isExternal: Boolean = false) {
        // The event is logged and both link fields are updated even when the link ends up opened
        // externally.
        EventUtils.eventDeeplink(url, isExternal)
        getParametersDeeplink(url)
        deeplink = url
        // Internal Deeplink
        var typeDeeplink = DeeplinkType.UNKNOWN
        val uri = Uri.parse(url)
        val segments = uri.pathSegments
        val uriComponents = uri.path?.split("/")
        // Only links on these two hosts are routed inside the app; every other host goes to
        // openExternalUrl.
        val deeplinkHost = arrayListOf("dl.cellarapp.example", "preprod.dl.cellarapp.example")
        // L'activité principale n'est pas forcément lancée, on force donc son ouverture
        if (this !is MainActivity) {
            Intent(this, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
                startActivity(this)
            }
        } else if (uriComponents != null && segments.isNotEmpty() && deeplinkHost.contains(uri.host)) {
            val listSegments = segments.toMutableList()
            // A leading "instant" is dropped when followed by at least one more segment. Example:
            // "/instant/user/42" becomes ["user", "42"] and routes like "/user/42".
            if (listSegments.size >= 2 && listSegments[0] == "instant") {
                listSegments.remove("instant")
            }
            // Both tab state calls are made so the tab bar and the AHBottomNavigation selection
            // agree; an id equal to the stored user's own id opens the private profile instead.
            if (listSegments.size >= 2 && listSegments[0] == "user" && !listSegments[1].isNullOrEmpty()) { // Lancer le profil public avec un userId, ou son propre profil
                (this as MainActivity).apply {
                    setTabBar(0)
                    findViewById<AHBottomNavigation>(com.bravilio.featureGlobal.R.id.bottom_navigation).currentItem = 0
                    if (listSegments[1]!= preferenceManager.user?.account?.userId) {
                        Navigator.openPublicProfile(supportFragmentManager, listSegments[1])
                    } else {
                        Navigator.openProfile(supportFragmentManager)

                    }
                }
            } else if (listSegments.size >= 2 && listSegments[0] == "scan" && !listSegments[1].isNullOrEmpty()) { // Lancer l'activity produit avec un productId
                (this as MainActivity).apply {
                    setTabBar(0)
                    findViewById<AHBottomNavigation>(com.bravilio.featureGlobal.R.id.bottom_navigation).currentItem = 0
                    Navigator.openProduct(this, scanId = listSegments[1])
                }
            } else if (listSegments[0] == "newscan") { //lancer le scan
                typeDeeplink = DeeplinkType.TO_SCAN
                startActivity(ScanActivity.newIntent(this, ScanContext.MAIN, null))
            }  else if (listSegments[0] == "shop") {
                (this as MainActivity).apply {
                    setTabBar(1)
                    findViewById<AHBottomNavigation>(com.bravilio.featureGlobal.R.id.bottom_navigation).currentItem = 1
                }
            } else if (url.contains("/T/OFC4/DL2S")) {
                typeDeeplink = DeeplinkType.TRACKED_HOME
            } else if (listSegments[0] == "cellar") {
                typeDeeplink = DeeplinkType.CELLAR
                (this as MainActivity).apply {
                    // Tab indexes used in this router: 0 home, profile, product and search, 1
                    // shop, 3 cellar, 4 tastings.
                    setTabBar(3)
                    findViewById<AHBottomNavigation>(com.bravilio.featureGlobal.R.id.bottom_navigation).currentItem = 3
                }
            } else if (listSegments[0] == "tastings") {
                typeDeeplink = DeeplinkType.TASTINGS
                (this as MainActivity).apply {
                    setTabBar(4)
                    findViewById<AHBottomNavigation>(com.bravilio.featureGlobal.R.id.bottom_navigation).currentItem = 4
                }
            } else if (listSegments[0] == "search" || listSegments[0] == "search_available_to_order") {
                findViewById<AHBottomNavigation>(com.bravilio.featureGlobal.R.id.bottom_navigation).currentItem = 0
                // A bare search link opens the empty search screen; any query parameter switches
                // to a prefilled results screen.
                if (uri.queryParameterNames.isEmpty()) {
                    Navigator.openSearch(this)
                } else {
                    // The query is converted using the stored filtersWrapper, so filters must have
                    // been loaded through getSearchFilters for filter values to be recognised.
                    uri.convertToParametersSearch(preferenceManager.filtersWrapper) { isShop, filters, sort, name, id, listName, others ->
                        searchViewModel.apply {
                            // State is cleared first so nothing from an earlier search survives;
                            // every value from the link is then applied before the results screen
                            // opens.
                            clearAll()
                            onUpdateSearchFilters(filters)
                            onUpdateSearchAvailable(isShop)
                            onUpdateSearchTerm(name)
                            onUpdateSearchListId(id)
                            onUpdateSearchListName(listName)
                            onUpdateSearchOthers(others)
                            onUpdateSearchSort(sort)
                        }
                        Navigator.openResultsSearch(this, this)
                    }
                }
            } else if (listSegments[0] == "home") { //Home
                typeDeeplink = DeeplinkType.HOME
                (this as MainActivity).apply {
                    setTabBar(0)
                    findViewById<AHBottomNavigation>(com.bravilio.featureGlobal.R.id.bottom_navigation).currentItem = 0
                }
            } else if (listSegments[0] == "foods") { //guide aliments
                // The guide screens get the current panonceau, which was refreshed from this same
                // URL at the start of openDeeplink.
                Navigator.openHomeGuide(this, "com.bravilio.featureComparator.ui.guide.foodpairing.FoodpairingActivity",panonceau)
            } else if (listSegments[0] == "macarons") { //guide papilles
                Navigator.openHomeGuide(this, "com.bravilio.featureComparator.ui.guide.taste.TasteActivity",panonceau)
            } else if (listSegments[0] == "subscriptions") { //liste des préférences
                Navigator.openComPreferences((this as MainActivity).supportFragmentManager)
            } else if (listSegments[0] == "cart") {
                Navigator.openCart(this, true)
            } else if (listSegments[0] == "gamification" && listSegments.size >= 2) {
                var id: String? = null
                // Example: "/gamification/game/7/scores" gives GAM_SCORES with id "7";
                // "/gamification/game/7" leaves UNKNOWN and a null id; an unknown second segment
                // also passes UNKNOWN.
                when (listSegments[1]) {
                    "home" -> typeDeeplink = DeeplinkType.GAM_HOME
                    "game" -> {
                        if (listSegments.size > 3 && listSegments[3] == "scores") {
                            typeDeeplink = DeeplinkType.GAM_SCORES
                            id = listSegments[2]
                        }
                    }
                    "rules" -> typeDeeplink = DeeplinkType.GAM_RULES
                }
                Navigator.openGamification(this, typeDeeplink.value, id)
            } else {
                // A known host with an unmatched first segment is still treated as an external
                // link.
                openExternalUrl(url)
            }
        } else {
            openExternalUrl(url)
        }
    }

    private fun bannerOTWasSeen() {
        // Written only the first time, so the flag once true stays true.
        if (!preferenceManager.bannerOneTrustWasSeen) {
            preferenceManager.bannerOneTrustWasSeen = true
        }
    }

    private fun bannerOTShowing() {
        preferenceManager.bannerOneTrustShowing = true
    }

    private fun initOneTrust() {
        // Reset on every activity creation, so the flag reflects only banners shown since this
        // activity started.
        preferenceManager.bannerOneTrustShowing = false
        otPublishersHeadlessSDK = OTPublishersHeadlessSDK(this)
        OTPublishersHeadlessSDK.enableOTSDKLog(Log.VERBOSE)

        Log.d("WAD", "OneTrust domain identifier : YOUR_ONETRUST_DOMAIN_ID")
        // Starts the SDK with the domain, domain identifier, "FR" language code and no extra
        // parameters; both callbacks only log, so a start failure does not stop the activity.
        otPublishersHeadlessSDK.startSDK(
            "cdn.cookielaw.org",
            "YOUR_ONETRUST_DOMAIN_ID",
            "FR",
            null,
            object : OTCallback {
                override fun onSuccess(otSuccessResponse: OTResponse) {
                    val dataResponse: String = otSuccessResponse.responseData
                    Log.d("WAD", "OT data : $dataResponse")
                    Log.d("WAD", "one trust on success : $otSuccessResponse")
                }

                override fun onFailure(otErrorResponse: OTResponse) {
                    otErrorResponse.responseCode
                    otErrorResponse.responseMessage
                    Log.i("WAD", otErrorResponse.toString())
                }
            })

        otPublishersHeadlessSDK.addEventListener(object : OTEventListener() {
            // Showing the banner sets the showing flag; closing it or any accept, reject or
            // confirm choice below sets the seen flag.
            override fun onShowBanner(otUIDisplayReason: OTUIDisplayReason) {
                bannerOTShowing()
            }

            override fun onHideBanner() {
                bannerOTWasSeen()
            }

            override fun onBannerClickedAcceptAll() {
                bannerOTWasSeen()
            }

            override fun onBannerClickedRejectAll() {
                bannerOTWasSeen()
            }

            override fun onPreferenceCenterAcceptAll() {
                bannerOTWasSeen()
            }

            override fun onPreferenceCenterRejectAll() {
                bannerOTWasSeen()
            }

            override fun onPreferenceCenterConfirmChoices() {
                bannerOTWasSeen()
            }

            // Preference center, vendor list and per item consent changes leave both flags
            // untouched.
            override fun onShowPreferenceCenter(otUIDisplayReason: OTUIDisplayReason) {}
            override fun onHidePreferenceCenter() {}
            override fun onShowVendorList() {}
            override fun allSDKViewsDismissed(closeReason: String) {}
            override fun onHideVendorList() {}
            override fun onVendorConfirmChoices() {}
            override fun onVendorListVendorConsentChanged(vendorId: String, consentStatus: Int) {}
            override fun onVendorListVendorLegitimateInterestChanged(vendorId: String, legitInterest: Int) {}
            override fun onPreferenceCenterPurposeConsentChanged(purposeId: String, consentStatus: Int) {}
            override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String, legitInterest: Int) {}
        })
    }

    /**
     * Ouvre une url externe avec le navigateur par défaut
     * Si résolu, lancer le navigateur, sinon lancer une alertdialog d'erreur proposant de copier le lien
     */
    fun openExternalUrl(url: String) {
        // The intent is resolved against the package manager first, so no
        // ActivityNotFoundException is thrown when no browser can handle it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            Log.d("WAD", "resolve intent ${resolveActivity(packageManager)}")
            if (resolveActivity(packageManager) != null) {
                startActivity(this)
            } else {
                showClassicDialog(
                    "Erreur",
                    "Le lien ne peut pas être ouvert par votre navigateur par défaut",
                    "Copier le lien",
                    "Fermer",
                    { dialog ->
                        with(getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager) {
                            // Only the first button's handler is given: it copies the URL under
                            // the label "url" and closes the dialog.
                            setPrimaryClip(ClipData.newPlainText("url", url))
                        }
                        dialog.dismiss()
                    }
                )
            }
        }
    }

    /**
     * Every setting is optional: a null field keeps the ConfirmDialog default, and a missing click
     * handler leaves that button with no listener set here.
     */
    fun showConfirmDialog(confirmDialogContent: ConfirmDialogContent) {
        val confirmDialog = ConfirmDialog()
        val iconSize = confirmDialogContent.iconSize

        confirmDialogContent.title?.let {
            confirmDialog.setTitle(it)
        }

        confirmDialogContent.message?.let {
            confirmDialog.setMessage(it)
        }

        if (confirmDialogContent.icon != null) {
            confirmDialog.setIcon(confirmDialogContent.icon!!)
        }

        if (iconSize != null) {
            // A single size is used for both width and height, so the icon is always square.
            confirmDialog.setIconSize(iconSize, iconSize)
        }

        if (confirmDialogContent.primaryButtonText != null) {
            confirmDialog.setButtonPrimaryText(confirmDialogContent.primaryButtonText!!)
        }

        if (confirmDialogContent.secondaryButtonText != null) {
            confirmDialog.setButtonSecondText(confirmDialogContent.secondaryButtonText!!)
        }

        confirmDialogContent.onClickPrimaryButton?.let { onClickPrimaryButton ->
            confirmDialog.setClickPrimaryListener {
                // The dialog itself is passed to the handler so the caller decides whether to
                // dismiss it.
                onClickPrimaryButton.invoke(confirmDialog)
            }
        }

        confirmDialogContent.onClickSecondaryButton?.let { onClickSecondaryButton ->
            confirmDialog.setClickSecondListener {
                onClickSecondaryButton.invoke(confirmDialog)
            }
        }

        confirmDialog.show(supportFragmentManager, ConfirmDialog().tag)
    }

    fun showInvitedDialog() {
        val iDialog = BraviLioDialogFragment()
        val btnInscription = "Inscription"
        val btnNotNow = "Pas maintenant"
        val title = "Inscription nécessaire"
        val msg = "Afin d'accéder à cette fonctionnalité, vous devez créer un compte monCellier."

        iDialog
            .setTitle(title)
            .setMessage(msg)
            .setButtonValidateText(btnInscription)
            .setButtonValidateColors(R.color.primary, com.bravilio.featureGlobal.R.color.white)
            .setClickValidateListener {
                preferenceManager.user = null
                userViewModel.clearInvitedToken()
                Navigator.openStarter(this, "https://dl.cellarapp.example/presignup")
                finish()
            }
            .setButtonSecondaryText(btnNotNow)
            .setButtonSecondaryColors(R.color.white, R.color.primary)
            .setClickSecondaryListener {
                iDialog.dismiss()
            }

        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, at the cost of the dialog not being restored.
        supportFragmentManager.beginTransaction().also { fragTransact ->
            fragTransact.add(
                iDialog,
                BraviLioDialogFragment().tag
            ).commitAllowingStateLoss()
        }
    }

    /**
     * Reports an error text or null to the action. A found user gives error_user_exists, a 404
     * gives null meaning the email is free, and any other outcome gives error_other; loading
     * states are ignored.
     */
    fun checkEmail(email: String, action: (String?) -> Unit) {
        userViewModel.checkEmail(CheckEmailPayload(email)).observe(this) { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    result.data?.let {
                        action(getString(R.string.error_user_exists))
                    } ?: run {
                        action(getString(R.string.error_other))
                    }
                }
                DataResult.Status.ERROR -> {
                    if (result.code == 404) {
                        action(null)
                    } else {
                        action(getString(R.string.error_other))
                    }
                }
                else -> { }
            }
        }
    }

    /**
     * success only gets a non-null returned user; a null body and any error both call failed.
     */
    fun updateUser(user: User, success: (User) -> Unit, failed: () -> Unit) {
        userViewModel.updateUser(user).observe(this) { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    result.data?.let {
                        success.invoke(it)
                    } ?: failed.invoke()
                }
                DataResult.Status.ERROR -> {
                    failed.invoke()
                }
                else -> { }
            }
        }
    }

    /**
     * Forwards the APPLINK, SCAN_ID and USER_ID extras that are present, then finishes so
     * MainActivity replaces this screen in the back stack.
     */
    fun openMainScreen() {
        Intent(this, MainActivity::class.java).apply {
            if (getIntent().hasExtra("APPLINK")) {
                putExtra("APPLINK", getIntent().getStringExtra("APPLINK"))
            }
            if (getIntent().hasExtra("SCAN_ID")) {
                putExtra("SCAN_ID", getIntent().getStringExtra("SCAN_ID"))
            }

            if (getIntent().hasExtra("USER_ID")) {
                putExtra("USER_ID", getIntent().getStringExtra("USER_ID"))
            }

            startActivity(this)
            finish()
        }
    }

    /**
     * Success stores the response in _ciam and calls callbackSuccess only for non-null data; an
     * error stores an empty CheckResponse, not null, before calling callbackError.
     */
    fun checkCiam(email: String, callbackSuccess: ((CheckResponse) -> Unit)? = null, callbackError: (() -> Unit)? = null) {
        userViewModel.checkCiam(CheckEmailPayload(email)).observe(this) { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    userViewModel._ciam.value = result.data
                    result.data?.let {
                        callbackSuccess?.invoke(it)
                    }
                }
                DataResult.Status.ERROR -> {
                    userViewModel._ciam.value = CheckResponse()
                    callbackError?.invoke()
                }
                else -> { }
            }
        }
    }

    /**
     * Same shape as checkCiam, but an error stores null in _emailResponse instead of an empty
     * response.
     */
    fun checkEmail(email: String, callbackSuccess: ((CheckResponse) -> Unit)? = null, callbackError: (() -> Unit)? = null) {
        userViewModel.checkEmail(CheckEmailPayload(email)).observe(this) { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    userViewModel._emailResponse.value = result.data
                    result.data?.let {
                        callbackSuccess?.invoke(it)
                    }
                }
                DataResult.Status.ERROR -> {
                    userViewModel._emailResponse.value = null
                    callbackError?.invoke()

                }
                else -> { }
            }
        }
    }

    /**
     * The progress dialog is hidden for every emitted status. A success means the name is taken,
     * and any error status, whatever its code, is reported through callbackFree.
     */
    fun checkUsername(username: String, callbackAlreadyUse: (() -> Unit)? = null, callbackFree: (() -> Unit)? = null) {
        userViewModel.checkUsername(CheckUsernamePayload(username)).observe(this) { result ->
            hideProgressDialog()
            when (result.status) {

                DataResult.Status.SUCCESS -> {
                    userViewModel._usernameResponse.value = result.data
                    callbackAlreadyUse?.invoke()
                }
                DataResult.Status.ERROR -> {
                    userViewModel._usernameResponse.value = null
                    callbackFree?.invoke()
                }
                else -> { }
            }
        }
    }

    fun uploadAvatar(bitmap: Bitmap, action: (Avatar?) -> Unit) {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
        // The part is sent under the form field "avatar" with file name "avatar", its body built
        // by FileUtils from the bitmap.
        val part = MultipartBody.Part.createFormData("avatar", "avatar", FileUtils.createRequestBody(bitmap))
        userViewModel.uploadAvatar(part).observe(this) { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    result.data?.let {
                        // _avatar always mirrors the last result: the new avatar on success, null
                        // on a null body or an error, and action gets the same value.
                        userViewModel._avatar.value = it
                        action(it)
                    } ?: run {
                        userViewModel._avatar.value = null
                        action(null)
                    }
                }
                DataResult.Status.ERROR -> {
                    userViewModel._avatar.value = null
                    action(null)
                }
                else -> {

                }
            }
        }
    }

    fun getCurrentUser() {
        // Runs in the lifecycle scope, so the fetch is cancelled if the activity is destroyed
        // first and the stored user is then left unchanged.
        lifecycle.coroutineScope.launch {
            preferenceManager.user = userViewModel.getCurrentUserUnlive()
        }
    }

    fun shopBottomSheet(location: BraviLioLocation? = null, shopViewModel: ShopViewModel, actionToSelect: (ShopAddress) -> Unit) {
        showAsBottomSheet(false) { hideChoice ->
            return@showAsBottomSheet ChoiceShopView(this, location, shopViewModel, { hideChoice.invoke() }) {
                actionToSelect.invoke(it)
                hideChoice.invoke()
            }
        }
    }

    fun explainCCUBottomSheet() {
        showAsBottomSheet(false) { hideFrame ->
            return@showAsBottomSheet ExplainCCUView(this, hideFrame)
        }
    }

    fun lostPasswordBottomSheet(formUserViewModel: FormUserViewModel, isCiam: Boolean = false) {
        showAsBottomSheet(false) { hideChoice ->
            return@showAsBottomSheet LostPasswordView(this, userViewModel, formUserViewModel, isCiam, hideChoice)
        }
    }

    fun openProduct(fromHome: Boolean = false, scanId: String? = null) {
        Navigator.openProduct(this, fromHome, scanId)
    }

    /**
     * Retourne la location si la permission est accepté, si la permission n'est pas accordé ou s'il y a une erreur il retourne null
     */
    fun getPermissionLocation(action: (BraviLioLocation?) -> Unit) {
        // Asks for the permission only when the stored user opted in to location; no user or no
        // opt in returns null without any prompt.
        if (preferenceManager.user?.optins?.allowLocation == true) {
            permissionsManager.getPermission(
                PermissionsManager.Permission.LOCATION, { location ->
                    hideProgressDialog()
                    Log.d("WAD", "action granted $location")
                    // A value that is neither null nor a Location reaches no branch, so the action
                    // is not called in that case.
                    if (location == null) {
                        action(null)
                    } else if (location is Location) {
                        hideProgressDialog()
                        // Longitude comes first. Example: latitude 44.84 and longitude -0.58 give
                        // BraviLioLocation(longitude = -0.58, latitude = 44.84).
                        action(BraviLioLocation(longitude = location.longitude, latitude = location.latitude))
                    }
                },
                {
                    // Refusal reports null through the same action, so callers handle refusal and
                    // missing location alike.
                    hideProgressDialog()
                    Log.d("WAD", "action not granted")
                    action(null)
                })
        }
        else {
            hideProgressDialog()
            Log.d("WAD", "action null ")
            action(null)
        }
    }

    fun getSearchFilters(callback: () -> Unit) {
        searchViewModel.getSearchFilters().observe(this) { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    // A success with a null body clears both stored filter values and the view
                    // model wrapper.
                    preferenceManager.filters = result.data?.filters
                    preferenceManager.filtersWrapper = result.data
                    searchViewModel.setFiltersWrapper(result.data)
                    callback.invoke()
                }
                DataResult.Status.ERROR -> {
                    // The callback runs on error too, so callers continue with whatever filters
                    // were stored before.
                    callback.invoke()
                }
                else -> { }
            }
        }
    }

    fun exportData() {
        userViewModel.exportData().observe(this) { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    // The progress dialog is hidden and the server message shown only when a body
                    // is present.
                    result.data?.let {
                        hideProgressDialog()
                        Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                    }
                }
                DataResult.Status.ERROR -> {
                    hideProgressDialog()
                    // An error closes the progress dialog and shows the server message through
                    // showErrorDialog.
                    showErrorDialog(result.message)
                }
                else -> { }
            }
        }
    }
}
