/*
 * Shows a frameless help dialog with four labelled hints and lets the user ask an expert about the
 * scan held in scanId. A tap on the clickable message passes scanId to ScanViewModel.askExpert and
 * observes the returned result, showing its message in a toast on success. The button dismisses
 * the dialog. scanId must be set before that tap, otherwise nothing is sent.
 */
package com.bravilio.featureGlobal.common.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.bravilio.R
import com.bravilio.data.DataResult
import com.bravilio.databinding.HelpDialogfragmentBinding
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.utils.color
import com.bravilio.utils.spannable
import org.koin.androidx.viewmodel.ext.android.viewModel

class HelpDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "HelpDialogFragment"

    }

    /**
     * Resolved through Koin on first access.
     */
    private val scanViewModel: ScanViewModel by viewModel()
    var _binding: HelpDialogfragmentBinding? = null
    /**
     * Backed by _binding, which onCreateView sets; reading this before then throws a null-pointer
     * exception.
     */
    val binding: HelpDialogfragmentBinding get() = _binding!!


    /**
     * Assigned by whoever shows the dialog; when it is null, onClickExpert does nothing.
     */
    var scanId: String? = null

    fun onClickExpert() {
        scanId?.let {
            val observable = scanViewModel.askExpert(it)
            // Observed with the view's lifecycle, so updates stop once the dialog view is
            // destroyed. Only a SUCCESS with non-null data shows a toast, and loading and error
            // states are ignored.
            observable.observe(viewLifecycleOwner, Observer {
                when (it?.status) {
                    DataResult.Status.SUCCESS -> if (it.data != null) Toast.makeText(context, it.data?.message, Toast.LENGTH_SHORT).show()
                    else -> {
                    }
                }
            })
        }

    }

    fun onClickClose() {
        dialog?.dismiss()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style only takes effect if it is set before the fragment
        // builds its dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.HelpDialogStyle);
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = HelpDialogfragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root


        binding.clickableMessage.setOnClickListener { onClickExpert() }
        binding.button.setOnClickListener { onClickClose() }

        // The transparent window background means only the inflated layout is drawn, not the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //Remove title bar
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)


        binding.firstMessage.text = buildMessage("Domaine : ", "nom du domaine, cave, château, vigneron ...")
        binding.secondMessage.text = buildMessage("Cuvée : ", "un vin n'a pas forcément de nom de cuvée !")
        binding.thirdMessage.text = buildMessage("Millésime : ", "les vins pétillants sont très souvent \"non-millésimé\"")
        binding.fourthMessage.text = buildMessage("Appellation : ", "souvent un nom de village ou de région.\n")


        return root
    }

    /**
     * Joins a label and its explanation into one CharSequence. The label uses the medium font and
     * pickled_bluewood colour, the explanation uses the book font and dark_gray, and both pass 13
     * and true to spannable. TextUtils.concat keeps each part's spans.
     */
    private fun buildMessage(firstPart: String, secondPart: String): CharSequence {

        // This is null when the fragment has no context, and then null fonts and colours are
        // passed to spannable.
        val font1 = context?.let { ResourcesCompat.getFont(it, R.font.gotham_medium) }
        val font2 = context?.let { ResourcesCompat.getFont(it, R.font.gotham_book) }

        return TextUtils.concat(
                firstPart.spannable(13, true, context?.let { it.color(R.color.pickled_bluewood) }, font1),
                secondPart.spannable(13, true, context?.let { it.color(R.color.dark_gray) }, font2)
        )

    }

}
