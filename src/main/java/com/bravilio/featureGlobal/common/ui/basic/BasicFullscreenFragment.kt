/*
 * Gives fullscreen fragments access to the managers held by the hosting BasicActivity and adds
 * shared helpers: a location lookup gated on the user's opt-in, clickable terms and charter links
 * that open WebViewActivity, and a vibrate-and-shake feedback. The manager properties read through
 * basicActivity on every access and return null while the fragment is detached. preferenceManager
 * is only built in onCreate, so the helpers that read it must run after that.
 */
package com.bravilio.featureGlobal.common.ui.basic

import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.content.Intent
import com.google.gson.Gson
import com.reach5.identity.sdk.core.ReachFive
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.featureGlobal.core.manager.BatchPushManager
import com.bravilio.featureGlobal.core.manager.PermissionsManager
import com.bravilio.featureGlobal.core.manager.PreferenceManager
import com.bravilio.manager.CcuManager
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.customfragment.FullscreenFragment
import com.bravilio.ui.customview.BraviLioTextView
import com.bravilio.utils.makeLinks

open class BasicFullscreenFragment : FullscreenFragment() {

    /**
     * Assigned in onCreate with a fresh Gson; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferenceManager: PreferenceManager

    /**
     * The nullable cast yields null when detached, but a host activity of another type throws
     * ClassCastException.
     */
    val basicActivity: BasicActivity?
        get() = activity as BasicActivity?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferenceManager = PreferenceManager(requireContext(), Gson())
    }

    /**
     * Resolved through ccuManager on each read, so it changes if the activity's manager changes.
     */
    val clientReachFive: ReachFive?
        get() {
            return basicActivity?.ccuManager?.client
        }

    val ccuManager: CcuManager?
        get() {
            return basicActivity?.ccuManager
        }

    val permissionManager: PermissionsManager?
        get() {
            return basicActivity?.permissionsManager
        }

    val batchManager: BatchPushManager?
        get() {
            return basicActivity?.batchPushManager
        }

    /**
     * action gets null when the opt-in is not true, when permission is refused, or when the
     * granted result is null. It gets no call at all if permissionManager is null or the result is
     * neither null nor a Location.
     */
    fun getPermissionLocation(action: (BraviLioLocation?) -> Unit) {
        // Comparing with true treats a missing user, missing optins or null allowLocation as no
        // consent.
        if (preferenceManager.user?.optins?.allowLocation == true) {
            permissionManager?.getPermission(
                PermissionsManager.Permission.LOCATION, { res: Any? ->
                    Log.d("WAD", "action granted $res")
                    if (res == null) {
                        action(null)
                    } else if (res is Location) {
                        // BraviLioLocation takes longitude first, then latitude.
                        action(BraviLioLocation(res.longitude, res.latitude))
                    }
                }, {
                    Log.d("WAD", "action not granted")
                    action(null)
                }
            )
        } else {
            action(null)
        }
    }

    /**
     * The "URL" extra is null whenever the activity, session manager or config is absent.
     */
    fun makeCGULink(textView: BraviLioTextView) {
        textView.makeLinks(
            Pair(
                getString(R.string.cgu),
                View.OnClickListener {
                    val i = Intent(context, WebViewActivity::class.java)
                    i.putExtra(
                        "URL",
                        basicActivity?.sessionManager?.config?.cguUrl
                    )
                    startActivity(i)
                }
            )
        )
    }

    fun makeCharteLink(textView: BraviLioTextView) {
        textView.makeLinks(
            Pair(
                getString(R.string.charte),
                View.OnClickListener {
                    val i = Intent(context, WebViewActivity::class.java)
                    i.putExtra(
                        "URL",
                        basicActivity?.sessionManager?.config?.charte
                    )
                    startActivity(i)
                }
            )
        )
    }

    /**
     * Vibrates for 200 ms, using VibrationEffect on API 26 and above and the older long overload
     * below it; with no context the vibrator is null and nothing vibrates.
     */
    open fun vibrate(view: View?) {
        val v = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v?.vibrate(
                VibrationEffect.createOneShot(
                    200,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            v?.vibrate(200)
        }
        // The shake animation plays only when a view is passed.
        if (view != null) {
            val shake =
                AnimationUtils.loadAnimation(context, com.bravilio.R.anim.shake)
            view.startAnimation(shake)
        }
    }
}
