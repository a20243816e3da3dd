/*
 * Runs a sign-up form that checks email, password, names, gender and a three-field birth date,
 * then registers the person through ccuManager and links the new token to the stored user.
 * Listeners set up in onCreate keep genderSelected, birthday and birthdateCalendar current, and
 * checkFields reads that state when the sign-up button is tapped. A failed check vibrates and
 * marks the fields; a passing one asks userViewModel.checkCcu whether the email belongs to a lite
 * account, whose consents are then passed on. The chain sendData, getProfile and updateUserToken
 * runs through callbacks and LiveData observers, and the activity finishes once the updated user
 * is saved in preferenceManager.
 */
package com.bravilio.featureGlobal.auth.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.reach5.identity.sdk.core.models.Profile
import com.reach5.identity.sdk.core.models.ReachFiveError
import com.reach5.identity.sdk.core.models.responses.AuthToken
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.payload.CheckEmailPayload
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText
import com.bravilio.featureGlobal.common.ui.customview.profile.PasswordIndicatorView
import com.bravilio.featureGlobal.common.ui.dialog.CCUPartnerDialogFragment
import com.bravilio.featureGlobal.common.ui.dialog.DialogPopinCCU
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.databinding.ActivitySignUpBinding
import com.bravilio.featureGlobal.settings.view.ChangePasswordDialog.ErrorType
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.models.CcuConsents
import com.bravilio.models.result.ErrorMessage
import com.bravilio.models.result.ResultWrapper
import com.bravilio.ui.customview.BraviLioTextView
import com.bravilio.utils.RegexValidation
import com.bravilio.utils.color
import com.bravilio.utils.convertToRightQuote
import com.bravilio.utils.makeLinks
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.bravilio.R as BaseResources

class SignUpActivity : BasicActivity() {

    private lateinit var binding: ActivitySignUpBinding

