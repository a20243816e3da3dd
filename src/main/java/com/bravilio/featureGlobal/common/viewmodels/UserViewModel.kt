/*
 * Exposes the user account backend to the UI: each repository call runs on the IO dispatcher
 * inside a liveData builder, and its single DataResult is handed back to the observer. Alongside
 * these one-shot requests, the view model keeps shared state in StateFlows: the current user, the
 * last ReachFive error and a login error message, plus check and avatar flows that callers fill in
 * themselves. Token storage is passed straight through to TokenManager and InvitedTokenManager.
 * ReachFive errors must be stored with setReachFiveError before findReachFiveErrorMessage can turn
 * them into text.
 */
package com.bravilio.featureGlobal.common.viewmodels

import android.content.Context
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.reach5.identity.sdk.core.models.ReachFiveError
import com.reach5.identity.sdk.core.models.responses.AuthToken
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.data.repositories.UserRepository
import com.bravilio.featureGlobal.common.models.user.Avatar
import com.bravilio.featureGlobal.common.models.user.CheckResponse
import com.bravilio.featureGlobal.common.models.user.ContactWrapper
import com.bravilio.featureGlobal.common.models.user.LoginResponse
import com.bravilio.featureGlobal.common.models.user.SubscribePayload
import com.bravilio.featureGlobal.common.models.user.InvitedRequest
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.models.user.account.Account
import com.bravilio.featureGlobal.common.models.user.payload.ChangePasswordPayload
import com.bravilio.featureGlobal.common.models.user.payload.CheckEmailPayload
import com.bravilio.featureGlobal.common.models.user.payload.CheckUsernamePayload
import com.bravilio.featureGlobal.common.models.user.payload.EmailLoginPayload
import com.bravilio.featureGlobal.common.models.user.payload.FacebookLoginPayload
import com.bravilio.featureGlobal.utils.ReachFiveErrorMessage
import com.bravilio.manager.InvitedTokenManager
import com.bravilio.manager.TokenManager
import com.bravilio.models.BraviLioLocation
import com.bravilio.models.result.InfoMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.MultipartBody

/**
 * The repository is public, so callers can reach it directly; both token managers stay private and
 * are reached only through the token methods below.
 */
