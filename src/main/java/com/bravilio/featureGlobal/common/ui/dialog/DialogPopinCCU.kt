package com.bravilio.featureGlobal.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.databinding.DialogPopinCcuBinding

/**
 * Pop-in with a title and text explaining the customer account; the cross closes it.
 */
class DialogPopinCCU : DialogFragment() {

    /** Inflates the pop-in, fills its title and text and wires the close button. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPopinCcuBinding.inflate(inflater, container, false)
        binding.titlePopin.text = getString(R.string.explain_ccu_title)
        binding.textPopin.text = getString(R.string.explain_ccu_text)
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
