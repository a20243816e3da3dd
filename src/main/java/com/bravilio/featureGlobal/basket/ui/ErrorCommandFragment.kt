package com.bravilio.featureGlobal.basket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.databinding.ErrorCommandFragmentBinding

/**
 * Full-screen notice that an order failed: shows the error message, and "Retour" goes back to the
 * payment form.
 */
class ErrorCommandFragment(private val message: String? = null) : BasicFullscreenFragment() {

    /** Inflates the error layout, fills its texts and wires the "Retour" button. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ErrorCommandFragmentBinding.inflate(inflater, container, false)
        binding.title.text = "Commande non aboutie"
        binding.subtitle.text = "Votre paiement n'a pas été validé."
        binding.text.text = message ?: "Une erreur s'est produite, veuillez réessayer."
        binding.back.setOnClickListener { dismiss() }
        return binding.root
    }
}
