/*
 * Shows winery text in a bound layout and hides that layout when there is no text.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bravilio.databinding.WineryInfosViewBinding

class WineryInfosView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private lateinit var binding: WineryInfosViewBinding

    init {
        LayoutInflater.from(context).apply {
            binding = WineryInfosViewBinding.inflate(this, this@WineryInfosView, true)
        }
    }

    fun bindWineryInfos(infos: String?) {
        // Only null hides the root view; an empty string is shown as empty text. A later non-null
        // call sets the text but does not make the root visible again.
        if (infos != null) {
            binding.description.text = infos
        } else {
            binding.rootView.visibility = GONE
        }
    }
}
