/*
 * Holds the state of several user-account forms (login, fusion, lost password, invited mode,
 * pre-signup, CCU signup, signup, communications), each as a MutableStateFlow of
 * FormUserValues.UserIdentifier that is exposed read-only. A screen seeds a form through a
 * setFields method or the field list it starts with, then calls the matching onFormInput method
 * for each edit. That method copies the field list, finds the edited field with indexOf, swaps in
 * a new FieldUser holding the value, mirrors the value into a typed property and publishes the new
 * state. createUser later merges the CCU signup and signup states with the CCU Profile into a
 * User, and updateUserOptins sets that User's opt-ins from the communications form or the profile
 * consents.
 */
package com.bravilio.featureGlobal.common.viewmodels.forms

import android.util.Log
import androidx.lifecycle.ViewModel
import com.reach5.identity.sdk.core.models.Profile
import com.reach5.identity.sdk.core.models.responses.AuthToken
import com.bravilio.featureGlobal.common.models.user.FormData
import com.bravilio.featureGlobal.common.models.user.Optins
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.models.user.UserProfile
import com.bravilio.featureGlobal.common.models.user.account.Account
import com.bravilio.featureGlobal.common.models.user.account.Merchant
import com.bravilio.featureGlobal.utils.DateUtils
import com.bravilio.utils.convertToRightQuote
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FormUserViewModel : ViewModel() {
    /**
     * Login form state; it starts with an empty field list until setFieldsLogin supplies one.
     */
    private val _userIdentifier = MutableStateFlow(FormUserValues.UserIdentifier())
    val userIdentifier: StateFlow<FormUserValues.UserIdentifier> = _userIdentifier.asStateFlow()
    private val _errorLogin = MutableStateFlow(false)
    val errorLogin = _errorLogin.asStateFlow()
    private val _userIdentifierFusion = MutableStateFlow(FormUserValues.UserIdentifier())
    val userIdentifierFusion: StateFlow<FormUserValues.UserIdentifier> = _userIdentifierFusion.asStateFlow()
    /**
     * Lost-password form; it starts with a single Email field, which is the only kind
     * onFormInputLostPassword ever writes.
     */
    private val _lostPassword = MutableStateFlow(FormUserValues.UserIdentifier(listOf( FieldUser.Email())))
    private val lostPassword: StateFlow<FormUserValues.UserIdentifier> = _lostPassword.asStateFlow()
    /**
     * Invited-mode form; it starts with Birthdate, Shop and CGU fields, the three kinds its input
     * handler updates.
     */
    private val _userInvitedMode = MutableStateFlow(FormUserValues.UserIdentifier(listOf(FieldUser.Birthdate(), FieldUser.Shop(), FieldUser.CGU())))
    private val userInvitedMode: StateFlow<FormUserValues.UserIdentifier> = _userInvitedMode.asStateFlow()
    /**
     * Pre-signup form; like the lost-password form, it holds one Email field.
     */
    private val _userPreSignup = MutableStateFlow(FormUserValues.UserIdentifier(listOf(FieldUser.Email())))
    private val userPreSignup: StateFlow<FormUserValues.UserIdentifier> = _userPreSignup.asStateFlow()
    /**
     * CCU signup form; it starts empty until setFieldsCcuSignup supplies the fields, and
     * createUser later reads its email, password and identity values.
     */
    private val _userCcuSignup = MutableStateFlow(FormUserValues.UserIdentifier())
    private val userCcuSignup: StateFlow<FormUserValues.UserIdentifier> = _userCcuSignup.asStateFlow()
    /**
     * Signup form; it starts with Avatar, Username, Shop and CGU fields, and createUser later
     * reads its avatar, username and merchant values.
     */
    private val _userSignup = MutableStateFlow(FormUserValues.UserIdentifier(listOf(FieldUser.Avatar(), FieldUser.Username(), FieldUser.Shop(), FieldUser.CGU())))
    private val userSignup: StateFlow<FormUserValues.UserIdentifier> = _userSignup.asStateFlow()
    /**
     * Communications form; its Optin fields come from setFieldsCommunications, and the accumulated
     * Optins feed updateUserOptins.
     */
    private val _userCommunications = MutableStateFlow(FormUserValues.UserIdentifier())
    private val userCommunications: StateFlow<FormUserValues.UserIdentifier> = _userCommunications.asStateFlow()
    /**
     * CCU profile whose names, gender and consents fill the gaps in createUser; within this class
     * it can only be set through the mutable flow returned by get_profileCcu.
     */
    private val _profileCcu = MutableStateFlow<Profile?>(null)
    private val profileCcu = _profileCcu.asStateFlow()

    var user: User? = null

    /**
     * Returns the writable flow, so callers can replace the login state without going through
     * setFieldsLogin or onFormInputLogin.
     */
    fun get_userIdentifier(): MutableStateFlow<FormUserValues.UserIdentifier> {
        return _userIdentifier
    }

    /**
     * Nothing in this class assigns the login error flag, so it changes only through this writable
     * reference.
     */
    fun get_errorLogin(): MutableStateFlow<Boolean> {
        return _errorLogin
    }

    fun setFieldsLogin(fieldUsers: List<FieldUser>) {
        // The email is taken only from the first field, and only when that field is an Email with
        // a non-blank value; for example, [Email(""), Password()] yields a null email.
        val email = if (fieldUsers[0] is FieldUser.Email) {
            val value = (fieldUsers[0].value as String?)
            if (!value.isNullOrBlank()) fieldUsers[0].value else null
        } else
            null

        // The password starts unset here and is filled in by onFormInputLogin.
        _userIdentifier.value = FormUserValues.UserIdentifier(fieldUsers = fieldUsers, email = email as String?)
    }

    fun onFormInputLogin(
        fieldUser: FieldUser,
        newValue: String? = null
    ) {
        // A null newValue leaves the state untouched.
        if (newValue != null) {
            val inputList = userIdentifier.value.fieldUsers.toMutableList()
            val index: Int? = indexOf(inputList, fieldUser)
            if (index != null) {
                // Any matched field that is not a Password is rebuilt as an Email, so this handler
                // only fits an email-plus-password list.
                inputList[index] = if (fieldUser is FieldUser.Password) {
                    FieldUser.Password(newValue)
                } else {
                    FieldUser.Email(newValue)
                }
                // Email and password are read back from positions 0 and 1, so the login list must
                // hold at least two fields in that order.
                _userIdentifier.value = FormUserValues.UserIdentifier(
                    fieldUsers = inputList,
                    email = inputList[0].value as String?,
                    password = inputList[1].value as String?
                )
            }
        }
    }

    fun get_userIdentifierFusion(): MutableStateFlow<FormUserValues.UserIdentifier> {
        return _userIdentifierFusion
    }
    fun setFieldsFusion(fieldUsers: List<FieldUser>) {
        // Applies the same email rule as setFieldsLogin: the email is set only when the first
        // field is a non-blank Email, otherwise it is null.
        _userIdentifierFusion.value = FormUserValues.UserIdentifier(fieldUsers = fieldUsers, email = (fieldUsers[0] as? FieldUser.Email)?.let {
            if (!(it.value as String?).isNullOrBlank())
                fieldUsers[0].value
            else
                null
        } as String?)
    }

    fun onFormInputFusion(
        fieldUser: FieldUser,
        value: String? = null,
        merchantId: Int? = null
    ) {
        val inputList = userIdentifierFusion.value.fieldUsers.toMutableList()
        val index: Int? = indexOf(inputList, fieldUser)
        // Edits are dropped when the field is not in the current list or the value is null.
        if (index != null && value != null) {
            // Starting from a copy keeps the properties that this edit does not touch, such as an
            // email already typed when the password changes.
            val copy = _userIdentifierFusion.value.copy()
            when (fieldUser) {
                is FieldUser.Email -> {
                    inputList[index] = FieldUser.Email(value)
                    copy.email = value
                }
                is FieldUser.Password -> {
                    inputList[index] = FieldUser.Password(value)
                    copy.password = value
                }
                is FieldUser.Username -> {
                    inputList[index] = FieldUser.Username(value)
                    copy.username = value
                }
                is FieldUser.FirstName -> {
                    inputList[index] = FieldUser.FirstName(value)
                    copy.firstName = value
                }
                is FieldUser.LastName -> {
                    inputList[index] = FieldUser.LastName(value)
                    copy.lastName = value
                }
                is FieldUser.Shop -> {
                    // The merchant id travels with the shop name, and it becomes null when the
                    // caller omits it.
                    inputList[index] = FieldUser.Shop(value, merchantId = merchantId)
                    copy.merchantName = value
                    copy.merchantId = merchantId
                }
                is FieldUser.Birthdate -> {
                    inputList[index] = FieldUser.Birthdate(value)
                    copy.birthdate = value
                }
                else -> null
            }
            copy.fieldUsers = inputList
            // Publishing a new object is what lets collectors see the change, because StateFlow
            // only emits a value that differs by equals from the current one.
            _userIdentifierFusion.value = copy
        }
    }

    /** Lost password**/
    fun getLostPassword(): StateFlow<FormUserValues.UserIdentifier> {
        return lostPassword
    }
    fun onFormInputLostPassword(
        fieldUser: FieldUser,
        value: String? = null
    ) {
        // Every matched field is rewritten as an Email, and the email property is read from
        // position 0.
        val inputList = lostPassword.value.fieldUsers.toMutableList()
        val index: Int? = indexOf(inputList, fieldUser)
        if (index != null && value != null) {
            inputList[index] = FieldUser.Email(value)
            _lostPassword.value = FormUserValues.UserIdentifier(
                fieldUsers = inputList,
                email = inputList[0].value as String?
            )
        }
    }

    fun getUserInvitedMode(): StateFlow<FormUserValues.UserIdentifier> {
        return userInvitedMode
    }

    fun onFormInputInvitedMode(
        fieldUser: FieldUser,
        value: String? = null,
        merchantId: Int? = null
    ) {
        // Debug logging of each invited-mode edit under the "WAD" tag.
        Log.d("WAD", "onFormInputInvitedMode : "+value)
        Log.d("WAD", "onFormInputInvitedMode : "+merchantId)
        val inputList = userInvitedMode.value.fieldUsers.toMutableList()
        val index: Int? = indexOf(inputList, fieldUser)
        if (index != null && value != null) {
            val copy = _userInvitedMode.value.copy()
            when (fieldUser) {
                is FieldUser.Birthdate -> {
                    inputList[index] = FieldUser.Birthdate(value)
                    copy.birthdate = value
                }
                is FieldUser.Shop -> {
                    inputList[index] = FieldUser.Shop(value, merchantId = merchantId)
                    copy.merchantName = value
                    copy.merchantId = merchantId
                }
                is FieldUser.CGU -> {
                    inputList[index] = FieldUser.CGU(value)
                    // The stored CGU field keeps the raw string, while the cgu flag is true only
                    // for the exact text "true"; for example, "TRUE" gives false.
                    copy.cgu = value == "true"
                }
                else -> null
            }
            copy.fieldUsers = inputList
            _userInvitedMode.value = copy
        }
    }

    /** Pre-Signup */
    fun getUserPreSignup(): StateFlow<FormUserValues.UserIdentifier> {
        return userPreSignup
    }
    fun onFormInputPreSignup(
        fieldUser: FieldUser,
        value: String? = null
    ) {
        val inputList = userPreSignup.value.fieldUsers.toMutableList()
        val index: Int? = indexOf(inputList, fieldUser)
        if (index != null && value != null) {
            inputList[index] = FieldUser.Email(value)
            _userPreSignup.value = FormUserValues.UserIdentifier(
                fieldUsers = inputList,
                email = inputList[0].value as String?
            )
        }
    }

    fun getUserCcuSignup(): StateFlow<FormUserValues.UserIdentifier> {
        return userCcuSignup
    }
    fun setFieldsCcuSignup(fieldUsers: List<FieldUser>) {
        // Unlike login and fusion, the email comes from the first Email field anywhere in the
        // list, and a blank value is kept rather than turned into null.
        val email = fieldUsers.findEmail()
        _userCcuSignup.value = FormUserValues.UserIdentifier(fieldUsers = fieldUsers, email = email?.value as String?)
    }
    fun onFormInputCcuSignup(
        fieldUser: FieldUser,
        value: String? = null
    ) {
        val inputList = userCcuSignup.value.fieldUsers.toMutableList()
        val index: Int? = indexOf(inputList, fieldUser)
        // This handler covers Email, Password, Civility, FirstName, LastName and Birthdate; other
        // field kinds only republish the copy.
        if (index != null && value != null) {
            val copy = _userCcuSignup.value.copy()
            when (fieldUser) {
                is FieldUser.Email -> {
                    inputList[index] = FieldUser.Email(value)
                    copy.email = value
                }
                is FieldUser.Password -> {
                    inputList[index] = FieldUser.Password(value)
                    copy.password = value
                }
                is FieldUser.Civility -> {
                    inputList[index] = FieldUser.Civility(value)
                    copy.civility = value
                }
                is FieldUser.FirstName -> {
                    inputList[index] = FieldUser.FirstName(value)
                    copy.firstName = value
                }
                is FieldUser.LastName -> {
                    inputList[index] = FieldUser.LastName(value)
                    copy.lastName = value
                }
                is FieldUser.Birthdate -> {
                    inputList[index] = FieldUser.Birthdate(value)
                    copy.birthdate = value
                }
                else -> null
            }
            copy.fieldUsers = inputList
            _userCcuSignup.value = copy
        }
    }

    /**
     * Writable access to the signup state, parallel to get_userIdentifier.
     */
    fun get_userSignup(): MutableStateFlow<FormUserValues.UserIdentifier> {
        return _userSignup
    }

    fun getUserSignup(): StateFlow<FormUserValues.UserIdentifier> {
        return userSignup
    }

    fun setAvatarPath(
        avatar: String
    ) {
        val inputList = userSignup.value.fieldUsers.toMutableList()
        // When no field equals a blank Avatar, index 0 is used, so the first field in the list is
        // overwritten with the avatar.
        val index: Int = indexOf(inputList, FieldUser.Avatar()) ?: 0

        // Unlike the input handlers, there is no null or missing-field guard, so the avatar path
        // is always applied.
        inputList[index] = FieldUser.Avatar(avatar)

        val copy = _userSignup.value.copy()
        copy.avatar = avatar
        copy.fieldUsers = inputList
        _userSignup.value = copy
    }
    fun onFormInputUserSignup(
        fieldUser: FieldUser,
        value: String? = null,
        merchantId: Int? = null
    ) {
        val inputList = userSignup.value.fieldUsers.toMutableList()
        val index: Int? = indexOf(inputList, fieldUser)
        if (index != null && value != null) {
            val copy = _userSignup.value.copy()
            when (fieldUser) {
                is FieldUser.Avatar -> {
                    inputList[index] = FieldUser.Avatar(value)
                    copy.avatar = value
                }
                is FieldUser.Shop -> {
                    inputList[index] = FieldUser.Shop(value, merchantId = merchantId)
                    copy.merchantName = value
                    copy.merchantId = merchantId
                }
                is FieldUser.Username -> {
                    inputList[index] = FieldUser.Username(value)
                    copy.username = value
                }
                is FieldUser.CGU -> {
                    inputList[index] = FieldUser.CGU(value)
                    // The cgu flag follows the same exact-"true" rule as in the invited-mode form.
                    copy.cgu = value == "true"
                }else -> null
            }
            copy.fieldUsers = inputList
            _userSignup.value = copy
        }
    }

    fun getUserCommunications(): StateFlow<FormUserValues.UserIdentifier> {
        return userCommunications
    }
    fun setFieldsCommunications(fieldUsers: List<FieldUser>) {
        // Replaces the communications state with one built only from the given fields.
        _userCommunications.value = FormUserValues.UserIdentifier(fieldUsers = fieldUsers)
    }
    fun onFormCommunications(
        fieldUser: FieldUser,
        value: Boolean = false
    ) {
        val inputList = userCommunications.value.fieldUsers.toMutableList()
        val index: Int? = indexOf(inputList, fieldUser)
        // The value is a non-null Boolean, so the only guard is that the field is present in the
        // list.
        if (index != null) {
            val copy = _userCommunications.value.copy()
            when (fieldUser) {
                is FieldUser.Optin -> {
                    // The stored field, not the argument, supplies the description, title and key,
                    // so the rebuilt Optin keeps its display data.
                    val optIn = inputList[index] as FieldUser.Optin
                    inputList[index] = FieldUser.Optin(
                        value = value,
                        description = optIn.description,
                        title = optIn.title,
                        key = optIn.key
                    )

                    // Optins are created on the first toggle and then updated on each later
                    // toggle.
                    val optins = copy.optins ?: Optins()

                    // The key selects which Optins flag receives the value; an unrecognised key
                    // updates the field list but no flag.
                    if (optIn.key == OptinKey.ALLOW_BRAVILIO_EMAIL.value) {
                        optins.allowBraviLioEmail = value
                    } else if (optIn.key == OptinKey.ALLOW_BRAVILIO_COMMERCIALS_EMAIL.value) {
                        optins.allowWADCommercialsEmail = value
                    } else if (optIn.key == OptinKey.ALLOW_LOCATION.value) {
                        optins.allowLocation = value
                    } else if (optIn.key == OptinKey.ALLOW_LECLERC_COMMERCIALS_EMAIL.value) {
                        optins.allowLeclercCommercialsEmail = value
                    } else if (optIn.key == OptinKey.ALLOW_PROFILING.value) {
                        optins.allowProfiling = value
                    }
                    copy.optins = optins
                }
                else -> null
            }
            copy.fieldUsers = inputList
            _userCommunications.value = copy
        }
    }

    fun get_profileCcu(): MutableStateFlow<Profile?> {
        return _profileCcu
    }

    fun getProfileCcu(): StateFlow<Profile?> {
        return profileCcu
    }

    /**
     * Builds the User to register from the CCU signup form, the signup form, the CCU profile and
     * the token.
     */
    fun createUser(authToken: AuthToken): User {
        val ccuSignup = userCcuSignup.value
        val signup = userSignup.value

        // A blank form value falls back to the profile, so firstName "  " with a profile givenName
        // uses the givenName, and the result is null when the profile is missing too.
        val firstName = if (ccuSignup.firstName.isNullOrBlank())
            profileCcu.value?.givenName
        else
            ccuSignup.firstName
        val lastName = if (ccuSignup.lastName.isNullOrBlank())
            profileCcu.value?.familyName
        else
            ccuSignup.lastName
        val civility = if (ccuSignup.civility.isNullOrBlank())
            // The profile gender is lower-cased before it is used as civility.
            profileCcu.value?.gender?.lowercase()
        else
            ccuSignup.civility
        // The birthdate is formatted through DateUtils only when present, and stays null
        // otherwise.
        val birthdate = ccuSignup.birthdate?.let{
            DateUtils.formatDate(it)
        }
        // The username goes through convertToRightQuote both here and for the Account below, so
        // the two copies match.
        val username = signup.username?.convertToRightQuote()

        val profile = UserProfile(null, firstname = firstName, lastname = lastName, birthdate = birthdate, username = username, gender = civility, avatar = signup.avatar)

        val merchant = Merchant(merchantId = signup.merchantId, merchantName = signup.merchantName)

        // The account type is fixed to "email", and the CCU id is taken from the token's user,
        // null when the token has none.
        val account = Account(
            email = ccuSignup.email,
            accountType = "email",
            username = signup.username?.convertToRightQuote(),
            ccuAuthToken = authToken,
            ccuId = authToken.user?.id,
            merchant = merchant
        )
        val formData = FormData(
            password = ccuSignup.password,
        )
        // A consent counts only when its entry exists and is granted, so a missing profile,
        // consent map or key gives false.
        val profilage = profileCcu.value?.consents?.get("profilage")?.granted ?: false
        // The positional flags are fixed except the first, taken from the "profilage" consent, and
        // the seventh, taken from the "mail" consent.
        val optins = Optins(
            profilage,
            false,
            false,
            true,
            false,
            true,
            profileCcu.value?.consents?.get("mail")?.granted ?: false,
            true
        )
        return User(profile = profile, formData = formData, account = account, optins = optins)
    }

    // Consents already granted on the CCU profile force the matching opt-ins on.
    fun updateUserOptins(user: User, allAllow: Boolean = false): User {
        // The same consent lookups as in createUser, with each defaulting to false when the
        // profile or the entry is missing.
        val profilage = profileCcu.value?.consents?.get("profilage")?.granted ?: false
        val partnerEmail = profileCcu.value?.consents?.get("mail")?.granted ?: false

        if (!allAllow) {
            // The opt-ins come from the communications form rather than from the User passed in.
            val optins = userCommunications.value.optins

            // When the communications form holds no Optins, the copy call is skipped and
            // user.optins becomes null; otherwise the three BraviLio/WAD flags are forced on
            // regardless of the form.
            user.optins = optins?.copy(
                allowProfiling = if (profilage) true else optins.allowProfiling,
                allowWADCommercialsEmail = true,
                allowWADCommercialsPush = true,
                allowLeclercCommercialsEmail = if (partnerEmail) true else optins.allowLeclercCommercialsEmail,
                allowBraviLioEmail = true
            )
        } else {
            // allAllow overrides both the form and the consents by setting all eight flags to
            // true.
            user.optins = Optins(
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true
            )
        }
        // Logs the final opt-ins; the same User instance is mutated and also returned.
        Log.d("WAD", "create user : ${user.optins}")
        return user
    }

    /**
     * Returns the position of the first element equal to fieldUser, or null when none matches; the
     * handlers treat null as a field missing from the form and ignore the edit.
     */
    private fun indexOf(fieldUsers: List<FieldUser>, fieldUser: FieldUser) : Int? {
        val user = fieldUsers.firstOrNull { it == fieldUser }
        return user?.let {
            fieldUsers.indexOf(user)
        }
    }

    /**
     * Returns the first Email-typed field, or null when the list contains none.
     */
    private fun List<FieldUser>.findEmail(): FieldUser? {
        return firstOrNull { it is FieldUser.Email }
    }
}
