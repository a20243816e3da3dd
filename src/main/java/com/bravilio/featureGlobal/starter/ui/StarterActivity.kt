/*
 * Hosts the pre-login screens in R.id.container and keeps its own fragmentsList in step with the
 * fragments it adds, so the last list entry is taken as the current screen. Every open method
 * pushes the fragment it shows onto that list, and onBackPressed pops it again unless
 * choiceShopOpen is set. After recreation, onCreate rebuilds the list from the fragment manager
 * instead of opening a screen. getUser observes the current user and copies a successful result
 * into the preference and session managers before running a callback or opening the main screen.
 */
package com.bravilio.featureGlobal.starter.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserViewModel
import com.bravilio.featureGlobal.utils.Navigator
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StarterActivity : BasicActivity() {

    /**
     * Resolved through Koin on first access; NONE skips lazy synchronisation, so access is
     * expected from a single thread.
     */
    val userViewModel: UserViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    /**
     * Activity-scoped, so fragments asking for the activity's view model share this instance and
     * its signup fields.
     */
    val formUserViewModel: FormUserViewModel by viewModels()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var email: String
    /**
     * While true, a back press leaves fragmentsList, the signup fields and the ciam value
     * untouched.
     */
    var choiceShopOpen: Boolean = false

    /**
     * Set by openCommunicationsScreen; while true, onBackPressed skips the default back handling
     * but still runs its own steps.
     */
    var communicationsOpen: Boolean = false

    private var user: User? = null

    /**
     * True only after openStarterScreen; each other open method sets it to false.
     */
    var starterView = true

    /**
     * Order matters: removeLastFragment and currentFragment both work on the tail.
     */
    var fragmentsList: MutableList<Fragment> = mutableListOf()

    fun currentUser(): User? {
        return user
    }

    fun setUser(newUser: User?) {
        user = newUser
    }

    override fun onBackPressed() {
        Log.d("WAD", "starter activity onBackPressed ${choiceShopOpen} / $communicationsOpen")
        if (!communicationsOpen) {
            super.onBackPressed()
        }

        // The fragment checked here is the one being left, because the list is popped only after
        // this step.
        when (currentFragment()) {
            is StarterFragment -> {
                finish()
            }


            else -> {
                // Only a non-blank cached invited token on the pre-signup screen restores the
                // token and jumps to the main screen.
                if (!userViewModel.getCacheInvitedToken().isNullOrBlank()
                    && currentFragment() is PreSignupFragment
                ){
                    userViewModel.setInvitedToken(userViewModel.getCacheInvitedToken())
                    openMainScreen()
                }
            }
        }

        // Pops the tracked screen and clears the signup field list and ciam value so the previous
        // screen does not see stale signup state.
        if (!choiceShopOpen) {
            formUserViewModel.setFieldsCcuSignup(listOf())
            userViewModel._ciam.value = null
            removeLastFragment()
        }
    }

    /**
     * Runs for each view the activity inflates, so the status bar colour is reapplied on every
     * inflation.
     */
    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        setColorStatusBarColor(R.color.transparent, false)
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_starter)
        // Paired with destroyCaptcha in onDestroy.
        initCaptcha()
        preferenceManager.privateCellar = false

        Log.d("WAD", "intent starter : ${intent.getStringExtra("APPLINK")}")
        // Example: an APPLINK whose URI path is "/presignup" opens pre-signup; any other path, or
        // no extra, opens the starter screen.
        val path = if(intent.hasExtra("APPLINK")){
            val applinkData = intent.getStringExtra("APPLINK")
            val uri = Uri.parse(applinkData)
            Log.d("WAD", "applink : ${applinkData}")
            Log.d("WAD", "applink uri path : ${uri.path}")
            uri.path
        } else {
            null
        }

        // The fragment manager has already restored its fragments, so only the list is rebuilt;
        // opening a screen here would add a duplicate.
        if (savedInstanceState != null) {
            fragmentsList.addAll(supportFragmentManager.fragments.filter { it.id == R.id.container })
        } else if(path == "/presignup"){
            // Removed so later reads of this intent no longer see the link.
            intent.removeExtra("APPLINK")
            openPreSignupScreen()
        } else {
            openStarterScreen()
        }
    }

    /** Observes the current user.
     * @param actionSuccess
     * on success : if actionSuccess exists then call it else openMainScreen
     * @param actionError
     * on error : if actionError exists then call it else do nothing
     */
    fun getUser(
        actionSuccess: ((user: User) -> Unit)? = null,
        actionError: (() -> Unit)? = null
    ) {
        // The observer is tied to this activity's lifecycle and runs for every emitted result.
        userViewModel.getCurrentUser().observe(this) {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    // A success with null data does nothing, so the progress dialog stays visible.
                    it.data?.let { user ->
                        setUser(user)
                        Log.d("WAD", "get user ${user.account?.accountType}")
                        preferenceManager.user = currentUser()
                        sessionManager.user = user
                        // A null isInvited also counts as not invited and clears both the live and
                        // cached invited tokens.
                        if (currentUser()?.isInvited != true) {
                            userViewModel.clearInvitedToken()
                            userViewModel.clearCacheInvitedToken()
                        }
                        hideProgressDialog()
                        if (actionSuccess != null)
                            actionSuccess(user)
                        else
                            openMainScreen()
                    }
                }
                DataResult.Status.ERROR -> {
                    hideProgressDialog()
                    if (actionError != null)
                        actionError()
                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        destroyCaptcha()
        super.onDestroy()
    }

    fun addFragment(fragment: Fragment) {
        fragmentsList.add(fragment)
    }

    /**
     * Expects at least one tracked fragment; removeLast throws NoSuchElementException on an empty
     * list.
     */
    fun removeLastFragment() {
        fragmentsList.removeLast()
    }

    fun currentFragment(): Fragment? {
        return fragmentsList.lastOrNull()
    }

    private fun openStarterScreen() {
        starterView = true
        val tag = StarterFragment().tag
        val oldFragment = supportFragmentManager.findFragmentByTag(tag) as? StarterFragment
        // Reuses a StarterFragment still held by the fragment manager, otherwise creates a new
        // one.
        val fragment = oldFragment ?: StarterFragment.newInstance()
        addFragment(fragment)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, fragment, fragment.tag)
        transaction.addToBackStack(null)
        // Commits even after the activity state is saved, at the cost that this change can be lost
        // if the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    fun openInvitedModeScreen() {
        starterView = false
        addFragment(
            Navigator.openInvitedModeScreen(
                supportFragmentManager,
                R.id.container
            )
        )
    }

    fun openPreSignupScreen(){
        starterView = false
        addFragment(
            Navigator.openPreSignupScreen(
                supportFragmentManager,
                R.id.container
            )
        )
    }

    fun openSignupScreen(email: String) {
        starterView = false
        addFragment(
            Navigator.openSignupScreen(
                email,
                supportFragmentManager,
                R.id.container
            )
        )
    }

    fun openCommunicationsScreen() {
        communicationsOpen = true
        starterView = false
        // The fragment returned by Navigator is recorded so that back handling can pop it.
        addFragment(
            Navigator.openCommunicationsScreen(
                supportFragmentManager,
                R.id.container
            )
        )
    }

    fun openLoginScreen(email: String? = null) {
        starterView = false
        addFragment(
            Navigator.openLoginScreen(
                email,
                supportFragmentManager,
                R.id.container
            )
        )
    }

    fun openDiscoverScreen() {
        starterView = false
        val tag = DiscoverFragment::class.java.simpleName
        val oldFragment = supportFragmentManager.findFragmentByTag(tag) as? DiscoverFragment
        // If a DiscoverFragment with this tag is already attached, nothing is added, so repeated
        // calls do not stack duplicates; starterView is still set to false.
        if (oldFragment != null) return
        val fragment = oldFragment ?: DiscoverFragment()
        addFragment(fragment)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, fragment, tag)
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    /** Opens the lost-password sheet (reset by e-mail) over the current screen. */
    fun openForgotPassword() {
        lostPasswordBottomSheet(formUserViewModel)
    }

    fun openWebView(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        // The address is passed under the extra key "URL".
        intent.putExtra("URL", url)
        startActivity(intent)
    }
}
