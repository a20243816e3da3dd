/*
 * A horizontally scrolling row of checkable chips, one for each distribution that has at least one
 * tasted item. bindDistributions rebuilds the sections list, replaces every chip, checks the first
 * one, and then reports the section id of each chip checked later to the caller's action. A chip's
 * view id equals its index in sections, which is how the listener maps a checked id back to a
 * section. addChip builds each chip's label and its checked-state colours from the section's
 * colour hex strings.
 */
package com.bravilio.featureGlobal.common.ui.customview.profile

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.Distribution
import com.bravilio.featureGlobal.databinding.SectionsChipGroupBinding
import com.bravilio.utils.getDp
import com.bravilio.utils.spannable

class SectionsChipGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attributeSet, defStyleAttr) {

    private lateinit var binding: SectionsChipGroupBinding

    /**
     * The listener reads this list when a chip is checked, so replacing it from outside changes
     * which id action receives.
     */
    var sections: MutableList<SectionChip> = mutableListOf()

    init {
        binding = SectionsChipGroupBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }


    fun bindDistributions(distributions: List<Distribution>, action: (Int)-> Unit = {}) {
        // Distributions with tasted 0 get no chip; for example, tasted counts of 3, 0 and 5 give
        // two chips with ids 0 and 1.
        sections = distributions.filter { it.userTastingStats.tasted > 0 }
            .map {
                SectionChip(
                    it.id,
                    it.slug,
                    it.color,
                    it.shortDescription,
                    it.userTastingStats.tasted
                )
            }.toMutableList()

        // The listener is removed before the clear, remove and check calls, so rebuilding the
        // chips does not call the previous action.
        binding.chipGroup.setOnCheckedChangeListener(null)
        binding.chipGroup.clearCheck()
        binding.chipGroup.removeAllViews()
        sections.forEachIndexed { index, s -> binding.chipGroup.addView(addChip(s, index = index)) }
        // The first chip is checked while no listener is attached, so action is not called for the
        // initial selection.
        binding.chipGroup.check(0)
        Log.d("WAD","sections : $sections")
        // When the checked chip is unchecked, checkedId arrives as View.NO_ID; that case is
        // skipped, so action only ever receives a real section id.
        binding.chipGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != View.NO_ID) {
                Log.d("WAD","checkedid : $checkedId")
                // chip ids are their positions in sections
                action(sections[checkedId].id)
            }
        }
    }

    private fun addChip(sectionChip: SectionChip, quantityShow:Boolean = true, index: Int): Chip {
        Log.d("WAD","section : $sectionChip")
        val chip = Chip(context).apply {
            // Giving the chip its position as its id lets the listener use checkedId directly as
            // an index into sections.
            id = index
            tag = sectionChip.slug
            sections[index] = sectionChip
            val text = sectionChip.text?.spannable(
                size = 11,
                font = ResourcesCompat.getFont(context, R.font.gotham_medium)
            )

            val quantity =
                sectionChip.count.toString()
                    .spannable(
                        size = 11,
                        font = ResourcesCompat.getFont(
                            context,
                            R.font.gotham_book
                        )
                    )

            // The count suffix is left off for the "outstock" and "all" slugs, or when
            // quantityShow is false; for example, text "Red" with count 5 gives "Red 5".
            val show = if(sectionChip.slug !="outstock" && sectionChip.slug!="all" && quantityShow == true) TextUtils.concat(" ", quantity) else  ""

            this.text = TextUtils.concat(text, "", show)
            minHeight = 40.getDp()
            minWidth = 70.getDp()
            isCloseIconVisible = false
            isCheckedIconVisible = false
            isCheckable = true
            shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(10f.getDp())

            // ColorStateList uses the first entry that matches, so the checked state decides
            // which colour applies.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_pressed)
            )

            // Each colour array lines up entry by entry with states. A checked chip takes the
            // section's background, stroke and selected text colours; an unchecked one is white
            // with a #DDE0E6 stroke and the unselected text colour.
            val backgroundColors = intArrayOf(
                Color.parseColor("#" + sectionChip.color?.backgroundColor),
                Color.WHITE,
                Color.WHITE,
                Color.parseColor("#" + sectionChip.color?.backgroundColor)
            )

            val primaryColors = intArrayOf(
                Color.parseColor("#" + sectionChip.color?.textColorSelected),
                Color.parseColor("#" + sectionChip.color?.textColorUnselected),
                Color.parseColor("#" + sectionChip.color?.textColorUnselected),
                Color.parseColor("#" + sectionChip.color?.textColorSelected)
            )

            val argb =
                Color.parseColor("#" + sectionChip.color?.backgroundColor)
            // For the "all" slug, the checked border uses the selected text colour rather than the
            // background colour, so the border stands out from the fill.
            val firstArgb =
                if (sectionChip.slug == "all") Color.parseColor("#" + sectionChip.color?.textColorSelected) else argb

            val strokeColors = intArrayOf(
                firstArgb,
                Color.parseColor("#DDE0E6"),
                Color.parseColor("#DDE0E6"),
                firstArgb
            )
            chipStrokeWidth = 2.getDp() / resources.displayMetrics.density
            chipStrokeColor = ColorStateList(states, strokeColors)
            chipBackgroundColor = ColorStateList(states, backgroundColors)
            chipStartPadding = resources.getDimension(R.dimen.padding_xlarge) / resources.displayMetrics.density
            setTextColor(ColorStateList(states, primaryColors))
            textAlignment = TEXT_ALIGNMENT_CENTER
            visibility = VISIBLE
        }
        return chip
    }

}
