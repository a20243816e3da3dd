/*
 * Inflates a clickable "none" card into this row and turns each tap on it into a flip of a kept
 * Boolean, which is passed to the caller's callback.
 */
package com.bravilio.featureGlobal.gamification.global.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bravilio.featureGlobal.databinding.ItemAnswerNoneBinding

class AnswerNoneItem : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    private lateinit var binding: ItemAnswerNoneBinding
    /**
     * Flipped before each callback, so starting from false the first tap passes true and the
     * second passes false.
     */
    var isCheck = false

    init {
        val inflater = LayoutInflater.from(context)
        binding = ItemAnswerNoneBinding.inflate(inflater, this, true)
    }

    fun bind(action: (isCheck: Boolean) -> Unit) {
        binding.cardNone.setOnClickListener {
            isCheck = !isCheck
            action(isCheck)
        }
    }
}
