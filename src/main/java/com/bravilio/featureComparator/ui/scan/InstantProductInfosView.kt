/*
 * Fills a product-info card from a ProductInfos value by showing or hiding one row per field. The
 * binding is inflated once in the constructor, and every bind method works through it.
 * bindProductInfos first checks whether any field has data. If none does, it hides the whole card
 * and stops. Otherwise it sets each row's visibility and text in turn. Grape names are added as
 * new text views inside docContainer. That container is emptied at the start of each bind.
 */
package com.bravilio.featureComparator.ui.scan

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.bravilio.R
import com.bravilio.databinding.ProductInfosViewBinding
import com.bravilio.models.local.scan.ProductInfos
import com.bravilio.ui.customview.BraviLioTextView
import com.bravilio.utils.FontsRes
import com.bravilio.utils.color
import com.bravilio.utils.convertToAlcoholLevel
import com.bravilio.utils.makeStyle

class InstantProductInfosView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The other two constructors both end up here, so the binding is inflated and attached to this
     * layout (attachToRoot true) whether the view is built in code or from XML.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        binding = ProductInfosViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private lateinit var binding: ProductInfosViewBinding

    /**
     * The listener goes to the inner scroll container, not to this LinearLayout.
     */
    fun setOnScrollListener(listener: View.OnScrollChangeListener) {
        binding.scrollviewContainer.setOnScrollChangeListener(listener)
    }

    fun bindProductInfos(infos: ProductInfos) {
        // Emptied before anything else, so binding again replaces the grape rows instead of adding
        // them after the earlier ones, even if the card ends up hidden.
        binding.docContainer.removeAllViews()
        // Hide the whole view when there is nothing to show
        if (infos.wine?.winery?.viticulture == null
            && infos.agingPotentialFrom == null
            && infos.agingPotentialTo == null
            && infos.peakYear == null
            && (infos.grapes == null || infos.grapes?.size == 0)
            && infos.wine?.sweetness?.label.isNullOrBlank()
            && (infos.temperatureFrom == null || infos.temperatureTo == null)
            && infos.award == null
            && (infos.nutritionalValues == null || infos.nutritionalValues!!.isEmpty())
            && infos.ingredients.isNullOrBlank()
            && infos.alcoholLevel == null
            && !infos.isSale
        ) {
            // The early return skips every row toggle below, so rows keep whatever visibility an
            // earlier bind gave them. The test matches the row rules: an empty grape list counts
            // as nothing, and so does a temperature with only one end set.
            binding.rootView.visibility = View.GONE
            return
        }
        binding.rootView.visibility = View.VISIBLE

        if (infos.wine?.winery?.viticulture == null) {
            binding.cultureTypeLayout.visibility = View.GONE
        } else {
            binding.cultureTypeLayout.visibility = View.VISIBLE
            binding.cultureTypeTv.text = infos.wine?.winery?.viticulture?.name
        }

        if (infos.agingPotentialFrom == null && infos.agingPotentialTo == null && infos.peakYear == null) {
            binding.peekYearLayout.visibility = View.GONE
        } else {
            binding.peekYearLayout.visibility = View.VISIBLE
            // Whichever aging bounds are present are joined with " - ". With 5 and 10 the text is
            // "5 - 10", and with only 5 it is "5". A missing peak year gives empty text.
            binding.agingPotentialTv.text =
                listOfNotNull(infos.agingPotentialFrom, infos.agingPotentialTo).joinToString(" - ")
            binding.peekYearTv.text = infos.peakYear?.toString() ?: ""
        }

        if (infos.grapes == null || infos.grapes?.size == 0) {
            binding.grapesLayout.visibility = View.GONE
        } else {
            binding.grapesLayout.visibility = View.VISIBLE
            // Show at most 5 grapes, then a single "& N autres" line
            run grapesLoop@{
                // Worked case with 8 grapes: positions 0 to 4 add five bold name rows. Position 5
                // adds "& 3 autres" (8 − 5), and return@grapesLoop leaves the run block, so
                // positions 6 and 7 add nothing. With 5 grapes or fewer, no summary line is added.
                infos.grapes!!.forEach {
                    if (infos.grapes!!.indexOf(it) < 5) {
                        binding.docContainer.addView(BraviLioTextView(context).apply {
                            text = it.name
                            setTypeface(
                                ResourcesCompat.getFont(context, FontsRes.GOTHAM_BOOK.resId),
                                Typeface.BOLD
                            )
                            // The last argument to setPadding is the bottom padding, given in
                            // pixels.
                            setPadding(0, 0, 0, 5)
                        })
                    } else {
                        binding.docContainer.addView(BraviLioTextView(context).apply {
                            text = String.format("& %d autres", infos.grapes!!.size - 5)
                            setTextColor(context.color(R.color.dark_gray))
                        })
                        return@grapesLoop
                    }
                }
            }
        }

        if (infos.wine?.sweetness?.label.isNullOrBlank()) {
            binding.sweetnessLayout.visibility = View.GONE
        } else {
            binding.sweetnessLayout.visibility = View.VISIBLE
            binding.sweetnessTv.text = infos.wine?.sweetness?.label
        }

        // The row is shown only when both bounds are present. With 8 and 12 the text is "8 -
        // 12°C".
        if (infos.temperatureFrom != null && infos.temperatureTo != null) {
            binding.temperatureLayout.visibility = View.VISIBLE
            binding.serviceTemperatureTv.text =
                String.format("%d - %d°C", infos.temperatureFrom, infos.temperatureTo)
        } else {
            binding.temperatureLayout.visibility = View.GONE
        }

        if (infos.award == null) {
            binding.awardLayout.visibility = View.GONE
        } else {
            binding.awardLayout.visibility = View.VISIBLE
            binding.yearAwardTv.text = infos.award?.year.toString()
            binding.descriptionAwardTv.text = infos.award?.name
            binding.noteAwardTv.text = infos.award?.note
        }

        if (infos.award == null) {
            binding.awardLayout.visibility = View.GONE
        } else {
            binding.yearAwardTv.text = infos.award?.year.toString()
            binding.descriptionAwardTv.text = infos.award?.name
            binding.noteAwardTv.text = infos.award?.note
        }

        if (infos.nutritionalValues == null || infos.nutritionalValues!!.isEmpty()) {
            binding.nutritionalValuesLayout.visibility = View.GONE
        } else {
            binding.nutritionalValuesLayout.visibility = View.VISIBLE
            // Each value is written as "label value; ", so Sugar 2g and Acidity 5g give "Sugar 2g;
            // Acidity 5g; ", ending with a separator. The labels are collected on their own and
            // passed to makeStyle, after the text is set, along with the colour and typeface.
            val segList = arrayListOf<String>()
            var nv = ""
            infos.nutritionalValues?.forEach {
                segList.add(it.label)
                nv += "${it.label} ${it.value}; "
            }
            // Builds a bold style on top of the Gotham medium font resource.
            val boldTypeface = Typeface.create(
                ResourcesCompat.getFont(
                    context,
                    FontsRes.GOTHAM_MEDIUM.resId
                ), Typeface.BOLD
            )
            binding.nutritionalValuesTv.text = nv
            binding.nutritionalValuesTv.makeStyle(
                segList.toTypedArray(),
                color = R.color.pickled_bluewood,
                typeface = boldTypeface
            )
        }

        if (infos.ingredients.isNullOrBlank()) {
            binding.ingredientsLayout.visibility = View.GONE
        } else {
            binding.ingredientsLayout.visibility = View.VISIBLE
            binding.ingredientsTv.text = infos.ingredients
        }

        if (infos.alcoholLevel == null) {
            binding.alcoholLevelLayout.visibility = View.GONE
        } else {
            binding.alcoholLevelLayout.visibility = View.VISIBLE
            binding.alcoholLevelTv.text = infos.alcoholLevel?.convertToAlcoholLevel()
        }

        // The pregnancy warning and allergens rows depend only on isSale, not on whether
        // ingredients are present.
        if (!infos.isSale) {
            binding.pregnantWarning.visibility = View.GONE
            binding.allergenesLayout.visibility = View.GONE
        } else {
            binding.pregnantWarning.visibility = View.VISIBLE
            binding.allergenesLayout.visibility = View.VISIBLE
        }
    }
}