    /**
     * LazyThreadSafetyMode.NONE skips synchronisation, so the view model must first be reached
     * from a single thread; here that happens in click handlers on the main thread.
     */
    private val userViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<UserViewModel>() }

    /**
     * The string "null" means no choice yet; onClickGenderButton replaces it with "female" or
     * "male", and checkFields rejects the form while it still reads "null".
     */
    private var genderSelected = "null"
    /**
     * Holds dd/MM/yyyy text only while all three birth fields are full; setBirthDate sets it back
     * to null as soon as one of them is not.
     */
    private var birthday: String? = null
    private var fromSignIn = false
    /**
     * Filled from birthday by setBirthDate and read by isUser18Older; it keeps its last value when
     * birthday goes back to null, which is why checkFields tests birthday before using it.
     */
    private var birthdateCalendar = Calendar.getInstance()
    /**
     * Holds the one password problem to report; clearError resets it to NO_ERROR at the start of
     * every checkFields run.
     */
    private var errorType = ErrorType.NO_ERROR

    override fun onResume() {
        super.onResume()
        // On verifie si le compte n'est pas déjà lié à un compte partenaire
        if (preferenceManager.user?.account?.ccuAuthToken != null) {
            // The form closes on every resume once the stored user carries a ccuAuthToken,
            // including when coming back from another screen.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // True when this screen was opened from sign-in; onClickOnAlreadyRegistered then goes back
        // instead of opening SignInActivity again.
        fromSignIn = intent.getBooleanExtra("FROM_SIGN_IN", false)

        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        binding.womanButton.setOnClickListener { onClickGenderButton(it) }
        binding.manButton.setOnClickListener { onClickGenderButton(it) }
        binding.alreadyRegistered.setOnClickListener { onClickOnAlreadyRegistered() }
        binding.signUpButton.setOnClickListener { onClickSignUpButton() }

        // The !! needs the stored user, its account and its email to be non-null here; a non-empty
        // email pre-fills the email field.
        if (preferenceManager.user?.account?.email!!.isNotEmpty()) {
            findViewById<BraviLioEditText>(R.id.email_et).getEditable()
                .setText(preferenceManager.user?.account?.email)
        }

        // The password transformation shows both password fields as masked characters.
        findViewById<BraviLioEditText>(R.id.password_et).apply {
            getEditable().transformationMethod = PasswordTransformationMethod.getInstance()
        }
        findViewById<BraviLioEditText>(R.id.confirm_password_et).apply {
            getEditable().transformationMethod = PasswordTransformationMethod.getInstance()
        }
        findViewById<BraviLioEditText>(R.id.firstname_et).apply {
            getEditable().filters = arrayOf<InputFilter>(LengthFilter(100))
        }
        findViewById<BraviLioEditText>(R.id.lastname_et).apply {
            getEditable().filters = arrayOf<InputFilter>(LengthFilter(100))
        }

        // makeLinks turns the given substring into a clickable span that runs the listener; this
        // link and the one on ccu_text both open CCUPartnerDialogFragment.
        findViewById<BraviLioTextView>(R.id.text).makeLinks(
            Pair(
                getString(R.string.partner_link),
                View.OnClickListener { showInfo1Block() }
            )
        )

        findViewById<BraviLioTextView>(R.id.what_is_ccu).makeLinks(
            Pair(
                getString(R.string.what_is_ccu),
                View.OnClickListener { showInfoBlock() }
            )
        )

        findViewById<BraviLioTextView>(R.id.what_is_ccu).makeLinks(
            Pair(
                getString(R.string.what_is_ccu),
                View.OnClickListener { showInfoBlock() }
            )
        )

        findViewById<BraviLioTextView>(R.id.cgu_text).makeLinks(
            Pair(
                getString(R.string.cgu_link),
                View.OnClickListener {
                    // The terms link opens the legal page inside WebViewActivity, which receives
                    // the address through the "URL" extra.
                    val myIntent = Intent(this, WebViewActivity::class.java)
                    myIntent.putExtra("URL", "https://www.shop.example/e/mentions-legales-et-conditions-generales-d-utilisation")
                    startActivity(myIntent)
                }
            )
        )

        findViewById<BraviLioTextView>(R.id.ccu_text).makeLinks(
            Pair(
                getString(R.string.sso_signup_bottom_text),
                View.OnClickListener { showInfo1Block() }

            )
        )

        // Assigning filters replaces any array set earlier, so these are the caps that hold: 50
        // characters for the email and both passwords, 25 for the first name and 20 for the last
        // name.
        findViewById<BraviLioEditText>(R.id.email_et).getEditable().filters =
            arrayOf<InputFilter>(LengthFilter(50))
        findViewById<BraviLioEditText>(R.id.password_et).getEditable().filters =
            arrayOf<InputFilter>(LengthFilter(50))
        findViewById<BraviLioEditText>(R.id.confirm_password_et).getEditable().filters =
            arrayOf<InputFilter>(LengthFilter(50))
        findViewById<BraviLioEditText>(R.id.firstname_et).getEditable().filters =
            arrayOf<InputFilter>(LengthFilter(25))
        findViewById<BraviLioEditText>(R.id.lastname_et).getEditable().filters =
            arrayOf<InputFilter>(LengthFilter(20))
        // The password indicator listeners and the birth date watcher are attached once the fields
        // are set up.
        setIndicatorView()
        setBirthDate()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Validates every field in one pass so all problems show at once, raising anyError for each;
     * only when nothing failed does it go on to checkCcu, otherwise the phone vibrates.
     */
    private fun checkFields() {
        var anyError = false

        // clearError has to run first: it hides earlier messages and resets errorType, which the
        // password checks below only ever overwrite.
        clearError()

        if (findViewById<BraviLioEditText>(R.id.email_et).getEditable().text.isNullOrEmpty()) {
            findViewById<BraviLioEditText>(R.id.email_et)
                .setError(getString(R.string.mandatory_field))
            anyError = true
        } else if (!RegexValidation.isEmailValid(findViewById<BraviLioEditText>(R.id.email_et).getEditable().text.toString())) {
            findViewById<BraviLioEditText>(R.id.email_et).setError(
                getString(
                    BaseResources.string.error_invalid_email
                )
            )
            anyError = true
        } else {
            findViewById<BraviLioEditText>(R.id.email_et).clearError()
        }

        // The password checks run in a fixed order and each later hit overwrites errorType, so one
        // message shows, with precedence empty, then too long, then too weak, then mismatch.
        // Example: "abc" typed in both fields fails isPasswordStrong, so TOO_WEAK is shown; "abc"
        // against "abd" also fails strength, so the mismatch message does not appear.
        if (findViewById<BraviLioEditText>(R.id.password_et).getString() !=
            findViewById<BraviLioEditText>(R.id.confirm_password_et).getString()
        ) {
            errorType = ErrorType.NO_MATCH
        }

        if (!findViewById<PasswordIndicatorView>(R.id.sso_password_indicator).isPasswordStrong(
                findViewById<BraviLioEditText>(R.id.password_et).getString()
            )
        ) {
            errorType = ErrorType.TOO_WEAK
        }

        if (findViewById<BraviLioEditText>(R.id.password_et).getString().length > 50) {
            errorType = ErrorType.TOO_LONG
        }

        if (findViewById<BraviLioEditText>(R.id.password_et).getString().trim().isEmpty()
        ) {
            errorType = ErrorType.EMPTY_FIELD_NEW
        }

        // Only NO_MATCH is shown on the confirm field; any other value that reaches else adds no
        // error.
        when (errorType) {
            ErrorType.TOO_LONG -> {
                findViewById<BraviLioEditText>(R.id.password_et).setError("Le mot de passe est trop long")
                anyError = true
            }
            ErrorType.TOO_WEAK -> {
                findViewById<BraviLioEditText>(R.id.password_et).setError("Le mot de passe n'est pas assez sécurisé")
                anyError = true
            }
            ErrorType.EMPTY_FIELD_NEW -> {
                findViewById<BraviLioEditText>(R.id.password_et).setError("Ce champ ne doit pas être vide")
                anyError = true
            }
            ErrorType.NO_MATCH -> {
                findViewById<BraviLioEditText>(R.id.confirm_password_et).setError("Les mots de passe sont différents")
                anyError = true
            }
            else -> {
            }
        }

        // The regex check runs on the text after convertToRightQuote, not on the raw input; the
        // last name below is handled the same way.
        if (findViewById<BraviLioEditText>(R.id.firstname_et).getString().trim().isEmpty()) {
            findViewById<BraviLioEditText>(R.id.firstname_et)
                .setError(
                    getString(BaseResources.string.mandatory_firstname)
                )
            anyError = true
        } else if (!RegexValidation.isFirstNameInputValid(
                findViewById<BraviLioEditText>(R.id.firstname_et).getString().convertToRightQuote()
            )
        ) {
            findViewById<BraviLioEditText>(R.id.firstname_et)
                .setError(
                    getString(R.string.error_invalid_fiels)
                )
            anyError = true
        }

        if (findViewById<BraviLioEditText>(R.id.lastname_et).getEditable().text?.trim()
            .isNullOrEmpty()
        ) {
            findViewById<BraviLioEditText>(R.id.lastname_et)
                .setError(
                    getString(BaseResources.string.mandatory_lastname)
                )
            anyError = true
        } else if (!RegexValidation.isLastNameInputValid(
                findViewById<BraviLioEditText>(R.id.lastname_et).getString().convertToRightQuote()
            )
        ) {
            findViewById<BraviLioEditText>(R.id.lastname_et)
                .setError(
                    getString(R.string.error_invalid_fiels)
                )
            anyError = true
        }

        // The gender error is a separate text line because the chips have no error state of their
        // own.
        if (genderSelected == "null") {
            findViewById<BraviLioTextView>(R.id.form_error_gender).visibility =
                View.VISIBLE
            anyError = true
        }

        // Short-circuiting guarantees birthday!! only runs on a non-empty value. setError with an
        // empty string marks the three date fields, while the shared form_error_birthdate line
        // carries the message.
        if (birthday.isNullOrEmpty() || !isDateValid(birthday!!) || !isUser18Older(birthdateCalendar)) {
            findViewById<BraviLioEditText>(R.id.birthday_edittext).setError("")
            findViewById<BraviLioEditText>(R.id.birthmonth_edittext).setError("")
            findViewById<BraviLioEditText>(R.id.birthyear_edittext).setError("")
            findViewById<BraviLioTextView>(R.id.form_error_birthdate).visibility = View.VISIBLE
            anyError = true
        }

        // The message text is picked only when a date was entered: a date that does not exist gets
        // error_invalid_date, a real date under 18 years gets mandatory_age; with birthday null
        // the line keeps its current text.
        if (birthday != null && birthday!!.isNotEmpty() && !isDateValid(birthday!!)) {
            findViewById<BraviLioTextView>(
                R.id.form_error_birthdate
            ).text = getString(BaseResources.string.error_invalid_date)
        } else if (birthday != null && birthday!!.isNotEmpty() && !isUser18Older(birthdateCalendar)) {
            findViewById<BraviLioTextView>(R.id.form_error_birthdate).text =
                getString(BaseResources.string.mandatory_age)
        }

        if (anyError) vibrate() else {
            checkCcu()
        }
    }

    private fun checkCcu() {
        EventUtils.eventCcuSignedUp()
        // observe(this) ties the observer to this activity's lifecycle; LOADING is ignored, a lite
        // ccuUser passes its consents, any other success with data or an error signs up without
        // consents, and a success with null data does nothing.
        userViewModel.checkCcu(CheckEmailPayload(findViewById<BraviLioEditText>(R.id.email_et).getString())).observe(this) { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    if (result.data != null) {
                        // isLite!! needs a non-null isLite whenever ccuUser is present.
                        if (result.data?.ccuUser != null && result.data?.ccuUser!!.isLite!!) {
                            sendData(result.data?.ccuUser?.consents)
                        } else {
                            sendData()
                        }
                    }
                }
                DataResult.Status.ERROR -> {
                    sendData()
                }
                DataResult.Status.LOADING -> {
                }
            }
        }
    }

    /**
     * Builds the signup request from the current field values, with the birth date from
     * formatDate, and calls ccuManager.signup; a returned token is passed on to getProfile.
     */
    private fun sendData(ccuConsents: CcuConsents? = null) {
        showProgressDialog()

        // ccuConsents stays null unless checkCcu found a lite account.
        val request = ccuManager.formalizeProfileSignupRequest(
            ccuConsents,
            findViewById<BraviLioEditText>(R.id.firstname_et).getString(),
            findViewById<BraviLioEditText>(R.id.lastname_et).getString(),
            genderSelected,
            findViewById<BraviLioEditText>(R.id.email_et).getString(),
            findViewById<BraviLioEditText>(R.id.password_et).getString(),
            formatDate()
        )

        // Both callbacks hide the progress dialog before doing anything else.
        ccuManager.signup(request, { authToken: AuthToken ->
            hideProgressDialog()
            getProfile(authToken)
        }, { error: ReachFiveError ->
            hideProgressDialog()
            // The email_already_exists error shows a dialog as a 409; any other signup failure
            // shows its message.
            if (error.message == "email_already_exists") {
                showErrorDialog(ResultWrapper.GenericError(409, ErrorMessage(error.message)))
            } else {
                showErrorDialog(error.message)
            }
        })
    }

    /**
     * Called from the signup success callback; a loaded profile is passed with the token to
     * updateUserToken.
     */
    fun getProfile(authToken: AuthToken) {
        // On failure the progress dialog is hidden, the error is shown and the activity stays open.
        ccuManager.getProfile(authToken, { profile: Profile ->
            updateUserToken(authToken, profile)
        }, { error: ReachFiveError ->
            hideProgressDialog()
            showErrorDialog(error.message)
        })
    }

    /**
     * Puts the token on the stored user object and sends it through userViewModel.updateUser; on
     * success the returned user replaces preferenceManager.user and the activity finishes.
     */
    private fun updateUserToken(token: AuthToken, profile: Profile) {
        showProgressDialog()

        val user = preferenceManager.user
        user?.account?.ccuAuthToken = token

        // With no stored user the update request is skipped.
        user?.let {
            userViewModel.updateUser(
                it
            ).observe(this) { result ->
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        // Only a success that carries data saves the user and closes the screen.
                        if (result.data != null) {
                            preferenceManager.user = result.data!!
                            hideProgressDialog()
                            finish()
                        }
                    }
                    DataResult.Status.ERROR -> {
                        hideProgressDialog()
                        showErrorDialog(result.message)
                    }
                    DataResult.Status.LOADING -> {
                    }
                }
            }
        }
    }

    private fun vibrate() {
        // Gives a 200 ms buzz after a failed check; VibrationEffect exists from API 26, and older
        // versions use the deprecated duration call.
        val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator?.vibrate(
                VibrationEffect.createOneShot(
                    200,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(200)
        }
    }

    /**
     * Strict parsing with isLenient false rejects dates that do not exist, so day 31 in month 02
     * returns false instead of rolling over into the next month.
     */
    private fun isDateValid(date: String): Boolean {
        return try {
            val df = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            df.isLenient = false
            df.parse(date)
            true
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * Moves today back 18 years and passes when the birth date is not after that point: someone
     * born exactly 18 years ago today passes, someone born one day later fails.
     */
    private fun isUser18Older(dob: Calendar): Boolean {
        val today18 = GregorianCalendar()
        today18.add(Calendar.YEAR, -18)
        return !today18.before(dob)
    }

    /**
     * Builds year-month-day from the raw field text for the signup request; nothing is padded, so
     * it depends on the 2, 2 and 4 character lengths that setBirthDate requires before birthday is
     * set.
     */
    private fun formatDate(): String {
        return String.format(
            "%s-%s-%s",
            findViewById<BraviLioEditText>(R.id.birthyear_edittext).getString(),
            findViewById<BraviLioEditText>(R.id.birthmonth_edittext).getString(),
            findViewById<BraviLioEditText>(R.id.birthday_edittext).getString()
        )
    }

    /**
     * Resets every field marker and errorType; the email field is cleared inside checkFields
     * instead, and birthdate_textview gets its normal colour back.
     */
    private fun clearError() {
        findViewById<BraviLioEditText>(R.id.password_et).clearError()
        findViewById<BraviLioEditText>(R.id.confirm_password_et).clearError()
        errorType = ErrorType.NO_ERROR

        findViewById<BraviLioEditText>(R.id.firstname_et).clearError()
        findViewById<BraviLioEditText>(R.id.lastname_et).clearError()

        findViewById<BraviLioEditText>(R.id.birthday_edittext).clearError()
        findViewById<BraviLioEditText>(R.id.birthmonth_edittext).clearError()
        findViewById<BraviLioEditText>(R.id.birthyear_edittext).clearError()

        findViewById<BraviLioTextView>(R.id.form_error_birthdate).visibility = View.INVISIBLE
        findViewById<BraviLioTextView>(R.id.form_error_gender).visibility = View.INVISIBLE
        findViewById<BraviLioTextView>(R.id.birthdate_textview).setTextColor(
            color(R.color.color_secondary_deprecated)
        )
    }

    private fun setIndicatorView() {
        // Returning the result of requestFocus marks any editor action as handled when focus moves
        // to the confirm field.
        findViewById<BraviLioEditText>(R.id.password_et).getEditable()
            .setOnEditorActionListener { _, _, _ ->
                findViewById<BraviLioEditText>(R.id.confirm_password_et).getEditable().requestFocus()
            }

        findViewById<BraviLioEditText>(R.id.password_et).getEditable()
            .addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Each change rechecks all five rules against the full new text, so the
                        // indicator always matches the current password.
                        findViewById<PasswordIndicatorView>(R.id.sso_password_indicator).checkLength(
                            s.toString()
                        )
                        findViewById<PasswordIndicatorView>(R.id.sso_password_indicator).checkLowercase(
                            s.toString()
                        )
                        findViewById<PasswordIndicatorView>(R.id.sso_password_indicator).checkUppercase(
                            s.toString()
                        )
                        findViewById<PasswordIndicatorView>(R.id.sso_password_indicator).checkSpecial(
                            s.toString()
                        )
                        findViewById<PasswordIndicatorView>(R.id.sso_password_indicator).checkNumber(
                            s.toString()
                        )

                        // Emptying the field removes a password error shown earlier.
                        if (s.isNullOrEmpty()) {
                            findViewById<BraviLioEditText>(R.id.password_et).clearError()
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }
            )

        // The strength indicator is visible only while the password field has focus.
        findViewById<BraviLioEditText>(R.id.password_et).getEditable()
            .setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    findViewById<PasswordIndicatorView>(R.id.sso_password_indicator).visibility =
                        View.VISIBLE
                } else {
                    findViewById<PasswordIndicatorView>(R.id.sso_password_indicator).visibility =
                        View.GONE
                }
            }
    }

    private fun setBirthDate() {
        // One watcher serves all three birth fields, moving focus forward when a part is complete
        // and rebuilding birthday and birthdateCalendar on every change.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val day = findViewById<BraviLioEditText>(R.id.birthday_edittext).getString().length == 2
                val month =
                    findViewById<BraviLioEditText>(R.id.birthmonth_edittext).getString().length == 2
                val year = findViewById<BraviLioEditText>(R.id.birthyear_edittext).getString().length == 4

                // The field that changed is told apart by comparing the hash code of s with that
                // of each field's text, so focus moves to the month only when the day field itself
                // reaches two characters.
                if (day && s.hashCode() == findViewById<BraviLioEditText>(R.id.birthday_edittext).getEditable().text.hashCode()
                ) {
                    findViewById<BraviLioEditText>(R.id.birthmonth_edittext).getEditable()
                        .requestFocus()
                }

                if (month && s.hashCode() == findViewById<BraviLioEditText>(R.id.birthmonth_edittext).getEditable().text.hashCode()
                ) {
                    findViewById<BraviLioEditText>(R.id.birthyear_edittext).getEditable()
                        .requestFocus()
                }

                // birthday and birthdateCalendar are only set once day has 2 digits, month 2 and
                // year 4. Otherwise birthday is null, which checkFields reports as a missing
                // date.
                if (day && month && year) {
                    birthday = String.format(
                        "%s/%s/%s",
                        findViewById<BraviLioEditText>(R.id.birthday_edittext).getString(),
                        findViewById<BraviLioEditText>(R.id.birthmonth_edittext).getString(),
                        findViewById<BraviLioEditText>(R.id.birthyear_edittext).getString()
                    )
                    // This parser is lenient by default, so an impossible date rolls over here
                    // instead of failing; isDateValid in checkFields still rejects it.
                    birthdateCalendar.time =
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(birthday!!)
                } else {
                    birthday = null
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

        findViewById<BraviLioEditText>(R.id.birthday_edittext).getEditable().addTextChangedListener(
            textWatcher
        )
        findViewById<BraviLioEditText>(R.id.birthmonth_edittext).getEditable().addTextChangedListener(
            textWatcher
        )
        findViewById<BraviLioEditText>(R.id.birthyear_edittext).getEditable().addTextChangedListener(
            textWatcher
        )
    }

    private fun showInfoBlock() {
        // Opened from the what_is_ccu link.
        val dialog: DialogFragment = DialogPopinCCU()
        dialog.show(supportFragmentManager, dialog.tag)
    }

    private fun showInfo1Block() {
        val dialog: DialogFragment = CCUPartnerDialogFragment()
        dialog.show(supportFragmentManager, dialog.tag)
    }

    fun onClickSignUpButton() {
        // All validation and the sign-up chain start from checkFields.
        checkFields()
    }

    fun onClickOnAlreadyRegistered() {
        // With fromSignIn set, going back returns to sign-in; otherwise SignInActivity is opened
        // with FROM_SIGN_UP set to true.
        EventUtils.eventCcuLoginClick()
        if (fromSignIn) {
            onBackPressed()
        } else {
            val intent = Intent(this, SignInActivity::class.java)
            intent.putExtra("FROM_SIGN_UP", true)
            startActivity(intent)
        }
    }

    fun onClickGenderButton(v: View) {
        // The two chips act as a single choice: checking one unchecks the other and sets
        // genderSelected, while clicks from any other view change nothing.
        when (v.id) {
            R.id.woman_button -> {
                findViewById<Chip>(R.id.woman_button).isChecked = true
                findViewById<Chip>(R.id.man_button).isChecked = false
                genderSelected = "female"
            }
            R.id.man_button -> {
                findViewById<Chip>(R.id.woman_button).isChecked = false
                findViewById<Chip>(R.id.man_button).isChecked = true
                genderSelected = "male"
            }
            else -> {
            }
        }
    }
}
