package com.bravilio.manager

import android.content.Context
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModel
import com.reach5.identity.sdk.core.ReachFive
import com.reach5.identity.sdk.core.models.Profile
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.reach5.identity.sdk.core.models.ProfileAddressType
import com.reach5.identity.sdk.core.models.ReachFiveError
import com.reach5.identity.sdk.core.models.requests.ProfileSignupRequest
import com.reach5.identity.sdk.core.models.responses.AuthToken
import com.bravilio.R
import com.bravilio.models.CcuConsents
import com.bravilio.models.ccu.AddressContent
import com.bravilio.models.payment.Address
import com.bravilio.models.payment.Person
import com.bravilio.models.payment.StreetAddress
import com.bravilio.utils.convertAsciiToQuote
import com.bravilio.utils.convertQuoteToAscii

import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Extensions
 */

fun ProfileAddress.getStreetNumber(): String? {
    // streetAddress holds a JSON object; null or blank means there is no street data.
    if (streetAddress.isNullOrBlank())
        return null

    // JSONObject throws JSONException when the text is not valid JSON; a missing key yields null
    // instead.
    return JSONObject(this.streetAddress!!).run {
        if (!has("street_number"))
            return null

        convertAsciiToQuote(this["street_number"].toString())
    }
}

fun ProfileAddress.getStreet(): String? {
    if (streetAddress.isNullOrBlank())
        return null

    return JSONObject(this.streetAddress!!).run {
        if (!has("street"))
            return null

        convertAsciiToQuote(this["street"].toString())
    }
}

fun ProfileAddress.getAdditionalAddress(): String? {
    if (streetAddress.isNullOrBlank())
        return null

    return JSONObject(this.streetAddress!!).run {
        if (!has("additional_address"))
            return null

        convertAsciiToQuote(this["additional_address"].toString())
    }
}

/**
 * Null only when both parts are missing; blank parts are skipped, e.g. number "12" and street
 * "Main St" give "12 Main St".
 */
fun ProfileAddress.addressToString(): String? {
    val streetData = getStreet()
    val streetNumberData = getStreetNumber()

    if ((streetData == null) && (streetNumberData == null)) {
        return null
    }

    var address = ""

    if (!streetNumberData.isNullOrBlank()) {
        address = streetNumberData.plus(" ")
    }

    if (!streetData.isNullOrBlank()) {
        address = address.plus(streetData)
    }
    return address

}

/**
 * Null unless the street part is non-blank and at least one of postal code or locality is set,
 * e.g. "12 Main St, 1000 Town".
 */
fun ProfileAddress.fullAddress(): String? {
    var address = addressToString()
    if (address.isNullOrBlank() || (postalCode.isNullOrBlank() && locality.isNullOrBlank())) {
        return null
    }
    if (!postalCode.isNullOrBlank()) {
        address = address.plus(", $postalCode")
    }
    if (!locality.isNullOrBlank()) {
        address = address.plus(" $locality")
    }
    return address
}

fun ProfileAddress.localityPartAddress(): String {
    var address = ""
    if (!postalCode.isNullOrBlank()) {
        address = address.plus(postalCode)
    }
    if (!locality.isNullOrBlank()) {
        address = address.plus(" $locality")
    }
    return address
}

/**
 * recipient is parsed as JSON too; a missing "firstname" key gives null.
 */
fun ProfileAddress.stringRecipientToFirstname(): String? {
    if (recipient.isNullOrBlank())
        return null

    return JSONObject(this.recipient!!).run {
        if (!has("firstname"))
            return null

        convertAsciiToQuote(this["firstname"].toString())
    }
}

fun ProfileAddress.stringRecipientToLastname(): String? {
    if (recipient.isNullOrBlank())
        return null

    return JSONObject(this.recipient!!).run {
        if (!has("lastname"))
            return null

        convertAsciiToQuote(this["lastname"].toString())
    }
}

