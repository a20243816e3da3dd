/*
 * Shows the account menu screen as a Compose view inside a view-binding layout, and handles
 * logout. onCreateView inflates the binding, keeps the host MainActivity and calls updateScreen,
 * which installs the composable. The composable collects the current user from MainActivity's
 * userViewModel and picks the fidelity card menu entry before rendering MenuList, then a version
 * line and the last session text. The logout link runs logoutUser, which observes the view model's
 * logout result and, on a success carrying data, clears stored session data and restarts at the
 * splash screen.
 */
package com.bravilio.featureGlobal.profile.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.batch.android.Batch
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.ui.MainActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.common.ui.composables.menus.MenuList
import com.bravilio.featureGlobal.databinding.FragmentProfileMenusBinding
import com.bravilio.featureGlobal.starter.ui.SplashScreenActivity
import com.bravilio.featureGlobal.utils.MenuItems
import com.bravilio.featureGlobal.utils.MenuPage
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

class ProfileMenusFragment : BasicFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter force-unwraps it,
     * so reading binding outside that window throws.
     */
    var _binding:FragmentProfileMenusBinding? = null

    /**
     * Assigned in onCreateView, so the composable and logoutUser depend on the view having been
     * created first.
     */
    private lateinit var mainActivity: MainActivity
    companion object {

        fun newInstance(): ProfileMenusFragment = ProfileMenusFragment()

        const val TAG = "ProfileMenusFragment"
    }

    val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProfileMenusBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root
        // A host activity that is not a MainActivity makes this cast throw.
        mainActivity = activity as MainActivity
        updateScreen()
        return root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    fun updateScreen() {
        // Disposing the composition when the view tree lifecycle is destroyed matches the binding
        // being dropped in onDestroyView; a new composition is set on the next onCreateView.
        binding.profileMenusComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.profileMenusComposeView.setContent {
            ProfileMenusScreen()
        }
    }

    @Composable
    private fun ProfileMenusScreen() {

        // collectAsState recomposes this screen each time currentUser emits, so the fidelity
        // branch below runs again on every user change.
        val currentUserState:State<User?> =
            mainActivity.userViewModel.currentUser.collectAsState()

        Column(
            modifier = Modifier
                .background(Color.grayFour)
                .verticalScroll(rememberScrollState())
            ,
            verticalArrangement = Arrangement.Top,
        ) {

          Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start, modifier = Modifier
              .padding(top = mainActivity.getStatusBarHeight() + Dimension.margin5)
              .background(Color.white)
              .height(54.dp)
              .padding(horizontal = Dimension.margin15)) {
              // weight(1f) gives the title all remaining width, which pushes the logout link to
              // the row's end.
              Text("Mon Compte", modifier = Modifier.weight(1f), style = Typography.bold21Dark)
              Text(
                  modifier = Modifier
                      .wrapContentWidth()
                      .clickable { logoutUser() },
                  text = "Se d\u00e9connecter",
                  style = Typography.underline(Typography.medium15Primary),
              )
          }

            // Null when there is no current user or the flag is null; both cases fall to the
            // unlink branch, as does false.
            val fidelity = currentUserState.value?.hasFidelity
            Log.d("WAD", "update fidelity : $fidelity")
            // The card menu entry shows "unlink" unless the user is known to have a fidelity card
            if (fidelity == true) {
                // Called during composition and before MenuList, so MenuList receives
                // MyAccountPage after the card entry has been set for this pass.
                MenuPage.MyAccountPage.updateMenuItem(
                    MenuItems.CardFid::class,
                    R.string.menu_card_fid_link,
                    com.bravilio.R.drawable.ic_account_card_link,
                )
            } else {
                MenuPage.MyAccountPage.updateMenuItem(
                    MenuItems.CardFid::class,
                    R.string.menu_card_fid_unlink,
                    com.bravilio.R.drawable.ic_account_card_unlink,
                )
            }

            MenuList(
                modifier = Modifier.background(Color.grayFour),
                mainActivity as BasicActivity,
                childFragmentManager,
                MenuPage.MyAccountPage,
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = "Version 6.2.3",
                style = Typography.regular13GrayOne,
                textAlign = TextAlign.Center,

            )


            // Read from preferenceManager rather than the collected state; the text appears only
            // when user, account, lastSession and displayText are all non-null.
            this@ProfileMenusFragment.preferenceManager.user?.account?.lastSession?.displayText?.let { displayText ->
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = displayText,
                    style = Typography.regular13GrayOne,
                    textAlign = TextAlign.Center,
                )

            }
        }

    }


    /**
     * The progress dialog stays up until a result arrives; a successful logout leaves it up while
     * the activity finishes.
     */
    private fun logoutUser() {
        showProgressDialog()
        val logoutLiveData = mainActivity.userViewModel.logout()
        // Observed with mainActivity as lifecycle owner, so the observer follows the activity's
        // lifecycle rather than this fragment's view.
        logoutLiveData.observe(mainActivity, { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    // Cleanup runs only for a success that carries data. Any other outcome leaves
                    // the session and stored user as they are, and closes the progress dialog.
                    if (result.data != null) {
                        // The activity is finished first; the following calls reset push identity,
                        // token, analytics user, cookies, consent banner flag, stored user and
                        // cart before the splash screen is started.
                        mainActivity.finish()
                        Batch.User.editor().setIdentifier(null).save()
                        mainActivity.userViewModel.clearToken()
                        Firebase.analytics.setUserId(null)
                        preferenceManager.clearCookies()
                        preferenceManager.bannerOneTrustWasSeen = false
                        preferenceManager.user = null
                        mainActivity.cartViewModel.clearAllCartDatas()
                        startActivity(Intent(mainActivity, SplashScreenActivity::class.java))
                    } else hideProgressDialog()
                }
                // The dialog is hidden before the error dialog shows result.message.
                DataResult.Status.ERROR -> {
                    hideProgressDialog()
                    showErrorDialog(result.message)
                }
                else -> {
                }
            }
        })
    }
}
