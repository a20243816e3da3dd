/*
 * Draws a promotion band with three optional parts: a struck-through regular price, a boxed promo
 * text and a promo title. Each part is made visible only when its input is present and hidden with
 * GONE otherwise, so the band collapses around missing data. Tapping the regular price opens an
 * info dialog with the explanation text. The dialog is hosted through the activity passed to bind,
 * so a null activity means taps do nothing.
 */
package com.bravilio.featureGlobal.common.ui.customview.sales

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.databinding.PromoBandViewBinding
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.utils.convertToPriceFormat
import java.util.Locale

/**
 * The style resource goes in as defStyleRes, with defStyleAttr fixed at 0, so the default card
 * style applies unless a theme attribute is given.
 */
class PromoBandView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleRes: Int = R.style.CustomCardViewStyleAll
) : LinearLayout(context, attributeSet, 0, defStyleRes) {

    private lateinit var binding: PromoBandViewBinding

    init {
        binding = PromoBandViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(
        activity: AbstractActivity?,
        priceRegular: Double?,
        priceRegularText: String?,
        promoText: String?,
        promoTitle: String?,
    ) {
        // The regular price section needs both a number and non-blank text, because the text is
        // the dialog message on tap.
        if (priceRegular != null && !priceRegularText.isNullOrBlank()) {
            binding.promoOriginLayout.visibility = VISIBLE
            binding.promoOriginText.apply {
                // The OR keeps any paint flags already set and adds strike-through, so calling
                // bind repeatedly does no harm.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = priceRegular.convertToPriceFormat()
            }
            // The listener captures this call's activity and text, and replaces any listener set
            // by an earlier bind.
            binding.promoOriginLayout.setOnClickListener {
                showDialogInfos(activity, priceRegularText)
            }
        } else {
            binding.promoOriginLayout.visibility = GONE
        }

        // The promo text and its box are toggled together, so an empty box is never left showing.
        if (!promoText.isNullOrBlank()) {
            binding.promoText.visibility = VISIBLE
            binding.promoBox.visibility = VISIBLE
            binding.promoText.text = promoText
        } else {
            binding.promoText.visibility = GONE
            binding.promoBox.visibility = GONE
        }

        if (!promoTitle.isNullOrBlank()) {
            binding.promoTitle.visibility = VISIBLE
            binding.promoTitle.text = promoTitle
        } else {
            binding.promoTitle.visibility = GONE
        }

    }

    /**
     * Does nothing when activity is null; otherwise builds the dialog with the message and an
     * upper-cased OK label, using Locale.ROOT so case mapping does not depend on the device
     * locale.
     */
    fun showDialogInfos(activity: AbstractActivity?, message: String) {
        activity?.let {
            val dialog = BraviLioDialogFragment()
                .setMessage(message)
                .setButtonValidateText(context.getString(R.string.ok_text).uppercase(Locale.ROOT))
            // commitAllowingStateLoss does not throw if the activity has already saved its state,
            // but the dialog may then not be restored.
            it.supportFragmentManager.beginTransaction().add(dialog, BraviLioDialogFragment().tag).commitAllowingStateLoss()
        }
    }
}
