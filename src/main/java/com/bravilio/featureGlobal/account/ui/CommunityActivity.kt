/*
 * Hosts the Compose community screen inside a view-binding layout and asks CommunityViewModel for
 * results. onCreate sets the Compose content once, and onResume requests page 1 on every return to
 * the foreground. CommunityView receives the activity itself, so it can reach its public view
 * models, getResults and showDialogInfos.
 */
package com.bravilio.featureGlobal.account.ui

import android.os.Bundle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.coroutineScope
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.account.view.composables.CommunityView
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.viewmodels.CommunityViewModel
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.databinding.ActivityCommunityBinding
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityActivity : BasicActivity() {

    private lateinit var binding: ActivityCommunityBinding

    val communityViewModel: CommunityViewModel by viewModel()
    val userViewModel: UserViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setColorStatusBarColor(R.color.white, true)
        binding = ActivityCommunityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updateScreen()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so results are requested again from page 1
        // whenever the activity comes back into view.
        getResults(1)
    }

    fun updateScreen(){
        // Keeps the composition alive until the view tree's lifecycle owner is destroyed, rather
        // than disposing it when the view detaches.
        binding.communityComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.communityComposeView.setContent {
            // In Compose world
            MaterialTheme {
               CommunityScreen()
            }
        }
    }

    @Composable
    fun CommunityScreen() {
        CommunityView(
            activity = this,
        )
    }

    fun getResults(page: Int? = null) {
        // Launched in the activity's lifecycle scope, so the suspend call is cancelled when the
        // activity is destroyed; a null page is passed on unchanged.
        lifecycle.coroutineScope.launch {
            communityViewModel.getCommunity(page = page)
        }
    }

    fun showDialogInfos(message: String?) {
        // A null message shows nothing.
        message?.let {
            val fragment = BraviLioDialogFragment()
                .setMessage(message)
                .setButtonValidateText(getString(R.string.ok_text).uppercase())
            // Commits even after state is saved, so the dialog can be lost if the activity is
            // recreated.
            supportFragmentManager.beginTransaction()
                .add(fragment, BraviLioDialogFragment().tag)
                .commitAllowingStateLoss()
        }
    }
}