/**
 * Null unless both names are present.
 */
fun ProfileAddress.fullName(): String? {
    val firstName = stringRecipientToFirstname()
    val lastName = stringRecipientToLastname()

    return if (firstName != null && lastName != null) {
        "$firstName $lastName"
    } else null
}

fun ProfileAddress.fullContactDetails() = "${fullName()}, ${fullAddress()}"

/**
 * Each getter parses the JSON again, and any field may be null.
 */
fun ProfileAddress.toAddressRequest() = Address(
    isDefault,
    Person(stringRecipientToFirstname(), stringRecipientToLastname(), phoneNumber),
    StreetAddress(getStreetNumber(), getStreet()),
    locality,
    postalCode,
    country
)

/**
 * Signs the user in and out of the identity service through the ReachFive client, and keeps the
 * last profile read or written, whose addresses the checkout screens use.
 */
class CcuManager : ViewModel(), KoinComponent {

    private val tokenManager: TokenManager by inject()

    /** The identity client; null until [initialize]. */
    var client: ReachFive? = null
        private set

    /** True once [initialize] has built the client. */
    var initialized = false
        private set

    /** True while a token refresh is running. */
    @Volatile
    var refreshing = false
        private set

    /** Token of the current identity session, ended by [logout]. */
    private var authToken: AuthToken? = null

    /** Last profile read or written. */
    private var profile: Profile? = null

    /** Builds the client once, for the service at the string resource ccu_base_url. */
    fun initialize(context: Context) {
        if (client == null) {
            client = ReachFive(context.getString(R.string.ccu_base_url))
        }
        initialized = true
    }

    /** Runs [block] with the client, or reports an error when [initialize] was not called. */
    private fun withClient(onError: (ReachFiveError) -> Unit, block: (ReachFive) -> Unit) {
        client?.let(block) ?: onError(ReachFiveError("client_not_initialized"))
    }

    /** Signs in with email and password; a null password is sent empty and fails on the service. */
    fun loginWithPassword(email: String, password: String?, onSuccess: (AuthToken) -> Unit, onError: (ReachFiveError) -> Unit) =
        withClient(onError) { client ->
            client.loginWithPassword(email, password.orEmpty(), { authToken = it; onSuccess(it) }, onError)
        }

    /** Creates the account described by [request] and signs it in. */
    fun signup(request: ProfileSignupRequest, successFn: (AuthToken) -> Unit, errorFn: (ReachFiveError) -> Unit) =
        withClient(errorFn) { client ->
            client.signup(request, { authToken = it; successFn(it) }, errorFn)
        }

    /** Reads the profile of [authToken]'s user and keeps it. */
    fun getProfile(authToken: AuthToken, handleSuccess: (Profile) -> Unit, handleError: (ReachFiveError) -> Unit) =
        withClient(handleError) { client ->
            client.getProfile(authToken, {
                this.authToken = authToken
                profile = it
                handleSuccess(it)
            }, handleError)
        }

    /** Sends the non-null fields of [profile] and keeps the updated profile the service answers. */
    fun updateProfile(authToken: AuthToken, profile: Profile, onSuccess: (Profile) -> Unit, onError: (ReachFiveError) -> Unit) =
        withClient(onError) { client ->
            client.updateProfile(authToken, profile, {
                this.profile = it
                onSuccess(it)
            }, onError)
        }

    /**
     * Trades [authToken] for a new token, which is stored in the TokenManager. Off the main thread
     * the call waits for the answer and returns the new token (null on failure); on the main
     * thread it returns null at once and only the callbacks answer.
     */
    fun refreshToken(authToken: AuthToken, onSuccess: (AuthToken) -> Unit, onError: (ReachFiveError) -> Unit): AuthToken? {
        val client = client ?: return null.also { onError(ReachFiveError("client_not_initialized")) }
        val done = CountDownLatch(1)
        var refreshed: AuthToken? = null
        refreshing = true
        client.refreshAccessToken(authToken, {
            refreshing = false
            this.authToken = it
            tokenManager.authToken = it
            refreshed = it
            done.countDown()
            onSuccess(it)
        }, {
            refreshing = false
            done.countDown()
            onError(it)
        })
        if (Looper.myLooper() != Looper.getMainLooper()) {
            done.await(30, TimeUnit.SECONDS)
        }
        return refreshed
    }