class UserViewModel(val userRepository: UserRepository,
                    private val tokenManager: TokenManager,
                    private val invitedTokenManager: InvitedTokenManager,
) : ViewModel() {

    /**
     * Compose-observable counter that starts at 0; nothing in this class changes it, so its value
     * comes only from callers.
     */
    var notificationsCounter by mutableIntStateOf(0)

    /**
     * This and the next three mutable flows are public and never written inside this class, so
     * they stay null until a caller sets them; the read-only views give observers the same value.
     */
    val _usernameResponse = MutableStateFlow<CheckResponse?>(null)
    val usernameResponse = _usernameResponse.asStateFlow()

    val _emailResponse = MutableStateFlow<CheckResponse?>(null)
    val emailResponse = _emailResponse.asStateFlow()

    val _ciam = MutableStateFlow<CheckResponse?>(null)
    val ciam = _ciam.asStateFlow()

    val _avatar = MutableStateFlow<Avatar?>(null)
    val avatar = _avatar.asStateFlow()

    /**
     * Shared cache of the signed-in user, written by getCurrentUser, getCurrentUserUnlive,
     * setCurrentUser and resetCurrentUser.
     */
    val _currentUser = MutableStateFlow<User?>(null)
    val currentUser = _currentUser.asStateFlow()

    /**
     * Kept private so the only writer is setReachFiveError.
     */
    private val _reachFiveError = MutableStateFlow<ReachFiveError?>(null)
    val reachFiveError = _reachFiveError.asStateFlow()

    private val _loginErrorMessage = MutableStateFlow<String?>(null)
    val loginErrorMessage = _loginErrorMessage.asStateFlow()

    /**
     * The user cache is written before the emit, so anything collecting currentUser gets the new
     * data no later than the LiveData observer does. When the result carries no data, the cache is
     * set to null.
     */
    fun getCurrentUser(): LiveData<DataResult<User>> = liveData(Dispatchers.IO) {
        val getResult = userRepository.getCurrentUser()
        Log.d("WAD", "result ${getResult.data}")
        _currentUser.value = getResult.data
        emit(getResult)
    }

    /**
     * Every call builds a new LiveData, and the request runs only once it has an active observer,
     * so calling the method again sends the request again. The other liveData methods below work
     * the same way.
     */
    fun checkEmail(emailPayload: CheckEmailPayload): LiveData<DataResult<CheckResponse>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.checkEmail(emailPayload))
        }

    fun checkCcu(emailPayload: CheckEmailPayload): LiveData<DataResult<Account>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.checkCcu(emailPayload))
        }

    fun checkCiam(emailPayload: CheckEmailPayload): LiveData<DataResult<CheckResponse>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.checkCiam(emailPayload))
        }

    fun checkUsername(usernamePayload: CheckUsernamePayload): LiveData<DataResult<CheckResponse>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.checkUsername(usernamePayload))
        }

    fun signupWithEmail(user: User): LiveData<DataResult<User>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.signupWithEmail(user))
        }


    /**
     * The date and optional merchant id are wrapped in one InvitedRequest; when no merchant id is
     * passed, the request carries null.
     */
    fun createInvitedUser(date:String, merchantId:Int?=null): LiveData<DataResult<User>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.createInvitedUser(InvitedRequest(date, merchantId))
            )

        }

    fun loginWithEmail(loginPayload: EmailLoginPayload): LiveData<DataResult<LoginResponse>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.loginWithEmail(loginPayload))
        }

    fun loginWithFacebook(loginPayload: FacebookLoginPayload): LiveData<DataResult<InfoMessage>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.loginWithFacebook(loginPayload))
        }

    fun logout(): LiveData<DataResult<InfoMessage>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.logout())
        }

    fun updateUser(user: User): LiveData<DataResult<User>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.updateUser(user))
        }

    fun getUser(id: String): LiveData<DataResult<User>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.getUser(id))
        }

    fun getLocation(braviLioLocationPayload: BraviLioLocation): LiveData<DataResult<BraviLioLocation>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.getLocation(braviLioLocationPayload))
        }

    fun renewPassword(email: CheckEmailPayload): LiveData<DataResult<InfoMessage>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.renewPassword(email))
        }

    fun changePassword(payload: ChangePasswordPayload): LiveData<DataResult<InfoMessage>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.changePassword(payload))
        }

    fun deleteUser(): LiveData<DataResult<InfoMessage>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.deleteUser())
        }

    fun exportData(): LiveData<DataResult<InfoMessage>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.exportData())
        }

    fun uploadAvatar(file: MultipartBody.Part): LiveData<DataResult<Avatar>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.uploadAvatar(file))
        }

    fun getFollowers(userId: String, page: Int): LiveData<DataResult<ContactWrapper>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.getFollowers(userId, page))
        }

    fun getFollowings(userId: String, page: Int): LiveData<DataResult<ContactWrapper>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.getFollowings(userId, page))
        }

    fun subscribe(payload: SubscribePayload): LiveData<DataResult<Unit>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.subscribe(payload))
        }

    fun unsubscribe(payload: SubscribePayload): LiveData<DataResult<Unit>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.unsubscribe(payload))
        }

    /**
     * With both flags at their default of false, the search is not limited to followed users or to
     * followers.
     */
    fun searchUsers(
        terms: String,
        page: Int,
        onlyFollowed: Boolean = false,
        onlyFollowers: Boolean = false
    ): LiveData<DataResult<ContactWrapper>> =
        liveData(Dispatchers.IO) {
            emit(userRepository.searchUsers(terms, page, onlyFollowed, onlyFollowers))
        }

    /**
     * Removes only the auth token; the current-user cache and the invited tokens keep their
     * values.
     */
    fun clearToken() {
        tokenManager.authToken = null
    }

    fun setToken(authToken: AuthToken) {
        tokenManager.authToken = authToken
    }

    fun getToken(): AuthToken? {
        return tokenManager.authToken
    }

    /**
     * Clears only the live invited token; the cached copy stays until clearCacheInvitedToken is
     * called.
     */
    fun clearInvitedToken() {
        invitedTokenManager.setInvitedToken(null)
    }

    /**
     * Writes the same value to both the live slot and the cached slot, so passing null clears both
     * at once.
     */
    fun setInvitedToken(invitedToken: String?) {
        invitedTokenManager.setInvitedToken(invitedToken)
        invitedTokenManager.setCacheInvitedToken(invitedToken)
    }

    fun getInvitedToken(): String? {
        return invitedTokenManager.getInvitedToken()
    }

    fun getCacheInvitedToken(): String? {
        return invitedTokenManager.getCacheInvitedToken()
    }

    fun clearCacheInvitedToken() {
        invitedTokenManager.setCacheInvitedToken(null)
    }

    /**
     * Does the same fetch and caching as getCurrentUser but returns the data directly. It runs on
     * the caller's coroutine context, since no dispatcher is chosen here.
     */
    suspend fun getCurrentUserUnlive():User? {
        val result = userRepository.getCurrentUser()
        _currentUser.value = result.data
        return result.data
    }

    /**
     * Same effect as setCurrentUser(null).
     */
    fun resetCurrentUser(){
        _currentUser.value=null
    }

    fun setCurrentUser(user:User?){
        _currentUser.value = user
    }

    fun setReachFiveError(error: ReachFiveError?) {

        Log.d("WAD","setReachFiveError $error")
        _reachFiveError.value = error
    }

    /**
     * Builds text for the stored ReachFive error. It returns null when no error is stored.
     * Otherwise it uses the string resource of the first matching enum entry, or, when no entry
     * matches, the error's own user message.
     */
    fun findReachFiveErrorMessage(context: Context): String? {
        val error = reachFiveError.value ?: return null
        // A message without a key matches on the error code alone
        val errorMessage = ReachFiveErrorMessage.values().find {
            // find returns the first match in declaration order. For example, with a stored error
            // of code A and key K, an entry (A, blank key) declared before an entry (A, K) is the
            // one chosen.
            it.error == error.data?.error &&
                    (it.errorMessageKey.isNullOrBlank() || it.errorMessageKey == error.data?.errorMessageKey)
        }
        // If the error has no data, no entry matches unless an entry's error is itself null with a
        // blank key; the fallback is then null too.
        return errorMessage?.let { context.getString(it.resMessage) } ?: error.data?.errorUserMsg
    }


    /**
     * Calling with no argument clears the message, because the default is null.
     */
    fun setLoginErrorMessage(message: String? = null) {
        _loginErrorMessage.value = message
    }


}
