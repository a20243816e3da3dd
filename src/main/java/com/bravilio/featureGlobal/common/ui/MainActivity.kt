package com.bravilio.featureGlobal.common.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.compose.ui.graphics.toArgb
import androidx.core.app.TaskStackBuilder
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.coroutineScope
import androidx.viewpager2.widget.ViewPager2

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter
import com.batch.android.Batch
import com.batch.android.BatchDeeplinkInterceptor
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.adapter.NavigationPagerAdapter
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.databinding.ActivityMainBinding
import com.bravilio.featureGlobal.scan.ui.ScanActivity
import com.bravilio.featureGlobal.starter.ui.SplashScreenActivity
import com.bravilio.featureGlobal.utils.BatchUtils
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.ui.style.Color
import com.bravilio.utils.ScanContext
import com.bravilio.utils.generateRandomString

import kotlinx.coroutines.launch

class MainActivity : BlocsActivity() {

    private var openScanScreen = false
    private var askingPushPermission = false
    var fusionIsOk = false
    var fusionIsOpen = false
    var choiceShopOpen = false

    private var intermediateActivityOpen = false

    private lateinit var binding: ActivityMainBinding
    private lateinit var navigationAdapter: AHBottomNavigationAdapter

    private var navLastPosition: Int = 0

    //viewpager
    private lateinit var adapter: NavigationPagerAdapter

    lateinit var drawerLayout: DrawerLayout
    var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setColorStatusBarColor(R.color.transparent, true)
        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        drawerLayout = findViewById(R.id.container)

        batchSetDeeplinkInterceptor()

        preferenceManager.timelineFromStartApp = true

