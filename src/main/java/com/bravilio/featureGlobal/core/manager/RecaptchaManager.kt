/*
 * Counts connection failures and reacts at two thresholds. At exactly 3 failures checkState runs
 * the caller's success action. At exactly 10 it calls the blocked callback with false and starts a
 * once-per-second countdown on the main looper. When the countdown ends, the callback gets true
 * and the count resets to zero. runCaptcha runs a reCAPTCHA "login" action with the activity's
 * handle and invokes its action only when a non-empty token comes back. setActionBlocked must be
 * called before the threshold is reached, or both block notifications are silently skipped.
 */
package com.bravilio.featureGlobal.core.manager

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.bravilio.featureGlobal.starter.ui.StarterActivity

class RecaptchaManager(val activity: StarterActivity) {

    // The starter activity obtains the handle (initCaptcha) when it is created.
    private val handle: RecaptchaHandle? get() = activity.handle
    /**
     * Null until setActionBlocked is called; it is invoked with false when blocking starts and
     * with true when the countdown ends.
     */
    private var actionBlocked: ((Boolean) -> Unit)? = null
    var scoreConnectionFailed = 0
    private var timerScoreFailed = 0
    private val getLiveUsersHandler = Handler(Looper.getMainLooper())

    // Ticks once per second until the block timer runs out, then unblocks and resets the score
    private val getLiveUserRunnable = object : Runnable {
        override fun run() {
            // Starting from 60, this runs 61 times about a second apart (60 reposts plus the final
            // pass at zero), so unblocking comes roughly 61 seconds after checkState. The
            // decrement also runs on that final pass, leaving the timer at -1.
            if (timerScoreFailed != 0)
                getLiveUsersHandler.postDelayed(this, 1000)
            else {
                actionBlocked?.invoke(true)
                scoreConnectionFailed = 0
            }
            timerScoreFailed--
        }
    }


    fun checkState(actionSuccess: () -> Unit) {
        Log.d("WAD", "CONNECTION FAILED score : $scoreConnectionFailed")
        // Only exact counts act: 3 runs the action and 10 starts the block. A count that goes past
        // 10, or that skips a threshold between two calls, triggers neither branch.
        if (scoreConnectionFailed == 3)
            actionSuccess()
        else if (scoreConnectionFailed == 10) {
            timerScoreFailed = 60
            actionBlocked?.invoke(false)
            getLiveUsersHandler.postDelayed(getLiveUserRunnable, 1000)
        }
    }


    fun setActionBlocked(actionBlocked: (Boolean) -> Unit) {
        this.actionBlocked = actionBlocked
    }

    fun addConnectionFailed() {
        scoreConnectionFailed += 1
    }

    fun runCaptcha(action: () -> Unit) {
        // The !! throws if the activity has not obtained a handle yet. Listeners registered with
        // the activity are removed when it stops, so a result arriving afterwards is dropped.
        Recaptcha.getClient(activity).execute(handle!!, RecaptchaAction(RecaptchaActionType("login")))
            .addOnSuccessListener(
                activity
            ) { recaptchaResultData ->
                val tokenResult = recaptchaResultData.tokenResult
                if (tokenResult.isNotEmpty()) {
                    action()
                }
            }
            .addOnFailureListener(
                activity
            ) { e ->
                // Failures are ignored
                if (e is ApiException) {
                }
            }
    }

}
