/*
 * A two-section control (tasting and cellar) whose colours and indicator text are driven entirely
 * by setState. Each call can restyle either section or both with one shared message, and it
 * records the last enabled flag applied to each. The binding is inflated once in init and attached
 * to this layout, so setState can be called any time after construction. The flag passed to
 * setShowRatingScreen is only stored.
 */
package com.bravilio.featureComparator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bravilio.R
import com.bravilio.databinding.ButtonManageProductBinding
import com.bravilio.utils.color

class InstantProductManageButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyleRes) {
    /**
     * Inflated with attachToRoot true, so the inflated views become children of this LinearLayout.
     */
    private lateinit var binding: ButtonManageProductBinding

    private var showRatingScreen: Boolean = false

    init {
        binding = ButtonManageProductBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setShowRatingScreen(show: Boolean = false) {
        showRatingScreen = show
    }

    /**
     * Hold the last non-null values passed to setState; they keep their previous value when a
     * section is passed as null.
     */
    private var tastingEnabled: Boolean = false
    private var cellarEnabled: Boolean = false

    /**
     * A null flag leaves that section's colours, text and stored state untouched, so one section
     * can be updated alone. The message is written to every section whose flag is non-null. For
     * example, setState(tastingEnabled = false, message = "x") greys only tasting and sets only
     * its text to "x".
     */
    fun setState(tastingEnabled: Boolean? = null, cellarEnabled: Boolean? = null, message: String) {

        if (tastingEnabled != null) {
            if (!tastingEnabled) {
                binding.tastingView.background.setTint(context.color(R.color.superlight_gray))
                binding.addTastingButton.background.setTint(context.color(R.color.dark_gray))
                binding.addTastingButton.setColorFilter(context.color(R.color.superlight_gray))
                binding.tastingIndicatorTv.setTextColor(context.color(R.color.dark_gray))
                binding.tastingTitle.setTextColor(context.color(R.color.dark_gray))
            } else {
                binding.tastingView.background.setTint(context.color(R.color.color_primary_deprecated))
                binding.addTastingButton.background.setTint(context.color(R.color.white))
                binding.addTastingButton.setColorFilter(context.color(R.color.color_primary_deprecated))
                binding.tastingIndicatorTv.setTextColor(context.color(R.color.white_alphaed))
                binding.tastingTitle.setTextColor(context.color(R.color.white))
            }
            // Text is set after the colours and whichever flag is given, so a disabled section
            // still shows the message.
            binding.tastingIndicatorTv.text = message
            this.tastingEnabled = tastingEnabled
        }

        if (cellarEnabled != null) {
            // False applies the disabled cellar colors; true applies the enabled ones.
            if (!cellarEnabled) {
                binding.cellarView.background.setTint(context.color(R.color.superlight_gray))
                binding.addCellarButton.background.setTint(context.color(R.color.dark_gray))
                binding.addCellarButton.setColorFilter(context.color(R.color.superlight_gray))
                binding.cellarIndicatorTv.setTextColor(context.color(R.color.dark_gray))
                binding.cellarTitle.setTextColor(context.color(R.color.dark_gray))
            } else {
                binding.cellarView.background.setTint(context.color(R.color.color_primary_deprecated))
                binding.addCellarButton.background.setTint(context.color(R.color.white))
                binding.addCellarButton.setColorFilter(context.color(R.color.color_primary_deprecated))
                binding.cellarIndicatorTv.setTextColor(context.color(R.color.white_alphaed))
                binding.cellarTitle.setTextColor(context.color(R.color.white))
            }

            binding.cellarIndicatorTv.text = message
            this.cellarEnabled = cellarEnabled
        }

        // Both lock icons are made visible on every call, whatever the flags and message; nothing
        // here hides them.
        binding.icLockTasting.visibility = View.VISIBLE
        binding.icLockCellar.visibility = View.VISIBLE

        // A blank message hides both indicator texts, even for a section passed as null; a
        // non-blank message shows them again.
        if (message.isBlank()) {
            binding.cellarIndicatorTv.visibility = View.GONE
            binding.tastingIndicatorTv.visibility = View.GONE
        } else {
            binding.cellarIndicatorTv.visibility = View.VISIBLE
            binding.tastingIndicatorTv.visibility = View.VISIBLE
        }
    }
}
