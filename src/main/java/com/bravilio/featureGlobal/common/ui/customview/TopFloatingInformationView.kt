package com.bravilio.featureGlobal.common.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bravilio.featureGlobal.databinding.TopFloatingInformationViewBinding
import java.util.Locale

/**
 * Banner floating above the rating screen that recalls the rating just chosen; a tap on it or on
 * its cross hides it.
 */
class TopFloatingInformationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var closeButton: ImageView
    lateinit var topText: TextView
    lateinit var bottomText: TextView
    private var rating = 0f

    init {
        val binding = TopFloatingInformationViewBinding.inflate(LayoutInflater.from(context), this, true)
        closeButton = binding.closeButton
        topText = binding.topText
        bottomText = binding.bottomText
        binding.root.setOnClickListener { onClickClose() }
        closeButton.setOnClickListener { onClickClose() }
    }

    /** Keeps the rating (out of 10) that [apply] shows. */
    fun setProgress(rating: Float) {
        this.rating = rating
    }

    /** Shows the banner with the kept rating. */
    fun apply() {
        topText.text = "Votre note"
        bottomText.text = String.format(Locale.FRANCE, "%.1f/10", rating)
        visibility = View.VISIBLE
    }

    /** Hides the banner (also the name the ButterKnife binding calls). */
    @JvmName("onClickClose\$featureGlobal_prodRelease")
    fun onClickClose() {
        visibility = View.GONE
    }
}
