/*
 * Shows a lost-password screen with a header that has a close action, a short message, and a form
 * whose fields come from the state that FormUserViewModel.getLostPassword returns. Each edit goes
 * back to the form view model. Validation passes the first field's value to checkFields as the
 * email. When isCiam is true, checkFields calls the activity's ccuManager.resetPassword; otherwise
 * it observes the LiveData returned by userViewModel.renewPassword. Every confirmation dialog's
 * button dismisses the dialog and then calls actionToClose, the same callback the header's close
 * button calls.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.payload.CheckEmailPayload
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.composables.forms.user.ContentLostPassword
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.common.viewmodels.forms.FormUserViewModel
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.composables.TitleCloseHeaderDialog
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Typography

/**
 * isCiam only picks which reset path checkFields takes. With the default actionToClose, closing
 * the header or a dialog does nothing beyond hiding the keyboard or dismissing the dialog.
 */
@Composable
fun LostPasswordView(currentActivity: BasicActivity, userViewModel: UserViewModel, formUserViewModel: FormUserViewModel, isCiam: Boolean = false, actionToClose: () -> Unit = {}) {
    val manager = LocalFocusManager.current
    // The keyboard controller can be null, so the close action uses a safe call and skips hiding
    // the keyboard when there is none.
    val current = LocalSoftwareKeyboardController.current
    // remember keeps one requester across recompositions, so ContentLostPassword always receives
    // the same instance.
    val requester = remember { BringIntoViewRequester() }
    // The screen recomposes whenever this state emits, so fieldUsers below always reflects the
    // latest value from the form view model.
    val state = formUserViewModel.getLostPassword().collectAsState()

    // The column fills the screen on a gray background, while the header row below paints its own
    // white background.
    Column(
        modifier = Modifier
            .background(color = Color.GrayFour)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        Row(
            modifier = Modifier
                .background(color = Color.White)
                .padding(
                    start = 15.dp,
                    top = 50.dp,
                    end = 15.dp,
                    bottom = 4.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The close action hides the keyboard before calling actionToClose, so the keyboard is
            // already down when the caller reacts.
            TitleCloseHeaderDialog(
                modifier = Modifier,
                title = currentActivity.getString(R.string.lost_password_title),
                closeAction = {
                    current?.hide()
                    actionToClose()
                }
            )
        }

        Text(
            text = currentActivity.getString(R.string.password_lost_message),
            modifier = Modifier.padding(16.dp),
            style = Typography.regular13Dark
        )

        // onValidate reads state.value when tapped, so it sends the latest input. It takes the
        // first field as the email and casts it to String, which throws if that field holds
        // another type. onValueChanged makes the same String cast.
        ContentLostPassword(
            modifier = Modifier,
            fieldUsers = state.value.fieldUsers,
            bringIntoViewRequester = requester,
            onValueChanged = { field, value, _ ->
                formUserViewModel.onFormInputLostPassword(
                    field, value as String
                )
            },
            onValidate = {
                val email = state.value.fieldUsers[0].value as String
                checkFields(currentActivity, userViewModel, email, isCiam, actionToClose)
            }
        )
    }
}

/**
 * The email is passed on unchanged, with no format check here. The activity is cast to
 * AbstractActivity to show the dialog, and that cast throws if the BasicActivity passed in is not
 * an AbstractActivity.
 */
private fun checkFields(activity: BasicActivity, userViewModel: UserViewModel, email: String, isCiam: Boolean = false, actionToClose: () -> Unit = {}) {
    if (isCiam) {
        // Success and failure show the same confirmation dialog
        activity.ccuManager.resetPassword(email, {
            (activity as AbstractActivity).showClassicDialog(title = activity.getString(R.string.password_sent),
                text = activity.getString(R.string.reset_password_message),
                buttonText = activity.getString(com.bravilio.R.string.close),
                actionButton = { dialog ->
                    dialog.dismiss()
                    actionToClose()
                })
        }, {
            (activity as AbstractActivity).showClassicDialog(title = activity.getString(R.string.password_sent),
                text = activity.getString(R.string.reset_password_message),
                buttonText = activity.getString(com.bravilio.R.string.close),
                actionButton = { dialog ->
                    dialog.dismiss()
                    actionToClose()
                })
        })
    } else {
        // A new observer is attached on every validation, bound to the activity's lifecycle. Only
        // a SUCCESS result carrying data opens the dialog, and an ERROR shows its message.
        userViewModel.renewPassword(CheckEmailPayload(email)).observe(activity, Observer {
            // Each emission of the LiveData is handled by this switch, so a source that emits
            // several times can trigger several dialogs.
            when(it.status) {
                DataResult.Status.SUCCESS -> {
                    // When data is present but its message is null, the dialog falls back to the
                    // reset_password_message string.
                    if (it.data != null)
                        (activity as AbstractActivity).showClassicDialog(title = activity.getString(R.string.password_sent),
                            text = it.data?.message ?: activity.getString(R.string.reset_password_message),
                            buttonText = activity.getString(com.bravilio.R.string.close),
                            actionButton = { dialog ->
                                dialog.dismiss()
                                actionToClose()
                            })
                }
                // An ERROR result shows the status message in the activity's error dialog. Any
                // other status, such as an in-progress one, falls through to the empty else branch
                // and shows nothing.
                DataResult.Status.ERROR -> activity.showErrorDialog(it.message)
                else -> {}
            }
        })
    }
}
