package com.bravilio.featureGlobal.purchase.ui.old

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.databinding.OldSuccessCommandFragmentBinding

/**
 * Full-screen end of the purchase flow once an order is paid: shows the order's message, and
 * "Terminer" closes the purchase screen.
 */
class OldSuccessCommandFragment(private val message: String? = null) : BasicFullscreenFragment() {

    /** Inflates the success layout, fills its texts and wires the "Terminer" button. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OldSuccessCommandFragmentBinding.inflate(inflater, container, false)
        binding.title.text = "Merci !"
        binding.subtitle.text = "Votre commande est confirmée."
        binding.text.text = message.orEmpty()
        binding.terminate.text = "Terminer"
        binding.terminate.setOnClickListener { activity?.finish() }
        return binding.root
    }
}