        user = preferenceManager.user
        // Without a cached user the app restarts at the splash screen, and this activity ends.
        if (user == null) {
            startActivity(Intent(this, SplashScreenActivity::class.java))
            finish()
        } else {
            // The real account id goes to analytics only with the profiling opt-in. Otherwise a
            // random anonymous id is generated on each creation.
            if (user?.optins?.allowProfiling == true) {
                Firebase.analytics.setUserId(user?.account?.userId)
            } else {
                Firebase.analytics.setUserId("anonymous_${generateRandomString()}")
            }
            preferenceManager.bubbleTimelineVisible = true
            checkOpening()
        }
    }

    /**
     * Order matters. Invited users skip every onboarding step. A blank ccuId forces the fusion
     * screen before the tutorial and the consent banner.
     */
    fun checkOpening() {
        if (user?.isInvited == true) {
            openMain()
        } else if (user?.account?.ccuId.isNullOrBlank() && user != null) {
            openFusionScreen(user!!)
        } else if (!preferenceManager.tutoWasSeen) {
            openTutoPager()
        } else if (!preferenceManager.bannerOneTrustWasSeen && !preferenceManager.bannerOneTrustShowing) {
            // Set even when no banner is shown. The onResume that follows onCreate then clears it
            // and opens the main screen.
            intermediateActivityOpen = true
            if (otPublishersHeadlessSDK.shouldShowBanner()) {
                otPublishersHeadlessSDK.showBannerUI(this)
            }
        } else {
            openMain()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("WAD", "on resume main $intermediateActivityOpen")
        // Each flag is consumed once. A fusion, tutorial or consent screen that just closed leads
        // to openMain on the next resume. Push permission is asked only when none of these is
        // pending, and at most once per activity instance.
        if (fusionIsOk) {
            fusionIsOk = false
            openMain()
        } else if (intermediateActivityOpen) {
            intermediateActivityOpen = false
            openMain()
        } else if (!askingPushPermission) {
            askingPushPermission = true
            askPushPermission()
        }

        // The scan tab has no page of its own. Returning from ScanActivity moves the bar selection
        // back to the tab whose page is still showing.
        if (openScanScreen) {
            openScanScreen = false
            val bottomNavigation = findViewById<AHBottomNavigation>(R.id.bottom_navigation)
            bottomNavigation.currentItem = navLastPosition
        }
    }

    fun getNotifications() {
        if (!batchPushManager.isInboxFetcherInitialized()) {
            // Requires a cached user; a null user throws here.
            batchPushManager.initFetcher(preferenceManager.user!!)
        }
        batchPushManager.countUnread(
            { success ->
                Log.d("WAD", "batch push success : " + success)
                userViewModel.notificationsCounter = success
            },
            { fail ->
                Log.d("WAD", "batch push fail : " + fail)
            }
        )
    }

    fun getCartCount() {
        this.lifecycle.coroutineScope.launch {
            cartViewModel.getCartItemsStats()
        }
    }

    fun openTutoPager() {
        intermediateActivityOpen = true
        Navigator.openTutoPager(this, this)
    }

    fun openMain() {
        Log.d("WAD", "open main")
        initNavigation()

        // A URI in the intent data takes precedence over the APPLINK extra.
        if (intent.data != null) {
            openDeeplink(intent.data.toString(), true)
        } else if (intent.extras != null && !intent.extras!!.isEmpty && intent.hasExtra("APPLINK")) {
            openDeeplink(intent.getStringExtra("APPLINK") ?: "https://dl.sample-app.example/home", true)
            // Removed so that a later call to openMain does not open the same link again.
            intent.removeExtra("APPLINK")
        }

        updateBatchOptins()

        //update user location optins
        if (preferenceManager.user?.optins?.allowLocation == null) {
            val cachedUser = preferenceManager.user
            cachedUser?.optins?.allowLocation = permissionsManager.wasLocatonGranted()
            cachedUser?.let {
                userViewModel.updateUser(it).observe(this, { result ->
                    when (result.status) {
                        DataResult.Status.SUCCESS -> {
                            val data = result.data
                            if (data != null) {
                                preferenceManager.user = data
                            }
                        }
                        else -> return@observe
                    }
                })
            }
        }
    }

    fun openFusionScreen(user: User) {
        fusionIsOpen = true
        intermediateActivityOpen = true
        Navigator.openFusionScreen(user, supportFragmentManager, R.id.container)
    }


    private fun initNavigation() {
        Log.d("WAD", "init navigation")

        //Viewpager adapter
        adapter = NavigationPagerAdapter(supportFragmentManager, lifecycle)
        findViewById<ViewPager2>(R.id.view_pager)?.let { viewPager ->
            viewPager.isUserInputEnabled = false
            viewPager.adapter = adapter
            viewPager.offscreenPageLimit = 5
        }

        //BottomNavigation adapter
        val bottomNavigation = findViewById<AHBottomNavigation>(R.id.bottom_navigation)
        navigationAdapter = AHBottomNavigationAdapter(this, R.menu.bottom_nav_menu)
        navigationAdapter.setupWithBottomNavigation(bottomNavigation)
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
        bottomNavigation.setAccentColor(Color.primary.toArgb())
        bottomNavigation.setInactiveColor(Color.grayOne.toArgb())
        bottomNavigation.setBehaviorTranslationEnabled(false)
        bottomNavigation.setTranslucentNavigationEnabled(true)

        bottomNavigation.setOnTabSelectedListener { position, wasSelected ->
            Log.d("WAD", "position $position / wasSelected $wasSelected")
            var isCurrentPosition = true
            // Analytics fire only for a fresh selection by a non-invited user. Reselecting the
            // same tab sends nothing.
            if (!wasSelected && user?.isInvited != true) {
                if (position == 0) EventUtils.eventHomeNavbarClick()
                else if (position == 1) EventUtils.eventMyShoppingNavbarClick()
                else if (position == 2) EventUtils.eventScanNavbarClick()
                else if (position == 3) EventUtils.eventCellarNavbarClick()
                else if (position == 4) EventUtils.eventProfileNavbarClick()
            }
            if (user?.isInvited == true) {
                // Invited users can only open the first two tabs
                if (position != 0 && position != 1) {
                    // A blocked tab falls back to the last tab invited users may see, or to home
                    // if the last tab was also blocked.
                    if (navLastPosition != 0 && navLastPosition != 1) {
                        setTabBar(0)
                    } else {
                        setTabBar(navLastPosition)
                    }
                    showInvitedDialog()
                    isCurrentPosition = false
                } else {
                    setTabBar(position)
                }
            } else {
                setTabBar(position)
            }

            // Returning false leaves the tapped tab unselected.
            return@setOnTabSelectedListener isCurrentPosition
        }
    }

    fun setTabBar(position: Int, isClick: Boolean = false) {
        Log.d("WAD", "set tabbar $position")
        when (position) {
            0 -> {
                navLastPosition = 0
                findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(0, false)
            }
            1 -> {
                navLastPosition = 1
                findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
            }
            // navLastPosition is left as it was, so onResume can put the bar back on the last real
            // tab once the scan screen closes.
            2 -> {
                openScanScreen = true
                startActivity(ScanActivity.newIntent(this, ScanContext.MAIN, null))
            }
            3 -> {
                navLastPosition = 3
                // Bottom-nav positions 3 and 4 map to pager pages 2 and 3, because position 2
                // (scan) opens an activity and has no pager page.
                findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(2, false)
            }
            4 -> {
                navLastPosition = 4
                findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(3, false)
            }
        }
    }

    private fun updateBatchOptins() {
        BatchUtils.saveOptinsWithIdentifier(preferenceManager.user)

        if (batchPushManager.initFetcher(preferenceManager.user!!) != null) {
            batchPushManager.countUnread(
                { success ->
                    Log.d("WAD", "batch unread success : " + success)
                    // The count goes on the "Mon compte" tab (position 4) of the bottom bar; a
                    // count of zero removes the badge instead of showing 0.
                    findViewById<AHBottomNavigation>(R.id.bottom_navigation).setNotification(success, 4)
                },
                { fail ->
                    Log.d("WAD", "batch unread fail : " + fail)
                })
        }
    }

    override fun onBackPressed() {
        Log.d("WAD", "onbackpressed main activity $fusionIsOpen / $fusionIsOk")
        // A null config counts as mandatory, so back is swallowed whenever the fusion screen is
        // open and sync is not explicitly optional.
        if (fusionIsOpen && preferenceManager.config?.isSyncMandatory != false) {
            // The fusion screen can't be dismissed while the sync is mandatory
        } else {
            fusionIsOpen = false
            // Calls onResume directly so a completed fusion opens the main screen without waiting
            // for a real resume.
            if (fusionIsOk) onResume()

            if (!choiceShopOpen)
                super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("WAD", "on new intent")
        if (intent.data != null) {
            openDeeplink(intent.data.toString(), true)
        } else if (intent.extras != null && !intent.extras!!.isEmpty && intent.hasExtra("APPLINK")) {
            openDeeplink(intent.getStringExtra("APPLINK") ?: "https://dl.sample-app.example/home", true)
        }
    }

    private fun batchSetDeeplinkInterceptor() {
        Batch.Actions.setDeeplinkInterceptor(object : BatchDeeplinkInterceptor {
            override fun getTaskStackBuilder(context: Context, deeplink: String): TaskStackBuilder? {
                Log.d("WAD", "Batch getTaskStackBuilder $deeplink")
                return null
            }

            override fun getIntent(context: Context, deeplink: String): Intent? {
                Log.d("WAD", "Batch getIntent $deeplink")
                // Batch deeplinks are delivered back to this activity as ACTION_VIEW with the link
                // as data. onNewIntent or openMain then route them through openDeeplink.
                return Intent(context, MainActivity::class.java).apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(deeplink)
                }
            }
        })
    }
}
