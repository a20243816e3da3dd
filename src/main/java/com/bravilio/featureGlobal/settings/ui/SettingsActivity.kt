/*
 * Hosts the settings screens and acts as the callback target for their fragments, switching
 * between a main list and detail screens while tracking the visible one in currentScreen. That
 * field steers back navigation, whether the options menu appears and app bar handling after each
 * fragment transaction. Edits, logout and account deletion go through UserViewModel LiveData
 * results; on success the activity updates the stored user and session state in preferenceManager.
 * It also requests an on-demand comparator module at creation and keeps the trust badge
 * improvement-program status in sync with the user's profiling opt-in.
 */
package com.bravilio.featureGlobal.settings.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import com.batch.android.Batch
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.orange.essentials.otb.OtbActivity
import com.orange.essentials.otb.manager.BadgeListener
import com.orange.essentials.otb.manager.TrustBadgeManager
import com.orange.essentials.otb.model.TrustBadgeElement
import com.orange.essentials.otb.model.type.GroupType
import com.orange.essentials.otb.model.type.UserPermissionStatus
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.models.user.Optins
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.models.user.UserProfile
import com.bravilio.featureGlobal.common.models.user.account.Account
import com.bravilio.featureGlobal.common.models.user.account.Merchant
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.common.ui.customview.AppBarView
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.core.manager.OTBManager
import com.bravilio.featureGlobal.settings.callback.SettingsCallback
import com.bravilio.featureGlobal.starter.ui.SplashScreenActivity
import com.bravilio.featureGlobal.utils.BatchUtils
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.featureGlobal.utils.SettingsScreens
import com.bravilio.featureGlobal.R
import com.bravilio.utils.TransitionType