    /** Asks the service to send a password reset message to [email]. */
    fun resetPassword(email: String, handleSuccess: () -> Unit, handleError: (ReachFiveError) -> Unit) =
        withClient(handleError) { it.requestPasswordReset(email, handleSuccess, handleError) }

    /** Ends the identity session on the service and forgets its token and profile. */
    fun logout() {
        val token = authToken ?: return
        authToken = null
        profile = null
        client?.logout(token, {}, { Log.d("WAD", "ccu logout failed: ${it.message}") })
    }

    /** Builds the sign-up request from the form values; [type] is the email. */
    fun formalizeProfileSignupRequest(
        consentList: CcuConsents? = null,
        firstName: String?,
        lastName: String?,
        gender: String?,
        type: String?,
        password: String,
        dateOfBirth: String?
    ) = ProfileSignupRequest(
        email = type,
        password = password,
        givenName = firstName,
        familyName = lastName,
        gender = gender,
        birthdate = dateOfBirth,
        consents = consentList?.let { mapOf("profilage" to it.profilage, "mail" to it.mail, "sms" to it.sms) }
    )

    /** The addresses of the last profile read (empty before any). */
    fun getAllAddresses(): List<ProfileAddress> = profile?.addresses.orEmpty()

    /** True when the last profile read holds an address. */
    fun hasAddress(): Boolean = getAllAddresses().isNotEmpty()

    /** The first address marked default, if any. */
    fun getDefaultAddress(): ProfileAddress? = getAllAddresses().firstOrNull { it.isDefault == true }

    /** Same as [getDefaultAddress]. */
    @get:JvmName("defaultAddressProperty")
    val defaultAddress: ProfileAddress?
        get() = getDefaultAddress()

    /** Index of the default address in [getAllAddresses], or null. */
    fun getDefaultAddressPosition(): Int? = getAllAddresses().indexOfFirst { it.isDefault == true }.takeIf { it >= 0 }

    /** The first billing address marked default, if any. */
    val defaultBillingAddress: ProfileAddress?
        get() = getAllAddresses().firstOrNull { it.addressType == ProfileAddressType.billing && it.isDefault == true }

    /** The profile's addresses plus a new delivery address from [content] (not sent yet). */
    fun addAddress(content: AddressContent): List<ProfileAddress> =
        addressesFor(content) + content.toProfileAddress(ProfileAddressType.delivery)

    /** The profile's addresses with the one at [position] replaced by [content] (not sent yet). */
    fun updateAddress(position: Int, content: AddressContent): List<ProfileAddress> =
        addressesFor(content).mapIndexed { index, address ->
            if (index == position) content.toProfileAddress(address.addressType) else address
        }

    /** The current addresses, none of them default any more when [content] is the default. */
    private fun addressesFor(content: AddressContent) =
        getAllAddresses().map { if (content.isDefault) it.copy(isDefault = false) else it }

    /** Writes [AddressContent] the way the service keeps it (JSON texts, country "FRA" as the other forms). */
    private fun AddressContent.toProfileAddress(type: ProfileAddressType?) = ProfileAddress(
        isDefault = isDefault,
        addressType = type,
        streetAddress = streetAddress.stringJson,
        locality = city,
        postalCode = postalCode,
        country = "FRA",
        recipient = "{'firstname':'${recipient.firstname.convertQuoteToAscii()}'," +
                "'lastname':'${recipient.lastname.convertQuoteToAscii()}'}",
        phoneNumber = phoneNumber
    )
}
