/*
 * Signup steps: a completed form carrying a profile, form data and a facebookMail that may be
 * null; starting signup from an email-check payload and password; and creating the user. No call
 * order is enforced here.
 */
package com.bravilio.featureGlobal.common.callback

import com.bravilio.callback.AbstractCallback
import com.bravilio.featureGlobal.common.models.user.FormData
import com.bravilio.featureGlobal.common.models.user.UserProfile
import com.bravilio.featureGlobal.common.models.user.payload.CheckEmailPayload

interface StarterCallback : AbstractCallback {

    fun onFormCompleted(profile: UserProfile, data: FormData, facebookMail: String?)

    fun onSignupBegin(emailPayload: CheckEmailPayload, password: String)

    fun createUser()
}
