/*
 * Shows the lost-password screen: the user types an email, the field checks it locally, and only a
 * valid address is sent to UserViewModel.renewPassword. The result is observed on the view
 * lifecycle. Success opens a confirmation dialog whose button goes back, and an error opens an
 * error dialog. onCreateView must run first, because it sets the host activity and binds the email
 * field that onViewCreated and checkFields use.
 */
package com.bravilio.featureGlobal.starter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.ButterKnife
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.payload.CheckEmailPayload
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.common.ui.customview.BraviLioButton
import com.bravilio.featureGlobal.common.ui.form.field.FieldEditText
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.utils.EditTextInputType
import org.koin.androidx.viewmodel.ext.android.viewModel

class LostPasswordFragment : BasicFragment() {

    /**
     * Set in onCreateView by casting the host, so this fragment must be hosted by StarterActivity
     * or the cast throws ClassCastException.
     */
    private lateinit var starterActivity: StarterActivity

    // View Model
    private val userViewModel by viewModel<UserViewModel>()

    @BindView(R.id.reask_password)
    lateinit var reAskPassword: FieldEditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_password_lost, container, false)
        starterActivity = activity as StarterActivity
        // Binding fills the lateinit reAskPassword, so it must happen before onViewCreated calls
        // setEmailField.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the window resize when the soft keyboard appears.
        starterActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        setEmailField()

        requireView().findViewById<BraviLioButton>(R.id.validate_password_lost).bindPrimary(
            text = starterActivity.getString(R.string.validate),
            backgroundColor = R.color.color_primary
        ) { checkFields() }
        requireView().findViewById<ImageView>(R.id.back)
            .setOnClickListener { starterActivity.onBackPressed() }
    }

    // =============================================================================================
    //
    //                                      VALIDATE FIELDS
    //
    // =============================================================================================

    private fun setEmailField(email: String? = null) {
        reAskPassword.bind(
            hint = R.string.email,
            type = EditTextInputType.EMAIL,
            value = email
        ).setValidationConditions(
            "Champs obligatoire",
            Regex("^[a-zA-Z0-9\\.+_-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*\\.[a-zA-Z]{2,}$"),
            starterActivity.getString(R.string.error_invalid_email)
        ).setFocusAction()
    }

    private fun checkFields() {
        // Comparing with true treats a null result like a failed check, so nothing is sent. Each
        // tap that passes starts a new request with its own observer tied to viewLifecycleOwner.
        if (reAskPassword.checkValidation() == true) {
            //                                  VALIDATE FIELD : EMAIL
            userViewModel.renewPassword(CheckEmailPayload(email = reAskPassword.getString()))
                .observe(viewLifecycleOwner, Observer {
                    when (it.status) {
                        DataResult.Status.SUCCESS -> {
                            // A success with null data shows nothing. A null message shows the
                            // dialog with an empty body.
                            it.data?.let { feedback ->
                                showDialog(
                                    getString(R.string.password_sent),
                                    feedback.message.orEmpty(),
                                    getString(com.bravilio.R.string.close)
                                ) { starterActivity.onBackPressed() }
                            }
                        }

                        // Any other status shows nothing.
                        DataResult.Status.ERROR -> showErrorDialog(it.message)
                        else -> Unit
                    }
                })
        }
    }

}
