package com.bravilio.featureGlobal.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.databinding.CcuPartnerDialogfragmentBinding

/**
 * Tells what the customer account shared with the partner shops is; the cross closes it.
 */
class CCUPartnerDialogFragment : DialogFragment() {

    /** Inflates the explanation and wires the close button. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CcuPartnerDialogfragmentBinding.inflate(inflater, container, false)
        binding.texte.text = getString(R.string.explain_ccu_text)
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
