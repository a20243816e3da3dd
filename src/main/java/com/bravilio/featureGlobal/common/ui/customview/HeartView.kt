/*
 * Shows a heart icon with an optional label that switches between a full and an empty heart when
 * tapped. Unless the view is frozen, each switch plays a bounce animation. Init inflates the
 * layout, reads the label text, label visibility and freeze from XML attributes, then draws the
 * empty state. A tap goes to onClickHeart, which notifies callback and then, unless frozen, flips
 * state and calls the onClickHeart listener. Assigning state from outside redraws at once through
 * applyState.
 */
package com.bravilio.featureGlobal.common.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.callback.FavoriteRateCallback
import com.bravilio.featureGlobal.databinding.HeartViewBinding

class HeartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set in init before the first applyState call, which reads it.
     */
    private lateinit var binding: HeartViewBinding
    var callback: FavoriteRateCallback? = null
    var onClickHeart: OnClickListener? = null
    /**
     * The view is redrawn before the field is stored. Every assignment, even of the same value,
     * resets the image and label and, unless frozen, plays the bounce again.
     */
    var state: Boolean = false
        set(value) {
            applyState(value)
            field = value
        }
    /**
     * When true, taps still reach callback, but state does not flip, onClickHeart is not called
     * and no animation plays.
     */
    var freeze: Boolean = false

    init {
        binding = HeartViewBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeartView)
            val text = typedArray.getString(R.styleable.HeartView_text)
            val textVisible = typedArray.getBoolean(R.styleable.HeartView_textVisible, true)
            freeze = typedArray.getBoolean(R.styleable.HeartView_freeze, false)
            text?.let {
                binding.text.text = it
            }
            // The label is removed from layout (GONE) only when textVisible is false; it defaults
            // to visible.
            binding.text.visibility = if (textVisible) View.VISIBLE else View.GONE
            typedArray.recycle()
        }
        // Draws the initial false state and installs the tap handler. applyState sets the label to
        // the add string, so the XML text read above is replaced here.
        applyState(state)
    }

    /**
     * callback fires on every tap, even when frozen, and before the flip. The listener fires only
     * when not frozen, after state has changed, so it sees the new value.
     */
    internal fun onClickHeart() {
        this.callback?.onClickHeart()
        if (!freeze) {
            if (state) {
                this.state = false
                applyState(state)
            } else {
                this.state = true
                applyState(state)
            }
            this.onClickHeart?.onClick(this)
        }
    }

    private fun applyState(state: Boolean) {
        // The tap handler is installed again on each redraw.
        binding.heart.setOnClickListener {
            onClickHeart()
        }
        if (state) {
            if (!freeze) {
                binding.heart.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        com.bravilio.R.anim.bounce_animation
                    )
                )
            }
            binding.heart.setImageResource(R.drawable.ic_full_heart)
            // A full heart shows the remove label; an empty heart shows the add label.
            binding.text.setText(R.string.remove)
        } else {
            if (!freeze) {
                binding.heart.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        com.bravilio.R.anim.bounce_animation
                    )
                )
            }
            binding.heart.setImageResource(R.drawable.ic_empty_heart)
            binding.text.setText(R.string.add)
        }
    }
}
