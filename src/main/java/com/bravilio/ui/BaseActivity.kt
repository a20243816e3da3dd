/*
 * Acts as an entry screen that resolves an incoming deep link, installs dynamic feature modules
 * and then forwards to an activity inside them. onCreate stores the intent's link and starts a
 * Branch session, and its callback may replace that link with the $android_url from the link
 * metadata before calling installModules. installModules requests featureComparator, adds
 * featureGlobal outside instant apps, and registers the state listener. On INSTALLED, launchApp
 * opens the guide home for instant apps or the splash screen otherwise, first sending one fixed
 * link host back through Branch. finishOk then makes onResume close this activity when the user
 * comes back to it.
 */
package com.bravilio.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.multidex.MultiDex
import com.google.android.gms.common.wrappers.InstantApps
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.bravilio.R
import io.branch.referral.Branch

class BaseActivity : AbstractActivity() {
    /**
     * Copied from the launching intent; data is the link that navigation later passes on, and the
     * Branch callback can overwrite it or clear it.
     */
    var extras: Bundle? = null
    var data: Uri? = null
    /**
     * Keeps the latest Branch callback so that onNewIntent can restart the session with it.
     */
    var branchListener: Branch.BranchUniversalReferralInitListener? = null


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        data = intent.data
        extras = intent.extras

        findViewById<TextView>(R.id.textBuild).text = "945"

