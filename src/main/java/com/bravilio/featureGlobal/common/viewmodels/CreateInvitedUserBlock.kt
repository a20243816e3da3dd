/*
 * Sends an invited-user request, built from the given date and merchant id, through the view
 * model's user repository and emits the result.
 */
package com.bravilio.featureGlobal.common.viewmodels

import androidx.lifecycle.LiveDataScope

import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.models.user.InvitedRequest
import com.bravilio.featureGlobal.common.models.user.User

suspend fun LiveDataScope<DataResult<User>>.createInvitedUserBlock(
    date: String?,
    merchantId: Int?,
    model: UserViewModel,
) {
    // Null date or merchant id go into the request as they are; the repository call finishes
    // before emit runs.
    emit(
        model.userRepository.createInvitedUser(
            InvitedRequest(
                date,
                merchantId
            )
        )
    )
}
