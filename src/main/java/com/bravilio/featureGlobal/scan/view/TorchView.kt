/*
 * A LinearLayout holding a single torch icon that flips between OFF and ON on each click, redraws
 * the matching flash drawable and then tells the optional listener the new state. The starting
 * state can come from the torchState XML attribute and otherwise defaults to OFF.
 */
package com.bravilio.featureGlobal.scan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bravilio.R
import com.bravilio.featureGlobal.databinding.TorchViewBinding

class TorchView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    interface OnTorchStateChanged {
        fun onStateChanged(torchState: TorchState)
    }

    enum class TorchState(val state: Int) {
        OFF(0),
        ON(1),
    }

    private lateinit var binding: TorchViewBinding
    private var torchState: TorchState = TorchState.OFF
    var listener: OnTorchStateChanged? = null

    init {
        binding = TorchViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.torch.setOnClickListener { onTorchClick() }
        if (attributeSet != null) {
            val styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.TorchView)
            val stateId = styledAttributes.getInt(R.styleable.TorchView_torchState, 0)
            // The attribute value is used as an index into TorchState.values(), so only 0 or 1 is
            // accepted; any other integer raises an index exception.
            torchState = TorchState.values()[stateId]
            styledAttributes.recycle()
        }
        // Runs on every construction so the icon matches the initial state even when no attributes
        // are given.
        updateTorchState()
    }

    internal fun onTorchClick() {
        torchState = if (torchState == TorchState.OFF) TorchState.ON else TorchState.OFF
        updateTorchState()
        // The listener is called only after the icon is redrawn, and it receives the new state.
        listener?.onStateChanged(torchState)
    }

    private fun updateTorchState() {
        when (torchState) {
            TorchState.OFF -> binding.torch.setImageResource(R.drawable.ic_flash_off)
            TorchState.ON -> binding.torch.setImageResource(R.drawable.ic_flash_on)
        }
    }

}
