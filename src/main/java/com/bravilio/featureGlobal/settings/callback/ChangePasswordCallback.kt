/*
 * Single-method listener that receives a ChangePasswordPayload through onClickModify.
 */
package com.bravilio.featureGlobal.settings.callback

import com.bravilio.featureGlobal.common.models.user.payload.ChangePasswordPayload

interface ChangePasswordCallback {
    fun onClickModify(payload: ChangePasswordPayload)
}
