/*
 * Shows a region's subtitle, a description that folds behind a read-more label, and an image. All
 * three are set together in one bindRegion call, which builds a fresh ReadMoreOption each time it
 * runs.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import coil.load
import com.bravilio.R
import com.bravilio.databinding.RegionViewBinding
import com.bravilio.utils.FontsRes
import com.bravilio.utils.ReadMoreOption

class RegionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs , defStyleAttr)  {

    private lateinit var binding: RegionViewBinding

    init {
        this.binding = RegionViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindRegion(subtitle: String, description: String, image: String) {
        binding.regionSubtitle.text = subtitle
        // Built from the GOTHAM_BOOK font with bold style, despite the name, and shared by the
        // more and less labels.
        val nunitoBold = Typeface.create(ResourcesCompat.getFont(context, FontsRes.GOTHAM_BOOK.resId), Typeface.BOLD)
        // Both labels use the same colour and typeface and are not underlined, and expanding is
        // animated.
        val readMoreOption: ReadMoreOption = ReadMoreOption.Builder(context)
            .textLength(6)
            .textLengthType(1)
            .moreLabel(context.getString(R.string.read_more))
            .lessLabel(context.getString(R.string.read_reduce))
            .moreLabelColor(ContextCompat.getColor(context, R.color.color_primary_deprecated))
            .moreTypeface(nunitoBold)
            .lessLabelColor(ContextCompat.getColor(context, R.color.color_primary_deprecated))
            .lessTypeface(nunitoBold)
            .labelUnderLine(false)
            .expandAnimation(true)
            .build()

        // The description reaches the view only through addReadMoreTo, and no text is assigned to
        // regionDescription directly.
        readMoreOption.addReadMoreTo(binding.regionDescription, description);
        // The image string is handed to Coil, which loads it asynchronously, so the image can
        // appear after the text is already shown.
        binding.regionImage.load(image)
    }
}
