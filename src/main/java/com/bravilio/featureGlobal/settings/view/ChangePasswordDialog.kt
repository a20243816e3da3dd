/*
 * Shows a password change dialog that cannot be cancelled, with old, new and confirmation fields,
 * all masked. While the new password is edited, a strength indicator re-runs its checks, and it is
 * shown only while that field has focus. On submit, clearErrors resets state and the fields are
 * validated into a single errorType. Then either one field error is shown, or a
 * ChangePasswordPayload is sent to the callback and the dialog closes.
 */
package com.bravilio.featureGlobal.settings.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.bravilio.featureGlobal.common.models.user.payload.ChangePasswordPayload
import com.bravilio.featureGlobal.databinding.ChangePasswordDialogBinding
import com.bravilio.featureGlobal.settings.callback.ChangePasswordCallback

class ChangePasswordDialog(context: Context, private val callback: ChangePasswordCallback?) : AppCompatDialog(context) {
    /**
     * Holds the outcome of the latest submit; clearErrors resets it to NO_ERROR before each
     * validation.
     */
    private var errorType : ErrorType = ErrorType.NO_ERROR
    private lateinit var binding: ChangePasswordDialogBinding
    init {
        binding = ChangePasswordDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside taps do not close it; only backBtn or a successful submit
        // dismisses it.
        setCancelable(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setIndicatorView()
        val method = PasswordTransformationMethod.getInstance()
        binding.oldPassword.getEditable().transformationMethod = method
        binding.newPassword.getEditable().transformationMethod = method
        binding.newPasswordConfirm.getEditable().transformationMethod = method
        binding.backBtn.setOnClickListener {
            dismiss()
        }
        binding.modifyBtn.setOnClickListener {
            // Resetting first is needed because errorType is a field; without it, a previous error
            // would block a submit that is now valid.
            clearErrors()
            // Checks run in sequence and each later match overwrites errorType, so precedence is
            // TOO_WEAK, then EMPTY_FIELD_OLD, then EMPTY_FIELD_NEW, then NO_MATCH. For example, an
            // empty old password together with a weak new one reports only TOO_WEAK.
            if(binding.newPassword.getString() != binding.newPasswordConfirm.getString()){
                errorType = ErrorType.NO_MATCH
            }

            if(binding.newPassword.getString().trim().length == 0){
                errorType = ErrorType.EMPTY_FIELD_NEW
            }

            if(binding.oldPassword.getString().trim().length == 0){
                errorType = ErrorType.EMPTY_FIELD_OLD
            }

            if(!binding.changePasswordIndicator.isPasswordStrong(binding.newPassword.getString())){
                errorType = ErrorType.TOO_WEAK
            }

            when(errorType){
                ErrorType.EMPTY_FIELD_NEW -> {
                    binding.newPassword.setError("Ce champ ne doit pas être vide")
                }
                ErrorType.EMPTY_FIELD_OLD -> {
                    binding.oldPassword.setError("Ce champ ne doit pas être vide")
                }
                ErrorType.NO_MATCH -> {
                    binding.newPasswordConfirm.setError("Les mots de passe sont différents")
                }
                ErrorType.TOO_WEAK -> {
                    binding.newPassword.setError("Le mot de passe n'est pas assez sécurisé")
                }
                ErrorType.TOO_LONG -> {
                    binding.newPassword.setError("Le mot de passe est trop long")
                }
                ErrorType.NO_ERROR -> {
                    // Sends the confirmation text as the new password. Here it equals newPassword,
                    // because a mismatch would have left errorType at something other than
                    // NO_ERROR.
                    val changePasswordPayload = ChangePasswordPayload(binding.oldPassword.getString(), binding.newPasswordConfirm.getString())
                    callback?.onClickModify(changePasswordPayload)
                    dismiss()
                }
            }
        }
    }

    private fun setIndicatorView(){
        // The lambda returns the result of requestFocus(), so the editor action counts as handled
        // when focus moves to the new password; it also reveals the indicator.
        binding.oldPassword.getEditable().setOnEditorActionListener { _, actionId, _ ->
            binding.changePasswordIndicator.visibility = View.VISIBLE
            binding.newPassword.getEditable().requestFocus()
        }

        binding.newPassword.getEditable().setOnEditorActionListener { _, actionId, _ ->
            binding.newPasswordConfirm.getEditable().requestFocus()
        }

        binding.newPassword.getEditable().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Re-runs all five indicator checks on every edit, and removes a shown error once the
            // field is emptied.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                binding.changePasswordIndicator.checkLength(s.toString())
                binding.changePasswordIndicator.checkLowercase(s.toString())
                binding.changePasswordIndicator.checkUppercase(s.toString())
                binding.changePasswordIndicator.checkSpecial(s.toString())
                binding.changePasswordIndicator.checkNumber(s.toString())
                if(s == null || s.length == 0){
                    binding.newPassword.clearError()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The indicator is visible only while the new password field has focus.
        binding.newPassword.getEditable().setOnFocusChangeListener { view, hasFocus ->
            if(hasFocus){
                binding.changePasswordIndicator.visibility = View.VISIBLE
            }else{
                binding.changePasswordIndicator.visibility = View.GONE
            }
        }

        // Hides the indicator on any focus change of the old password, whether it gains or loses
        // focus.
        binding.oldPassword.getEditable().setOnFocusChangeListener { view, hasFocus ->
            binding.changePasswordIndicator.visibility = View.GONE
        }
    }

    private fun clearErrors() {
        binding.oldPassword.clearError()
        binding.newPassword.clearError()
        binding.newPasswordConfirm.clearError()
        errorType = ErrorType.NO_ERROR
    }

    enum class ErrorType {
        EMPTY_FIELD_OLD,
        EMPTY_FIELD_NEW,
        NO_MATCH,
        TOO_WEAK,
        NO_ERROR,
        TOO_LONG
    }
}
