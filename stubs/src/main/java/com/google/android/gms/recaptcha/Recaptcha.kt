// Stand-in for play-services-recaptcha, written from the app's calls: handles and tokens are made
// on the device; a token names the handle's site key and the action, and a closed handle fails.
package com.google.android.gms.recaptcha

import android.app.Activity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/** Entry point. */
object Recaptcha {
    /** A client for [activity]. */
    fun getClient(activity: Activity) = RecaptchaClient()
}

/** Opens handles, makes tokens with them and closes them. */
class RecaptchaClient internal constructor() {

    /** A handle for [siteKey]. */
    fun init(siteKey: String): Task<RecaptchaHandle> = Tasks.forResult(RecaptchaHandle(siteKey))

    /** A token for [action]; fails with ApiException when [handle] is closed. */
    fun execute(handle: RecaptchaHandle, action: RecaptchaAction): Task<RecaptchaResultData> =
        if (handle.closed) Tasks.forException(ApiException(Status(CommonStatusCodes.DEVELOPER_ERROR, "handle closed")))
        else Tasks.forResult(RecaptchaResultData("${handle.siteKey}:${action.action.name}:${UUID.randomUUID()}"))

    /** Closes [handle]; true when it was open. */
    fun close(handle: RecaptchaHandle): Task<Boolean> {
        val wasOpen = !handle.closed
        handle.closed = true
        return Tasks.forResult(wasOpen)
    }
}

/** An open session for one site key. */
class RecaptchaHandle internal constructor(val siteKey: String) {
    internal var closed = false
}

/** The kind of action a token is for, e.g. "login". */
class RecaptchaActionType(val name: String)

/** The action a token is asked for. */
class RecaptchaAction(val action: RecaptchaActionType)

/** A token. */
class RecaptchaResultData(val tokenResult: String)
