/*
 * Backs a profile entry form: it inflates its own layout, configures each field's hint, validation
 * rules and length limit, validates everything when the next button is pressed, and builds
 * profile, account and credential objects from what was typed. Callers construct the view, then
 * call bind once, which stores facebookId and the email and username check callbacks that later
 * steer password handling, validation and payload building. Pressing next runs preAction, then
 * checkFields, which runs the local checks at once and the two callback-based checks for email and
 * username, reporting through validationAction. The chosen shop lives in shopAddress, written by
 * updateShopField and read by checkFields and createMerchant.
 */
package com.bravilio.featureGlobal.common.ui.form

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.models.user.FormData
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.models.user.UserProfile
import com.bravilio.featureGlobal.common.models.user.account.Account
import com.bravilio.featureGlobal.common.models.user.account.Merchant
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.customview.BraviLioButton
import com.bravilio.featureGlobal.common.ui.form.field.FieldAvatar
import com.bravilio.featureGlobal.common.ui.form.field.FieldCGU
import com.bravilio.featureGlobal.common.ui.form.field.FieldEditText
import com.bravilio.featureGlobal.common.ui.form.field.FieldGenderSelector
import com.bravilio.featureGlobal.common.ui.form.field.FieldOpenScreen
import com.bravilio.featureGlobal.shop.ChoiceShopFragment
import com.bravilio.featureGlobal.starter.ui.SignupFragment
import com.bravilio.featureGlobal.utils.DateUtils
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.AbstractActivity
import com.bravilio.utils.EditTextInputType
import com.bravilio.utils.convertToRightQuote
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FormInfosUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * When non-blank, the password field is hidden and counted as valid, FormData carries this id,
     * and the account type becomes "facebook".
     */
    private var facebookId: String? = null
    /**
     * Only read by createFormData, which reuses its formData for the facebookId case.
     */
    private var user: User? = null

    @BindView(R.id.global_user_infos)
    lateinit var globalUserInfos: ConstraintLayout

    @BindView(R.id.profile_user_infos)
    lateinit var profileUserInfos: ConstraintLayout

    @BindView(R.id.title_global_informations)
    lateinit var titleGlobalInformations: TextView

    @BindView(R.id.avatar_field)
    lateinit var avatarField: FieldAvatar

    @BindView(R.id.email_et)
    lateinit var emailEt: FieldEditText

    @BindView(R.id.username_et)
    lateinit var usernameEt: FieldEditText

    @BindView(R.id.password_et)
    lateinit var passwordEt: FieldEditText

    @BindView(R.id.firstname_et)
    lateinit var firstnameEt: FieldEditText

    @BindView(R.id.lastname_et)
    lateinit var lastnameEt: FieldEditText

    @BindView(R.id.shop_msg)
    lateinit var shopMessage: TextView

    @BindView(R.id.shop_selector)
    lateinit var shopSelector: FieldOpenScreen

    @BindView(R.id.birthdate_et)
    lateinit var birthdateEt: FieldEditText

    @BindView(R.id.gender_selector)
    lateinit var genderSelector: FieldGenderSelector

    @BindView(R.id.cgu_checkbox)
    lateinit var cguCheckbox: FieldCGU

    @BindView(R.id.next_button)
    lateinit var nextButton: BraviLioButton

    /**
     * Stays null until updateShopField runs; checkFields hands it to shopSelector.checkValidation,
     * and createMerchant reads its merchant id and name from it.
     */
    var shopAddress: ShopAddress? = null
    /**
     * Receives the lowercased email and a reply callback; a non-blank reply is treated as a
     * conflict. The no-op default never calls its reply, so checks before bind have no outcome.
     */
    private var checkEmail: (String, action: (result: String) -> Unit) -> Unit = { _, _ ->}
    private var checkUsername: (String, action: (result: String) -> Unit) -> Unit = { _, _ ->}

    /**
     * Set in bind; the shop selector uses it for the progress dialog and fragment manager, and
     * does nothing with the location while it is null.
     */
    internal var currentActivity: AbstractActivity? = null

    /**
     * Inflating with this view as parent attaches the layout's children to it, and ButterKnife
     * then fills the lateinit fields, so none of them may be read before init finishes.
     */
    init {
        val rootView = View.inflate(context,
                R.layout.form_infos_user_view,
                this)
        ButterKnife.bind(this, rootView)
    }

    fun bind(activity: BasicActivity,
             user: User? = null,
             avatarUrl: String? = null,
             facebookId: String? = null,
             redirectToConnection: (String) -> Unit,
             checkEmail: (String, action: (result: String) -> Unit) -> Unit,
             checkUsername: (String, action: (result: String) -> Unit) -> Unit,
             getLocation: ((BraviLioLocation) -> Unit) -> Unit = {},
             getImage: ((FieldAvatar) -> Unit) = {},
             preAction: () -> Unit,
             postAction: () -> Unit,
             validationAction: (Boolean) -> Unit) {
        currentActivity = activity as AbstractActivity?
        Log.d("WAD", "bind form $user")
        this.facebookId = facebookId
        this.checkEmail = checkEmail
        this.checkUsername = checkUsername
        this.user = user
        val userProfile = user?.profile
        val userAccount = user?.account

        // An avatar already on the user's profile wins over the avatarUrl argument.
        val imageUrl = userProfile?.avatar ?: avatarUrl
        setAvatarField(imageUrl, getImage)
        setEmailField(userAccount?.email, redirectToConnection)
        // Must run after facebookId is stored, because it reads that field to decide whether the
        // password field is shown.
        setPasswordField()
        setUsernameField(userProfile?.username)
        genderSelector.bind()
        setShopField(getLocation)
        setBirthdateField(userProfile?.birthdate)
        setFirstnameField(userProfile?.firstname)
        setLastnameField(userProfile?.lastname)
        setCguCheckbox(activity)
        val text = context.getString(R.string.next)
        nextButton.bindPrimary(
                backgroundColor = R.color.color_primary,
                text = text) {
            // preAction runs before any check; validationAction then gets the final true or false,
            // while postAction is called only when the email or username local check fails.
            preAction()
            checkFields(
                    preAction = { result -> validationAction(result) },
                    redirectToConnection = redirectToConnection,
                    postAction = postAction)
        }
    }

    private fun setAvatarField(image: String?, getImage: (FieldAvatar) -> Unit) {
        avatarField.bind(image) { getImage(it) }
    }

    private fun setEmailField(email: String?, redirectToConnection: (String) -> Unit) {
           // Email is required, must match the address pattern (local part, dot-separated host
           // labels of up to 63 characters, letter-only final label of two or more) and is capped
           // at 50 characters. On focus change it is also checked through the checkEmail callback.
           emailEt.bind(
                   hint = R.string.email_hint,
                   type = EditTextInputType.EMAIL,
                   value = email
           ).setValidationConditions(
                   emptyMessage = context.getString(R.string.error_empty_field),
                   regexCondition = Regex("^[a-zA-Z0-9\\.+_-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*\\.[a-zA-Z]{2,}$"),
                   wrongMessage =  context.getString(R.string.error_invalid_email)
           ).setFocusAction { result ->
               if (result) {
                   // Locale.ROOT keeps lowercasing independent of the device language, so the same
                   // text always yields the same email for the check.
                   val email = emailEt.getString().lowercase(Locale.ROOT)
                    checkEmail(email) { checkedEmail ->
                        Log.d("WAD", "checked $checkedEmail")
                        if (!checkedEmail.isNullOrBlank()) {
                            // A non-blank reply marks the email as taken, and the error offers a
                            // way to go to redirectToConnection with this email.
                            emailEt.setErrorEmail { redirectToConnection(email) }
                        } else {
                            emailEt.clearErrorEmail()
                        }
                    }
               }
           }.setMaxLength(50)
    }

    private fun setPasswordField() {
        // Only accounts without facebookId use a password.
        if (facebookId.isNullOrBlank()) {
            passwordEt.visibility = View.VISIBLE
            // The pattern needs at least one lowercase letter, one uppercase letter, one digit and
            // one ASCII punctuation symbol, with 8 to 50 characters overall, matching the
            // 50-character cap. A separate message covers the length case.
            passwordEt.bind(
                    true,
                    true,
                    true,
                    hint = R.string.password_hint,
                    type = EditTextInputType.PASSWORD
            ).setValidationConditions(
                    emptyMessage = context.getString(R.string.error_empty_field),
                    regexCondition = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])(?=.*[!\\\"#\$%&'()*+,\\-./:;<=>?@\\[\\\\\\]^_`{|}~]).{8,50}\$"),
                    wrongMessage = context.getString(R.string.error_wrong_password),
                    lengthMessage = context.getString(R.string.error_invalid_password)
            ).setMaxLength(50)
        } else {
            // GONE removes the field from layout; checkFields then treats the password as valid
            // without reading it.
            passwordEt.visibility = View.GONE
        }
    }

    private fun setUsernameField(username: String?) {
        // Usernames have 1 to 30 characters and cannot contain a few listed symbols such as @, %
        // and #; the 30-character cap matches the pattern.
        usernameEt.bind(
                hint = R.string.username_hint,
                value = username
        ).setValidationConditions(
            emptyMessage = context.getString(R.string.mandatory_username),
            regexCondition = Regex("^[^@\u20ac%#\$]{1,30}\$"),
            wrongMessage = context.getString(R.string.error_invalid_fiels)
        ).setFocusAction { result ->
            if (result) {
                val username = usernameEt.getString()
                // The reply is used directly as the error message; blank or null means the name
                // was accepted and any earlier error is cleared.
                checkUsername(username) { error ->
                    if (!error.isNullOrBlank()) {
                        usernameEt.setError(error)
                    } else {
                        usernameEt.clearError()
                    }
                }
            }
        }.setMaxLength(30)
    }

    private fun setFirstnameField(firstname: String?) {
        // Accepts ASCII letters, hyphen, apostrophe, space and a listed set of extra code points,
        // 1 to 20 characters; the last-name field uses the same set with a 25 limit.
        firstnameEt.bind(
                hint = R.string.firstname_hint,
                value = firstname
        ).setValidationConditions(
                emptyMessage = context.getString(R.string.mandatory_firstname),
                regexCondition = Regex("^[a-zA-Z\u00c0-\u00d6\u00d8-\u00f6\u00f8-\u00ff-'\u2019\u02be\u2032\u02ca\u02c8\ua78c\u2018\u02bf\u2035\u02cb ]{1,20}\$"),
                wrongMessage = context.getString(R.string.error_invalid_fiels)
        ).setMaxLength(20)
    }

    private fun setLastnameField(lastname: String?) {
        lastnameEt.bind(
                hint = R.string.lastname_hint,
                value = lastname
        ).setValidationConditions(
                emptyMessage = context.getString(R.string.mandatory_lastname),
                regexCondition = Regex("^[a-zA-Z\u00c0-\u00d6\u00d8-\u00f6\u00f8-\u00ff-'\u2019\u02be\u2032\u02ca\u02c8\ua78c\u2018\u02bf\u2035\u02cb ]{1,25}\$"),
                wrongMessage = context.getString(R.string.error_invalid_fiels)
        ).setMaxLength(25)
    }

    private fun setShopField(getLocation: ((BraviLioLocation) -> Unit) -> Unit) {
        // Clicking shows a progress dialog, waits for getLocation to deliver a location, then
        // opens the shop chooser over the form.
        shopSelector.bind {
            currentActivity?.showProgressDialog()
            Log.d("WAD", "click on shop selector")
            getLocation { location ->
                currentActivity?.let { activity ->
                    activity.hideProgressDialog()
                    // An existing chooser found under the tag is reused; a null or
                    // non-ChoiceShopFragment result gets a new instance instead.
                    var currentFragment: Fragment? = currentActivity?.supportFragmentManager
                            ?.findFragmentByTag(ChoiceShopFragment().tag)
                    if (currentFragment !is ChoiceShopFragment) {
                        currentFragment = ChoiceShopFragment()
                    }
                    (currentFragment as ChoiceShopFragment).actionToSelect = { shop ->
                        updateShopField(shop)
                    }
                    // Callbacks are set on every open, so selecting a shop always updates this
                    // view and closing pops the chooser by going back.
                    currentFragment.actionToClose = {
                        currentActivity?.onBackPressed()
                    }
                    currentFragment.location = location
                    val transaction = currentActivity?.supportFragmentManager?.beginTransaction()
                    // The chooser is added over R.id.container instead of replacing it, and the
                    // back-stack entry lets onBackPressed remove it and show the form again.
                    transaction?.add(R.id.container, currentFragment, currentFragment.tag)
                    transaction?.addToBackStack(SignupFragment().tag)
                    transaction?.commit()
                }
            }
        }.setValidationConditions(
                context.getString(R.string.mandatory_shop)
        )
    }

    private fun setBirthdateField(date: String?) {
        // Dates are entered as dd/MM/yyyy. The minimum check needs exactly 10 characters and reads
        // the year from positions 6 to 9: "05/03/1990" gives "1990" for isYearMore1900, while any
        // other length fails. The age check counts only a true result as a pass.
        birthdateEt.bind(
                isDate = true,
                hint = R.string.birthdate_hint,
                type = EditTextInputType.NUMBER,
                value = date
        ).setDateTextChangedAction().setValidationConditions(
                emptyMessage = context.getString(R.string.mandatory_date),
                olderMessage = context.getString(R.string.mandatory_age),
                wrongMessage = context.getString(R.string.error_invalid_date),
                olderMatch = {text -> DateUtils.userIs18Older(text) == true },
                minimumMatch = { text -> if (text.length == 10) DateUtils.isYearMore1900(text.subSequence(6, 10).toString()) else false},
                formatMatch = { text -> DateUtils.isDateValid(text) }
        )
    }

    private fun setCguCheckbox(activity: BasicActivity) {
        cguCheckbox.bind(
                activity = activity
        )
    }

    /**
     * Stores the selection for validation and createMerchant, and shows the shop's name in the
     * selector.
     */
    internal fun updateShopField(shop: ShopAddress) {
        shopAddress = shop
        shopSelector.updateText(shop.pdrInformation.name)
    }

    // Email and username are checked remotely; the result is reported once both have passed.
    internal fun checkFields(preAction: (Boolean) -> Unit,
                             redirectToConnection: (String) -> Unit,
                             postAction: () -> Unit) {
        // With facebookId set, the password is counted as valid without reading the field.
        val passwordValidation = if (facebookId.isNullOrBlank()) {
            passwordEt.checkValidation()
        } else true
        // Every local check runs before the branch, so all fields are evaluated even when an
        // earlier one fails.
        val genderValidation = genderSelector.checkValidation()
        val firstnameValidation = firstnameEt.checkValidation()
        val lastnameValidation = lastnameEt.checkValidation()
        val shopValidation = shopSelector.checkValidation(shopAddress)
        val birthdateValidation = birthdateEt.checkValidation()
        val cguValidation = cguCheckbox.checkValidation()
        // null means the remote answer is still pending; only a successful reply sets true. Each
        // reply checks the other flag, so the reply that arrives second calls checkFieldAction.
        // For example, if username answers first, emailValidation is still null and nothing is
        // reported; the later email reply then sees usernameValidation true and reports.
        var emailValidation: Boolean? = null
        var usernameValidation: Boolean? = null

        // Comparing with true makes a null result count as a failure.
        if (passwordValidation == true &&
                genderValidation &&
                firstnameValidation == true &&
                lastnameValidation == true &&
                birthdateValidation == true &&
                shopValidation == true &&
                cguValidation) {
            // The local email check runs first; only a passing address goes on to checkEmail, and
            // a failing one ends in postAction.
            emailEt.checkValidation { result ->
                Log.d("WAD", "email check validation : $result")
                if (result) {
                    val email = emailEt.getString().lowercase(Locale.ROOT)
                    // On a conflict the error is shown and false is reported. The flag stays null.
                    checkEmail(email) { checkedEmail ->
                        Log.d("WAD", "checked $checkedEmail")
                        if (!checkedEmail.isNullOrBlank()) {
                            emailEt.setErrorEmail { redirectToConnection(email) }
                            preAction(false)
                        } else {
                            emailValidation = true
                            emailEt.clearErrorEmail()
                            if (usernameValidation == true) {
                                checkFieldAction(
                                        emailValidation = emailValidation == true,
                                        passwordValidation = passwordValidation == true,
                                        usernameValidation = usernameValidation == true,
                                        genderValidation = genderValidation,
                                        firstnameValidation = firstnameValidation == true,
                                        lastnameValidation = lastnameValidation == true,
                                        birthdateValidation = birthdateValidation == true,
                                        cguValidation = cguValidation,
                                        preAction = preAction)
                            }
                        }
                    }
                } else {
                    postAction()
                }
            }
            // Runs right after the email check was started, not after it finishes, so the two
            // checks may answer in either order.
            usernameEt.checkValidation { result ->
                Log.d("WAD", "username check validation : $result")
                if (result) {
                    val username = usernameEt.getString()
                    checkUsername(username) { error ->
                        if (!error.isNullOrBlank()) {
                            usernameEt.setError(error)
                            preAction(false)
                        } else {
                            usernameValidation = true
                            usernameEt.clearError()
                            if (emailValidation == true) {
                                checkFieldAction(
                                        emailValidation = emailValidation == true,
                                        passwordValidation = passwordValidation == true,
                                        usernameValidation = usernameValidation == true,
                                        genderValidation = genderValidation,
                                        firstnameValidation = firstnameValidation == true,
                                        lastnameValidation = lastnameValidation == true,
                                        birthdateValidation = birthdateValidation == true,
                                        cguValidation = cguValidation,
                                        preAction = preAction)
                            }
                        }
                    }
                } else {
                    postAction()
                }
            }
        } else {
            // Email and username are still validated, without callbacks, so their state is
            // refreshed, and a single false is reported.
            emailEt.checkValidation()
            usernameEt.checkValidation()
            preAction(false)
        }
    }

    /**
     * ANDs the flags passed in and reports the result through preAction. The shop is not among
     * them; it is enforced only by the gate in checkFields.
     */
    internal fun checkFieldAction(emailValidation: Boolean,
                         passwordValidation: Boolean,
                         usernameValidation: Boolean,
                         genderValidation: Boolean,
                         firstnameValidation: Boolean,
                         lastnameValidation: Boolean,
                         birthdateValidation: Boolean,
                         cguValidation: Boolean,
                         preAction: (Boolean) -> Unit) {
        Log.d("WAD", "check field $emailValidation / $passwordValidation / $usernameValidation / " +
                "$genderValidation / $firstnameValidation / $lastnameValidation / $birthdateValidation" +
                " / $cguValidation")
        if (emailValidation &&
                passwordValidation &&
                usernameValidation &&
                genderValidation &&
                firstnameValidation &&
                lastnameValidation &&
                birthdateValidation &&
                cguValidation
        ) {
            preAction(true)
        } else {
            preAction(false)
        }
    }

    /**
     * Reads the fields as they are now; names pass through convertToRightQuote, the birthdate is
     * converted by formatDate, and the first constructor argument is left null.
     */
    fun createUserPayload(): UserProfile {
        val username = usernameEt.getString().convertToRightQuote()
        val gender = genderSelector.getSelection()
        val firstname = firstnameEt.getString().convertToRightQuote()
        val lastname = lastnameEt.getString().convertToRightQuote()
        val birthdate = formatDate()
        val avatar = avatarField.avatarUrl
        return UserProfile(null, firstname = firstname, lastname = lastname, birthdate = birthdate, username = username, gender = gender, avatar = avatar)
    }

    fun createFormData(): FormData {
        // The facebook path reuses the user's existing formData when there is one, otherwise it
        // pairs facebookId with no password; the email path carries only the typed password.
        return if (!facebookId.isNullOrBlank()) {
            return this.user?.formData ?: FormData(facebookId, null)
        } else {
            FormData(null, passwordEt.getString())
        }
    }

    fun createAccount(): Account {
        val type = if (!facebookId.isNullOrBlank()) "facebook" else "email"
        // Lowercased the same way as in the checks, so the stored email matches the one that was
        // checked.
        val email = emailEt.getString().lowercase(Locale.ROOT)
        val username = usernameEt.getString().convertToRightQuote()
        val merchant = createMerchant()

        return Account(accountType = type, email = email, username = username, merchant = merchant)
    }

    /**
     * Both values are null when no shop has been selected.
     */
    fun createMerchant(): Merchant {
        return Merchant(merchantId = shopAddress?.merchantId,
                merchantName = shopAddress?.merchantName)
    }

    /**
     * Turns the dd/MM/yyyy field into yyyy-MM-dd'T'HH:mm:ss.SSS'Z': "05/03/1990" parses to local
     * midnight and formats back in the same zone as "1990-03-05T00:00:00.000Z", with Z as literal
     * text.
     */
    private fun formatDate(): String {
        val dateMDY = birthdateEt.getString()
        // Create a calendar object with today's date
        val calendar = Calendar.getInstance()
        // Stays empty, and is returned as-is, when the text cannot be parsed.
        var dateAWS = ""

        try {
            val inDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(dateMDY)
            calendar.time = inDate
            dateAWS = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(inDate)
        } catch (e: ParseException) {

        }
        return dateAWS
    }
}