        listenerBranch()
    }

    fun listenerBranch() {
        // The Branch SDK reads this extra from the activity intent; it is false here and true in
        // the overload that takes a link.
        intent?.putExtra("branch_force_new_session", false)
        // Whether Branch succeeds or fails, the callback ends by calling installModules, so module
        // installation waits for the session result.
        val callback = Branch.BranchUniversalReferralInitListener { universalObject, linkProperties, error ->
            if (error != null) {
                // On failure the deep link is dropped, so navigation later goes ahead with no
                // link.
                Log.e("BranchSDK_Tester", "branch init failed. Caused by -" + error.message)
                data = null
            } else {
                Log.i("BranchSDK_Tester", "branch init complete! " + universalObject)
                // Only a metadata entry named $android_url replaces data; otherwise the intent's
                // own link is kept.
                if (universalObject != null && universalObject.contentMetadata.convertToJson()
                        .has("\$android_url")
                ) {
                    data = Uri.parse(
                        universalObject.contentMetadata.convertToJson().getString("\$android_url")
                    )
                }
            }

            // Install Module
            installModules()

        }
        this.branchListener = callback

        // The session is started with the intent's link, and the callback above receives the
        // result.
        Branch.sessionBuilder(this).withCallback(branchListener).withData(intent?.data).init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent is replaced first so that reInit works on the new link.
        this.intent = intent
        branchListener?.let {
            Branch.sessionBuilder(this).withCallback(it).reInit()
        }
    }

    // ########## LAUNCH APP TYPE ##########


    private fun launchApp() {
        splitInstallManager.unregisterListener(listener)

        // Status line showing whether this is an instant app, whether featureComparator is
        // installed, and the current link.
        findViewById<TextView>(R.id.textInfo2).text =
            "Launch app : " + InstantApps.isInstantApp(this) + "  | " +
                    splitInstallManager.installedModules.contains("featureComparator") + " | " + data

        // For example, an instant app with featureComparator goes to the guide home, and an
        // installed app with featureGlobal goes on to Branch or the splash screen; if neither
        // holds, only a status line is shown and nothing is launched.
        if (InstantApps.isInstantApp(this) &&
            splitInstallManager.installedModules.contains("featureComparator")
        ) {
            navigationAppInstant(data)
        } else if (splitInstallManager.installedModules.contains("featureGlobal")) {
            navigationAppInstalled(data)
        } else {
            findViewById<TextView>(R.id.textInfo2).text =
                "GFNI : " + InstantApps.isInstantApp(this) + "  | " +
                        splitInstallManager.installedModules.contains("featureComparator")
        }
    }


    // ########## APP NAVIGATION ##########

    private fun navigationAppInstant(link: Uri? = null) {
        openHomeGuide(link)
    }
    private fun navigationAppInstalled(link: Uri? = null) {
        // Only this one host is sent back through Branch to be resolved; any other link goes
        // straight to the splash screen, and so does a null link, whose host is null.
        if (link?.host == "r.macave.leclerc") {
            listenerBranch(link.toString())
        } else {
            openSplashScreen(link)
        }
    }

    /**
     * Forces a new Branch session on the given link, then always opens the splash screen with the
     * resolved $android_url if one is found, or the original link otherwise, including when Branch
     * fails.
     */
    fun listenerBranch(link: String) {
        var appLink = link
        intent?.putExtra("branch_force_new_session", true)

        val callback = Branch.BranchUniversalReferralInitListener { universalObject, linkProperties, error ->
            if (error != null) {
                Log.e("BranchSDK_Tester", "branch init failed. Caused by -" + error.message)
            } else {
                Log.i("BranchSDK_Tester", "branch init complete! " + universalObject)
                if (universalObject != null && universalObject.contentMetadata.convertToJson()
                        .has("\$android_url")
                ) {
                    val dataLink =
                        universalObject.contentMetadata.convertToJson().getString("\$android_url")
                    appLink = dataLink
                }
            }
            openSplashScreen(Uri.parse(appLink))
        }
        // Replaces the stored listener, so a later onNewIntent restarts the session with this
        // link's callback.
        branchListener = callback
        Branch.sessionBuilder(this).withCallback(branchListener).withData(Uri.parse(link)).init()
    }

    // ########## INSTANT APP OPENING ##########

    private fun openHomeGuide(link: Uri? = null) {
        findViewById<TextView>(R.id.textInfo2).text =
            "OHG : " + link

        // The target is named by string because it sits in a feature module that is installed at
        // runtime.
        val intentForward = Intent()
        intentForward.setClassName(
            "com.bravilio",
            "com.bravilio.featureComparator.ui.guide.HomeActivity"
        )
        // The link is passed as the APPLINK string extra; with no link, the extra is left out.
        if (link != null) intentForward.putExtra("APPLINK", link.toString())
        startActivity(intentForward)
    }

    private fun openInstantScan(link: Uri? = null) {
        val intentForward = Intent()
        intentForward.setClassName(
            "com.bravilio",
            "com.bravilio.featureComparator.ui.scan.InstantScanActivity"
        )
        if (link != null) intentForward.putExtra("APPLINK", link.toString())
        startActivity(intentForward)
    }

    private fun openProductInfo(link: Uri?) {
        val intent = Intent()
        intent.setClassName(
            "com.bravilio",
            "com.bravilio.featureComparator.ui.scan.InstantScanActivity"
        )
        if (link != null) intent.putExtra("APPLINK", link.toString())
        startActivity(intent)
    }

    private fun openComparator() {
        val intentForward = Intent()
        intentForward.setClassName("com.bravilio", "com.bravilio.featureComparator.ComparatorActivity")
        startActivity(intentForward)
    }

    // ########## ALL APP TYPE CASE ##########

    private fun openSplashScreen(link: Uri? = null) {
        val intentForward = Intent()
        intentForward.setClassName(
            "com.bravilio",
            "com.bravilio.featureGlobal.starter.ui.SplashScreenActivity"
        )
        if (link != null) intentForward.putExtra("APPLINK", link.toString())
        startActivity(intentForward)
    }

    lateinit var splitInstallManager: SplitInstallManager
    lateinit var listener: SplitInstallStateUpdatedListener
    /**
     * Receives the session id returned by startInstall; the listener acts only on updates whose
     * session id matches it.
     */
    var mySessionId = 0
    /**
     * Set when the modules finish installing; onResume then finishes this activity.
     */
    var finishOk = false

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    private fun installModules() {
        findViewById<TextView>(R.id.textInfo2).text = "IM in progress"

        // The manager is created here, so launchApp and the listener depend on installModules
        // having run first.
        splitInstallManager = SplitInstallManagerFactory.create(this)

        val listRequest = SplitInstallRequest.newBuilder().addModule("featureComparator")

        // featureGlobal is requested only outside instant apps, which matches the checks in
        // launchApp.
        if (!InstantApps.isInstantApp(this)) {
            listRequest.addModule("featureGlobal")
        }
        val request = listRequest.build()
        // The listener is registered before the install starts, so no state update is missed.
        stateListener()

        splitInstallManager.startInstall(request)
            .addOnSuccessListener { mySessionId = it.also { Log.d("WAD", "Split manager start successfully") } }
            .addOnFailureListener {
                // On failure the listener is removed and the message is shown, and no screen is
                // launched.
                splitInstallManager.unregisterListener(listener)
                findViewById<TextView>(R.id.textInfo2).text = "IM failure : " + it.message
            }

    }


    fun stateListener() {
        listener = SplitInstallStateUpdatedListener { state ->
            Log.d(
                "WAD",
                "Split manager listener " + state.sessionId() + " / " + mySessionId + " / " + state.status()
            )

            // Updates from other sessions are ignored, and so are updates that arrive before
            // mySessionId is set, unless their id equals 0.
            if (state.sessionId() == mySessionId) {
                when (state.status()) {
                    SplitInstallSessionStatus.DOWNLOADING -> {
                        // Byte counts are cut to Int for display, for example "Install
                        // 1500000/3000000".
                        val totalBytes = state.totalBytesToDownload().toInt()
                        val progress = state.bytesDownloaded().toInt()
                        findViewById<TextView>(R.id.textInfo2).text =
                            "Install $progress/$totalBytes"
                    }
                    SplitInstallSessionStatus.INSTALLED -> {

                        Log.d("WAD", "Split manager module install successfully")
                        // Marks completion, so the next onResume finishes this activity.
                        finishOk = true
                        findViewById<TextView>(R.id.textInfo2).text = "IM success"
                        splitInstallManager.unregisterListener(listener)
                        // launchApp forwards an instant app to the guide home and an installed
                        // app to the splash screen.
                        launchApp()
                    }
                    else -> {
                        // Any other status, such as pending or failed, is shown as its integer
                        // status code.
                        findViewById<TextView>(R.id.textInfo2).text = "IM " + state.status()
                    }
                }
            }
        }
        splitInstallManager.registerListener(listener)

    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first; once modules are installed and a screen has been launched,
        // coming back here closes this activity instead of showing it again.
        if (finishOk) {
            finishOk = false
            finish()
        }
    }
}