import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsActivity : BasicActivity(), SettingsCallback, BadgeListener {
    /**
     * Cached copy of the stored user taken in onCreate; edit handlers update it and then hand it
     * to updateUser.
     */
    private var user: User? = null
    /**
     * Null means the main settings list is showing; any other value means a detail screen, which
     * makes back return to the list and makes onCreateOptionsMenu inflate the menu.
     */
    var currentScreen: SettingsScreens? = null
    private val userViewModel: UserViewModel by viewModel()

    /**
     * Set in installComparatorModule during onCreate; openGuide reads it, so it must not run
     * before onCreate.
     */
    lateinit var splitInstallManager: SplitInstallManager

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_settings)
        super.onCreate(savedInstanceState)

        installComparatorModule()

        findViewById<AppBarView>(R.id.appbar).setIconImage(com.bravilio.R.drawable.ic_arrow_next)

        findViewById<AppBarView>(R.id.appbar).setOnIconClickListener {
            onBackPressed()
        }

        user = preferenceManager.user

        Log.d("WAD","on create settings activity")

        Navigator.openPersonalInfos(supportFragmentManager)
        currentScreen = SettingsScreens.PERSONAL_INFOS
    }

    /**
     * SplitCompat.install makes code and resources of installed on-demand modules usable from this
     * activity, which the guide launch in openGuide relies on.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        SplitCompat.install(this)
    }

    override fun onResume() {
        super.onResume()
        Log.d("WAD","on resume settings activity")

        // openGuide sets this flag just before opening the guide, so coming back to this activity
        // clears it.
        if (preferenceManager.getGuideFromInstalled()){
            preferenceManager.setGuideFromInstalled(false)
        }

    }

    /**
     * Requested on every onCreate; the outcome is only logged, so openGuide must check separately
     * whether the module is present.
     */
    private fun installComparatorModule() {
        splitInstallManager = SplitInstallManagerFactory.create(this)
        val request: SplitInstallRequest = SplitInstallRequest
                .newBuilder()
                .addModule("featureComparator")
                .build()

        splitInstallManager.startInstall(request)
                .addOnSuccessListener {
                    Log.d("WAD",it.toString())
                }
                .addOnFailureListener {
                    Log.e("WAD",it.toString())
                }
    }
    override fun onPersonalInfosShown() {
        showFragment(SettingsScreens.PERSONAL_INFOS, TransitionType.FORWARD)
    }

    override fun onPreferencesShown() {
        showFragment(SettingsScreens.COM_PREFERENCES, TransitionType.FORWARD)
    }

    /**
     * Applies the game preferences fragment directly and leaves currentScreen unchanged, unlike
     * the screens opened through showFragment.
     */
    override fun onGamePreferencesShown() {
        applyFragmentTransaction(showGamePreferencesFragment(), TransitionType.FORWARD)
    }

    override fun onTrustbadge() {
        showFragment(SettingsScreens.TRUSTBADGE, TransitionType.NONE)
    }

    override fun onRate() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bravilio")))
    }

    /**
     * Does nothing when no contact email is configured; ACTION_SENDTO with a bare mailto: URI is
     * limited to email apps, and when none exists startActivity throws, which shows the error
     * dialog.
     */
    override fun contactUs() {

        sessionManager.config?.emailConfig?.contactEmail?.let {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(it))
            try {
                startActivity(intent)
            } catch (error: Exception) {
                showErrorDialog(getString(com.bravilio.R.string.error_other))
            }
        }
    }

    /**
     * The guide class lives in the featureComparator module, so it is started by class name rather
     * than by a compile-time reference, and only when that module is already installed.
     */
    override fun openGuide() {

        if (splitInstallManager.installedModules.contains("featureComparator")){
            preferenceManager.setGuideFromInstalled(true)
            val intent = Intent()
            intent.setClassName("com.bravilio", "com.bravilio.featureComparator.ui.guide.OldHomeActivity")
            startActivity(intent)
        } else {
            Log.d("WAD","Comparator feature is not installed")
        }
    }
    /**
     * Returning false while the main list shows (currentScreen null) hides the menu;
     * invalidateOptionsMenu calls elsewhere make this check run again.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (currentScreen != null) {
            menuInflater.inflate(R.menu.settings_menu, menu)
            return true
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.export_data -> {

            }
            R.id.delete_account -> {
                showDeleteDialog()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * Does nothing when no user was cached; the delete is only confirmed through showDeleteDialog.
     */
    private fun deleteUser() {
        user?.let {
            userViewModel.deleteUser().observe(this, { result ->


                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        // A SUCCESS result with null data is ignored, as are loading and any other
                        // status.
                        if (result.data != null) {
                            facebookLoginManager.removeAccessToken()
                            preferenceManager.clearCookies()
                            userViewModel.clearToken()
                            preferenceManager.email = ""
                            val intent = Intent(this, SplashScreenActivity::class.java)
                            // NEW_TASK with CLEAR_TASK removes this activity and the rest of the
                            // task, so back cannot return to the deleted account's screens.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            Toast.makeText(applicationContext, R.string.settings_account_deleted_msg, Toast.LENGTH_LONG).show()
                        }
                    }
                    DataResult.Status.ERROR -> {
                        showErrorDialog(result.message)
                    }
                    else -> {
                    }
                }
            })
        }
    }

    /**
     * Only the positive button triggers deleteUser; the negative button just closes the dialog.
     */
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.settings_account_deleted_ask))?.setTitle("Supprimer mon compte")
        builder.setPositiveButton("Continuer") { dialog: DialogInterface?, which: Int -> deleteUser() }
        builder.setNegativeButton("Annuler") { dialogInterface: DialogInterface?, i: Int -> }
        val dialog = builder.create()
        dialog?.show()
    }

    override fun onLogout() {

        userViewModel.logout().observe(this, Observer { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    // On success the session is cleared in several places (social login, push user
                    // identifier, analytics user id, token, cookies, stored user) before the
                    // splash screen starts; finishAffinity closes this task's activities beneath
                    // it.
                    if (result.data != null) {
                        facebookLoginManager.logOut()
                        finishAffinity()
                        Batch.User.editor().setIdentifier(null).save()
                        userViewModel.clearToken()
                        Firebase.analytics.setUserId(null)
                        preferenceManager.clearCookies()
                        preferenceManager.bannerOneTrustWasSeen = false
                        preferenceManager.user = null
                        startActivity(Intent(this, SplashScreenActivity::class.java))
                    }
                }
                DataResult.Status.ERROR -> {
                    showErrorDialog(result.message)
                }
                else -> {}
            }
        })
    }

    /**
     * The user is stored locally before the request, so the local copy holds the new value even if
     * the server update fails.
     */
    override fun onLogoutCcu(user: User, callbackSuccess: () -> Unit) {
        preferenceManager.user = user
        showProgressDialog()
        userViewModel.updateUser(user).observe(this, Observer { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    if (result.data != null) {
                        preferenceManager.user = result.data
                        // callbackSuccess runs only after ccuManager.logout, and only for a
                        // SUCCESS result with non-null data.
                        ccuManager.logout()
                        callbackSuccess()
                        hideProgressDialog()
                        Toast.makeText(this, "Déconnexion de votre compte Boutique Exemple réussie", Toast.LENGTH_SHORT).show()
                    }
                }
                DataResult.Status.ERROR -> {
                    hideProgressDialog()
                    showErrorDialog(result.message)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Prefers the user currently stored in preferences and falls back to the cached field when
     * that is null, so the opt-ins are applied to the freshest copy.
     */
    override fun onPreferencesEdited(optins: Optins) {
        Log.d("WAD", "preferences :  $optins")
        user = preferenceManager.user ?: user
        user?.optins = optins
        updateUser(user)
    }

    /**
     * Writes the new profile and account to both the cached user and the stored user before
     * sending the cached one through updateUser.
     */
    override fun onPersonalInfosEdited(profile: UserProfile, account: Account, merchant: Merchant) {
        user?.profile = profile
        user?.account = account
        preferenceManager.user?.profile = profile
        account?.merchant = merchant
        preferenceManager.user?.account = account
        updateUser(user)
    }

    /**
     * transitionType only matters for the main-list branch; detail screens open through Navigator,
     * and TRUSTBADGE starts a separate activity without touching currentScreen.
     */
    private fun showFragment(screen: SettingsScreens?, transitionType: TransitionType,resumed:Boolean = false) {
        val fragment: BasicFragment?
        when (screen) {
            SettingsScreens.TRUSTBADGE -> startActivity(Intent(this, OtbActivity::class.java))
            SettingsScreens.PERSONAL_INFOS, SettingsScreens.COM_PREFERENCES -> {
                // As in onCreate: with a screen set, back returns to the main list.
                currentScreen = screen
                if (screen == SettingsScreens.PERSONAL_INFOS) Navigator.openPersonalInfos(supportFragmentManager)
                else Navigator.openComPreferences(supportFragmentManager)
                invalidateOptionsMenu()
            }
            else -> {
                // Reached for null and any screen without its own branch, such as CHOICE_SHOP, and
                // shows the main list.
                fragment = showMainSettingsFragment()
                applyFragmentTransaction(fragment, transitionType)
            }
        }
    }

    /**
     * The first two animations run on this replace and the last two when the transaction is
     * popped; FORWARD enters from the right and BACKWARD mirrors it.
     */
    private fun applyFragmentTransaction(fragment: BasicFragment, transitionType: TransitionType) {
        val ft = supportFragmentManager.beginTransaction()

        when (transitionType) {
            TransitionType.BACKWARD -> ft.setCustomAnimations(com.bravilio.R.anim.enter_from_left,
                    com.bravilio.R.anim.exit_to_right,
                    com.bravilio.R.anim.enter_from_right,
                    com.bravilio.R.anim.exit_to_left)
            TransitionType.FORWARD -> ft.setCustomAnimations(com.bravilio.R.anim.enter_from_right,
                    com.bravilio.R.anim.exit_to_left,
                    com.bravilio.R.anim.enter_from_left,
                    com.bravilio.R.anim.exit_to_right)
            else -> {}
        }

        ft.replace(R.id.container, fragment, fragment.tag)
        // Allowing state loss lets this run from LiveData callbacks that may arrive after the
        // state has been saved, where a plain commit would throw.
        ft.commitAllowingStateLoss()

        when (currentScreen) {
            SettingsScreens.PERSONAL_INFOS -> {
                setSupportActionBar(findViewById<AppBarView>(R.id.appbar) as Toolbar)
                findViewById<AppBarView>(R.id.appbar).clearTitle()
            }
            SettingsScreens.COM_PREFERENCES -> {
                findViewById<AppBarView>(R.id.appbar).clearTitle()
            }
            else -> {}
        }
    }


    private fun showMainSettingsFragment(): BasicFragment {
        // Reuses the fragment found under this tag when there is one; otherwise a new one is made,
        // and in both cases the callback is reset to this activity instance.
        var settingsFragment = supportFragmentManager.findFragmentByTag("SettingsMainFragment") as? SettingsMainFragment
        settingsFragment = settingsFragment ?: SettingsMainFragment()
        settingsFragment.callback = this
        return settingsFragment
    }

    private fun showGamePreferencesFragment(): BasicFragment {
        var settingsFragment = supportFragmentManager.findFragmentByTag("GamePreferencesFragment") as? GamePreferencesFragment
        settingsFragment = settingsFragment ?: GamePreferencesFragment()
        return settingsFragment
    }

    /**
     * The user is written to preferences before the request, so edits stay stored locally even
     * when the server rejects them.
     */
    private fun updateUser(user: User?) {

        showProgressDialog()
        preferenceManager.user = user
        user?.let {
            userViewModel.updateUser(it).observe(this, Observer { result ->
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        if (result.data != null) {
                            hideProgressDialog()
                            val savedUser = result.data!!
                            // The opt-ins are taken from the server's returned user, not from the
                            // edited copy.
                            BatchUtils.saveOptins(user = savedUser)
                            // For example, after editing preferences with currentScreen
                            // COM_PREFERENCES, this shows the main list; onBackPressed then finds
                            // a non-null screen, sets it to null, shows the list again, sets the
                            // title and refreshes the menu.
                            showFragment(null, TransitionType.BACKWARD)
                            Toast.makeText(this, "Modifications enregistrées", Toast.LENGTH_SHORT).show()
                            onBackPressed()
                        }
                    }
                    DataResult.Status.ERROR -> {
                        hideProgressDialog()
                        showErrorDialog(result.message)
                    }
                    else -> {
                    }
                }
            })
        }
    }
    override fun onBackPressed() {
        Log.d("WAD","onbackpressed $currentScreen")
        // With no detail screen, or on CHOICE_SHOP, back is handled by the system; leaving
        // CHOICE_SHOP first resets the screen to PERSONAL_INFOS and shows the app bar again.
        if (currentScreen == null || currentScreen == SettingsScreens.CHOICE_SHOP) {

            if (currentScreen == SettingsScreens.CHOICE_SHOP){
                currentScreen = SettingsScreens.PERSONAL_INFOS
                findViewById<AppBarView>(R.id.appbar).visibility = View.VISIBLE
            }
            super.onBackPressed()
        } else {
            // Any other detail screen returns to the main list instead of leaving, and
            // invalidateOptionsMenu hides the menu because currentScreen is now null.
            currentScreen = null
            showFragment(null, TransitionType.BACKWARD)
            findViewById<AppBarView>(R.id.appbar).setTitle(getString(R.string.settings))
            invalidateOptionsMenu()
        }
    }

    override fun onStart() {
        super.onStart()

        // The trust badge manager is set up again on every start, and its improvement-program
        // elements are then matched to the stored opt-in.
        val otbManager = OTBManager(applicationContext)
        val elements = otbManager.getTrustBadgeElements()
        val terms = otbManager.getTerms()

        TrustBadgeManager.initialize(applicationContext, elements, terms)

        // A missing user, missing opt-ins or a null flag all count as no profiling, which marks
        // the element NOT_GRANTED.
        val allowProfiling: Boolean = if (preferenceManager.user?.optins?.allowProfiling != null) {
            preferenceManager.user?.optins?.allowProfiling!!
        } else
            false

        TrustBadgeManager.getTrustBadgeElements().forEach {
            if (it.groupType == GroupType.IMPROVEMENT_PROGRAM)
                it.userPermissionStatus = if (allowProfiling) UserPermissionStatus.GRANTED else UserPermissionStatus.NOT_GRANTED
        }

        // onStart runs on every return to the foreground, so the check keeps this activity from
        // being registered twice; onDestroy removes it.
        if (!TrustBadgeManager.getBadgeListeners().contains(this))
            TrustBadgeManager.addBadgeListener(this)
    }

    override fun onDestroy() {
        TrustBadgeManager.getBadgeListeners().remove(this)
        super.onDestroy()
    }

    /**
     * Reacts only to improvement-program badges: it copies the new choice into the stored user's
     * opt-ins and sends an update, storing the server's user on success; errors are ignored here.
     */
    override fun onBadgeChange(trustBadgeElement: TrustBadgeElement?, allowProfiling: Boolean, activity: AppCompatActivity?) {
        trustBadgeElement?.let {

            if (GroupType.IMPROVEMENT_PROGRAM == it.groupType) {
                val user = preferenceManager.user
                user?.optins?.allowProfiling = allowProfiling

                user?.let {
                    userViewModel.updateUser(it).observe(this, Observer { result ->
                        when (result.status) {
                            DataResult.Status.SUCCESS -> {
                                result.data?.let { updateUser ->
                                    preferenceManager.user = updateUser
                                }
                            }
                            else -> {}
                        }
                    })
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for request code 456 are forwarded to every attached communication-preferences
        // or personal-info fragment; other codes only reach the superclass.
        if (requestCode == 456) {
            supportFragmentManager.fragments.forEach {
                if (it is ComPreferencesFragment || it is PersonalInfosFragment) {
                    it.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111) {
            // Returning with request code 111 (the system app settings) shows the communication
            // preferences again.
            showFragment(SettingsScreens.COM_PREFERENCES, TransitionType.NONE, true)
        }
    }
}
