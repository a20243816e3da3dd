/*
 * A tap-to-toggle flash button holding an OFF/ON state. The start state comes from an optional XML
 * attribute. Every toggle swaps the icon and then tells the listener.
 */
package com.bravilio.featureComparator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.databinding.TorchViewComparatorBinding

class TorchViewComparator @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attributeSet, defStyleAttr
) {
    private lateinit var binding: TorchViewComparatorBinding
    var listener: OnTorchStateChanged? = null
    /**
     * The state is read from XML by ordinal, so the attribute value 0 maps to OFF and 1 to ON.
     */
    enum class TorchState(val state: Int) {
        OFF(0), ON(1);
    }

    private var torchState: TorchState = TorchState.OFF

    init {
        binding = TorchViewComparatorBinding.inflate(LayoutInflater.from(context), this, true)
        if (attributeSet != null) {
            val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.TorchView)
            // With no attribute value the default 0 selects OFF.
            torchState = TorchState.values()[typeArray.getInt(R.styleable.TorchView_torchState, 0)]
            typeArray.recycle()
        }

        binding.torchComparator.setOnClickListener {
            onTorchClick()
        }

        // This sets the icon for the initial state. The listener is not notified during
        // construction.
        updateTorchState()
    }

    /**
     * The icon is updated before the listener call, so a listener sees the view already showing
     * the new state.
     */
    internal fun onTorchClick() {
        torchState = if (torchState == TorchState.OFF) TorchState.ON else TorchState.OFF
        updateTorchState()
        listener?.onStateChanged(torchState)
    }

    private fun updateTorchState() {
        when (torchState) {
            TorchState.OFF -> binding.torchComparator.setImageResource(R.drawable.ic_comparator_flash_off)
            TorchState.ON -> binding.torchComparator.setImageResource(R.drawable.ic_comparator_flash_on)
        }
    }

    /**
     * Receives the state after each click-driven toggle.
     */
    interface OnTorchStateChanged {
        fun onStateChanged(torchState: TorchState)
    }

}
