/*
 * A titled description block. bindDoc writes the subtitle directly, then hands the description to
 * ReadMoreOption, which attaches collapsible more and less labels to the description text view.
 * Both labels share one color resource and a bold variant of the FontsRes.GOTHAM_BOOK font.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bravilio.R
import com.bravilio.databinding.DocViewBinding
import com.bravilio.utils.FontsRes
import com.bravilio.utils.ReadMoreOption

class DocView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {

    private lateinit var binding: DocViewBinding
    init {
        binding = DocViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindDoc(subtitle : String, description : String) {
        //set subtitle
        binding.docSubtitle.text = subtitle

        //set doc
        val bookFont = ResourcesCompat.getFont(context, FontsRes.GOTHAM_BOOK.resId)
        // A null font here makes Typeface.create fall back to the default family, still in bold.
        val typeface = Typeface.create(bookFont, Typeface.BOLD)
        // The builder is rebuilt on every bindDoc call, so its labels and colors come from this
        // view's context and resources each time.
        val readMoreOption = ReadMoreOption.Builder(context)
            .textLength(6)
            .textLengthType(1)
            .moreLabel(context.getString(R.string.read_more))
            .lessLabel(context.getString(R.string.read_reduce))
            .moreLabelColor(ContextCompat.getColor(context, R.color.color_primary_deprecated))
            .moreTypeface(typeface)
            .lessLabelColor(ContextCompat.getColor(context, R.color.color_primary_deprecated))
            .lessTypeface(typeface)
            .labelUnderLine(false)
            .expandAnimation(true)
            .build()
        // The full description goes to ReadMoreOption, which decides how much of it shows while
        // collapsed; the text view is not set directly here.
        readMoreOption.addReadMoreTo(binding.docDescription, description)
    }
}
