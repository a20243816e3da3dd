/*
 * Shows a screen for deleting the user's account and deletes it once the user confirms in a
 * dialog. onCreate inflates the view binding, then updateScreen hosts the Compose content in that
 * layout. The button opens showDeleteDialog, whose confirm button calls deleteUser. deleteUser
 * observes the view model's result and, on success with data, clears the stored session and
 * restarts the app at the splash screen in a fresh task.
 */
package com.bravilio.featureGlobal.profile.ui

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.databinding.ActivityDeleteUserBinding
import com.bravilio.featureGlobal.starter.ui.SplashScreenActivity
import com.bravilio.ui.composables.TitleBackHeader
import com.bravilio.ui.composables.global.PrimaryButton
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.toAsyncImagePainter
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.Intent

class DeleteUserActivity : BasicActivity() {

    /**
     * Assigned in onCreate before updateScreen runs, so updateScreen must not be called before
     * onCreate.
     */
    private lateinit var binding: ActivityDeleteUserBinding
    /**
     * Koin delegate that resolves the view model lazily on first access, scoped to this activity.
     */
    private val userViewModel: UserViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setColorStatusBarColor(R.color.white, true)

        binding = ActivityDeleteUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updateScreen()
    }

    fun updateScreen() {
        binding.deleteUserComposeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // does not outlive the activity.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { DeleteUserScreen() }
        }
    }

    @Composable
    fun DeleteUserScreen() {
        // collectAsState without an initial value reads a StateFlow, so the screen recomposes each
        // time currentUser emits.
        val user by userViewModel.currentUser.collectAsState()

        Column(Modifier.fillMaxWidth()) {
            // Going back only finishes this activity and deletes nothing.
            TitleBackHeader(
                modifier = Modifier.padding(horizontal = Dimension.margin15, vertical = Dimension.margin5),
                title = getString(R.string.delete_user_account_title),
                backAction = { finish() },
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimension.margin15, vertical = Dimension.margin25),
                verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = getString(R.string.delete_user_account_header),
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    style = Typography.bold18Dark,
                )

                Text(
                    text = getString(R.string.delete_user_account_description),
                    textAlign = TextAlign.Center,
                    style = Typography.regular15Dark,
                )

                // The banner is drawn only when config, images and ccuBanner are all non-null.
                // Otherwise it is skipped, and spacedBy adds gaps only between children that are
                // present.
                preferenceManager.config?.images?.ccuBanner?.let {
                    Image(
                        painter = it.toAsyncImagePainter,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                }

                Text(
                    text = getString(R.string.delete_user_account_warning),
                    textAlign = TextAlign.Center,
                    style = Typography.regular15Dark,
                )

                // The button only opens the confirmation dialog and does not delete anything
                // itself.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimension.margin15, vertical = Dimension.margin30),
                    text = getString(R.string.delete_user_account_button),
                    action = { showDeleteDialog() },
                )
            }
        }
    }

    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.apply {
            setMessage(getString(R.string.delete_user_account_dialog_message))
            setTitle(getString(R.string.delete_user_account_dialog_title))
            // Only the positive button starts deletion. The negative listener is empty, so that
            // button just dismisses the dialog.
            setPositiveButton(getString(R.string.delete_user_account_dialog_positive)) { _, _ ->
                deleteUser()
            }
            setNegativeButton(getString(R.string.delete_user_account_dialog_negative)) { _, _ -> }
        }

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun deleteUser() {
        // Uses the activity as lifecycle owner, so the callback runs only while the activity is at
        // least started. Each confirmation calls deleteUser again and adds another observer.
        userViewModel.deleteUser().observe(this) {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    // A SUCCESS result with null data does nothing, and every other status falls
                    // into the empty else branch.
                    if (it.data != null) {
                        // The Facebook token, cookies, stored token and saved email are cleared
                        // before navigating, so they are already gone when SplashScreenActivity
                        // starts.
                        facebookLoginManager.removeAccessToken()
                        preferenceManager.clearCookies()
                        userViewModel.clearToken()
                        preferenceManager.email = ""

                        val intent = Intent(this, SplashScreenActivity::class.java)
                        // CLEAR_TASK with NEW_TASK finishes every activity in the current task,
                        // this one included, so Back cannot return to screens of the deleted
                        // account.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)

                        // Uses applicationContext because this activity's task is being cleared as
                        // the toast is shown.
                        Toast.makeText(applicationContext, R.string.settings_account_deleted_msg, Toast.LENGTH_LONG).show()
                    }
                }

                else -> {}
            }
        }
    }
}
