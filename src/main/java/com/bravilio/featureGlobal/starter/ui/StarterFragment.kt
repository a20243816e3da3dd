package com.bravilio.featureGlobal.starter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.common.ui.customview.BraviLioButton
import com.bravilio.featureGlobal.databinding.FragmentStarterBinding
import com.bravilio.ui.style.Color

/**
 * Welcome screen of the onboarding: create an account or sign in (pre-signup), or discover the
 * app in invited mode.
 */
class StarterFragment : BasicFragment() {

    companion object {
        /** Builds a new welcome screen. */
        fun newInstance(): StarterFragment = StarterFragment()
    }

    private var _binding: FragmentStarterBinding? = null

    /** Valid only between onCreateView and onDestroyView. */
    private val binding get() = _binding!!

    lateinit var starterActivity: StarterActivity

    // Views of the older welcome layout, set only by StarterFragment_ViewBinding (ButterKnife).
    @JvmField var starterImage: ImageView? = null
    @JvmField var facebookButton: BraviLioButton? = null
    @JvmField var emailButton: BraviLioButton? = null
    @JvmField var connectButton: LinearLayout? = null
    @JvmField var discoverButton: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStarterBinding.inflate(inflater, container, false)
        // The host must be StarterActivity: both choices open its screens.
        starterActivity = activity as StarterActivity
        binding.starterComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ConstraintLayout(modifier = Modifier.fillMaxSize().background(Color.white)) {
                    StarterScreenContent(this, this@StarterFragment)
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Opens the e-mail step, which leads to sign-in or sign-up. */
    fun onCreateOrSignupClick() {
        starterActivity.openPreSignupScreen()
    }

    /** Opens the invited (guest) mode form. */
    fun onInvitedModeClick() {
        starterActivity.openInvitedModeScreen()
    }
}
