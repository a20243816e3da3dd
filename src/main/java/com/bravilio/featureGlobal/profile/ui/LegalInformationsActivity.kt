/*
 * Shows the legal-information menu screen by inflating a view-binding layout and filling its
 * ComposeView with a Compose header and menu list. onCreate styles the status bar, binds the
 * layout and then calls updateScreen, which installs the composition. The screen reads the shared
 * UserViewModel, and each request for the back dispatcher first reloads the current user.
 */
package com.bravilio.featureGlobal.profile.ui

import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.composables.menus.MenuList
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.databinding.ActivityLegalInformationsBinding
import com.bravilio.featureGlobal.utils.MenuPage
import com.bravilio.ui.composables.TitleBackHeader
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import org.koin.androidx.viewmodel.ext.android.viewModel

class LegalInformationsActivity : BasicActivity() {
    /**
     * Assigned in onCreate before updateScreen runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLegalInformationsBinding
    /**
     * Koin resolves this lazily on first access, scoped to this activity.
     */
    private val userViewModel: UserViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setColorStatusBarColor(R.color.white, true)
        binding = ActivityLegalInformationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow the binding assignment, because updateScreen reads binding to reach the
        // ComposeView.
        updateScreen()
    }

    fun updateScreen() {
        binding.legalInformationsComposeView.apply {
            // Dispose the Composition when the view tree's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Each call to updateScreen replaces the previous content of this ComposeView.
            setContent {
                LegalInformationsScreen()
            }
        }
    }

    @Composable
    fun LegalInformationsScreen() {
        // Collecting inside the composable ties the subscription to the composition's lifetime.
        val currentUser = userViewModel.currentUser.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.grayFour)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            TitleBackHeader(
                modifier = Modifier
                    .background(Color.white)
                    .padding(horizontal = Dimension.margin15, vertical = Dimension.margin5),
                getString(R.string.menu_legal_informations),
                backAction = { this@LegalInformationsActivity.finish() },
            )
            MenuList(modifier = Modifier, this@LegalInformationsActivity, supportFragmentManager, MenuPage.LegalPage)
        }
    }

    /**
     * reloadUser runs on every call to this getter, not only when back is pressed.
     */
    override fun getOnBackInvokedDispatcher(): OnBackInvokedDispatcher {
        reloadUser()
        return super.getOnBackInvokedDispatcher()
    }

    fun reloadUser() {
        // The reset runs before the fetch, and each call registers another observer bound to this
        // activity's lifecycle.
        userViewModel.resetCurrentUser()
        // The observed result is not used
        userViewModel.getCurrentUser().observe(this) {
        }
    }
}
