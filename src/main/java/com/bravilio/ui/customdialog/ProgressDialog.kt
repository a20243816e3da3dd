/*
 * A full-screen, transparent, non-cancelable dialog showing a loader view and an optional status
 * line. The init block builds the window once, and update changes the loader state and the status
 * text in place.
 */
package com.bravilio.ui.customdialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.annotation.IntRange
import androidx.appcompat.app.AppCompatDialog

import com.bravilio.R
import com.bravilio.databinding.BravilioProgressdialogBinding
import com.bravilio.ui.customview.WineLoaderView
import com.bravilio.utils.color
import com.bravilio.utils.formatPercent

class ProgressDialog(context: Context): AppCompatDialog(context){
    private lateinit var binding: BravilioProgressdialogBinding
    init {
        // Back and outside taps cannot dismiss it, so code must call dismiss.
        setCancelable(false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = BravilioProgressdialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.progressbar.show()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.statusBarColor = context.color(R.color.white)
    }

    fun update(@IntRange(from = 0, to = 100) percent: Int? = null, text: String? = null, isVisible: Boolean = false, state: WineLoaderView.State = WineLoaderView.State.LOADING){
        binding.progressbar.state = state
        // Each call resets visibility, so omitting isVisible hides the line.
        binding.uploadToast.visibility = if (isVisible) View.VISIBLE else View.GONE
        // A percent of 45 becomes 0.45 before formatPercent; when text is also given, it
        // overwrites this message because it is assigned afterwards.
        if(percent != null) binding.uploadToast.text = "Téléchargement de l'image en cours... ${(percent.toFloat() / 100).formatPercent()}"
        if(text != null) binding.uploadToast.text = text
    }
}
