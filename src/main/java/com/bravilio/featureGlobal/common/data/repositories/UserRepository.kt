/*
 * Exposes user account operations as suspend functions: email and username checks, signup, login,
 * logout, profile reads and updates, password changes, avatar upload, follower lists,
 * subscriptions and user search. Each function passes its arguments to the matching
 * BasicRemoteService call inside getResult from BaseDataSource, which gives the caller a
 * DataResult. The repository keeps no state of its own. The TokenManager and CcuManager it
 * receives are handed to BaseDataSource, so every request shares that base class's handling.
 */
package com.bravilio.featureGlobal.common.data.repositories

import com.bravilio.data.DataResult
import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureGlobal.common.data.remote.api.BasicRemoteService
import com.bravilio.featureGlobal.common.models.user.Avatar
import com.bravilio.featureGlobal.common.models.user.CheckResponse
import com.bravilio.featureGlobal.common.models.user.ContactWrapper
import com.bravilio.featureGlobal.common.models.user.InvitedRequest
import com.bravilio.featureGlobal.common.models.user.LoginResponse
import com.bravilio.featureGlobal.common.models.user.SubscribePayload
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.models.user.account.Account
import com.bravilio.featureGlobal.common.models.user.payload.ChangePasswordPayload
import com.bravilio.featureGlobal.common.models.user.payload.CheckEmailPayload
import com.bravilio.featureGlobal.common.models.user.payload.CheckUsernamePayload
import com.bravilio.featureGlobal.common.models.user.payload.EmailLoginPayload
import com.bravilio.featureGlobal.common.models.user.payload.FacebookLoginPayload
import com.bravilio.manager.CcuManager
import com.bravilio.manager.TokenManager
import com.bravilio.models.BraviLioLocation
import com.bravilio.models.result.InfoMessage

import okhttp3.MultipartBody


/**
 * Handle user's informations
 */
class UserRepository(
    val remoteService: BasicRemoteService,
    val tokenManager: TokenManager,
    val ccuManager: CcuManager
) : BaseDataSource(tokenManager, ccuManager) {
    /**
     * Returns a CheckResponse for the email, which callers can check before signup or login.
     */
    suspend fun checkEmail(emailPayload: CheckEmailPayload): DataResult<CheckResponse> =
        getResult { remoteService.checkEmail(emailPayload) }

    /**
     * Uses the same email payload as checkEmail but returns an Account, so the two checks are not
     * interchangeable.
     */
    suspend fun checkCcu(emailPayload: CheckEmailPayload): DataResult<Account> =
        getResult { remoteService.checkCcu(emailPayload) }

    /**
     * Unlike the other checks, this one sends a fixed key string as the first argument ahead of
     * the payload.
     */
    suspend fun checkCiam(emailPayload: CheckEmailPayload): DataResult<CheckResponse> =
        getResult { remoteService.checkCiam("YOUR_CIAM_API_KEY", emailPayload) }

    suspend fun checkUsername(usernamePayload: CheckUsernamePayload): DataResult<CheckResponse> =
        getResult { remoteService.checkUsername(usernamePayload) }

    suspend fun getCurrentUser(): DataResult<User> =
        getResult { remoteService.getCurrentUser() }

    suspend fun signupWithEmail(user: User): DataResult<User> =
        getResult { remoteService.signupWithEmail(user) }

    suspend fun createInvitedUser(invitedRequest: InvitedRequest): DataResult<User> =
        getResult { remoteService.createInvitedUser(invitedRequest) }

    suspend fun loginWithEmail(loginPayload: EmailLoginPayload): DataResult<LoginResponse> =
        getResult { remoteService.loginWithEmail(loginPayload) }

    suspend fun loginWithFacebook(loginPayload: FacebookLoginPayload): DataResult<InfoMessage> =
        getResult { remoteService.loginWithFacebook(loginPayload) }

    /**
     * No return type is declared, so the DataResult type comes from what remoteService.logout
     * returns; the same holds for updateUser, getUser, getFollowers and getFollowings.
     */
    suspend fun logout() =
        getResult { remoteService.logout() }

    suspend fun updateUser(user: User) =
        getResult { remoteService.updateUser(user) }

    suspend fun getUser(id: String) =
        getResult { remoteService.getUser(id) }

    /**
     * The location comes back as a BraviLioLocation, the same type as the one sent.
     */
    suspend fun getLocation(braviLioLocationPayload: BraviLioLocation): DataResult<BraviLioLocation> =
        getResult { remoteService.getLocation(braviLioLocationPayload) }

    suspend fun renewPassword(email: CheckEmailPayload): DataResult<InfoMessage> =
        getResult { remoteService.renewPassword(email) }

    suspend fun changePassword(payload: ChangePasswordPayload): DataResult<InfoMessage> =
        getResult { remoteService.changePassword(payload) }

    suspend fun deleteUser(): DataResult<InfoMessage> =
        getResult { remoteService.deleteUser() }

    suspend fun exportData(): DataResult<InfoMessage> =
        getResult { remoteService.exportData() }

    /**
     * The literal "avatar" is passed to the service together with the multipart file part.
     */
    suspend fun uploadAvatar(file: MultipartBody.Part): DataResult<Avatar> =
        getResult { remoteService.uploadAvatar("avatar", file) }

    /**
     * The page is passed through unchanged, so the caller tracks which page comes next.
     */
    suspend fun getFollowers(userId: String, page: Int) = getResult { remoteService.getFollowers(userId, page) }

    suspend fun getFollowings(userId: String, page: Int) = getResult { remoteService.getFollowings(userId, page) }

    /**
     * The body is Unit, so callers learn only whether the call succeeded.
     */
    suspend fun subscribe(payload: SubscribePayload): DataResult<Unit> =
        getResult { remoteService.subscribe(payload) }

    /**
     * Reuses the SubscribePayload type from subscribe, and the result again carries only success
     * or failure.
     */
    suspend fun unsubscribe(payload: SubscribePayload): DataResult<Unit> =
        getResult { remoteService.unsubscribe(payload) }

    /**
     * The two Boolean filters are sent as given, and no check here stops a caller from setting
     * both together.
     */
    suspend fun searchUsers(
        terms: String,
        page: Int,
        onlyFollowed: Boolean,
        onlyFollowers: Boolean
    ): DataResult<ContactWrapper> =
        getResult { remoteService.searchUsers(terms, page, onlyFollowed, onlyFollowers) }
}
