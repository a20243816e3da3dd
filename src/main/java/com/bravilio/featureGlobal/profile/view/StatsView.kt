/*
 * Renders a user's tasting statistics: a donut chart of section percentages with the total in its
 * centre, the rated and commented counts, and optionally a chip row that switches to one section's
 * figures. bindData builds the chart and the chips. Each chip selection goes to
 * updateStatsDisplay, which swaps between the chart and the macaron view and refreshes both
 * counters through updateCommented and updateRated. bindNoData only styles the chart's empty-state
 * message, for use when there are no stats to bind.
 */
package com.bravilio.featureGlobal.profile.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.cellar.CellarSectionColor
import com.bravilio.featureGlobal.common.models.user.Distribution
import com.bravilio.featureGlobal.common.models.user.Stats
import com.bravilio.featureGlobal.common.models.user.UserTastingStats
import com.bravilio.featureGlobal.databinding.StatsViewBinding
import com.bravilio.models.scan.productSummary.vintage.wine.Macaron
import com.bravilio.utils.color
import com.bravilio.utils.pluralize
import com.bravilio.utils.spannable

class StatsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated and attached to this layout at construction, so every child view exists before any
     * bind call.
     */
    private val binding = StatsViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only sets the message the chart draws while it holds no data; it clears nothing, so the
     * message appears only if no data has been set on the chart.
     */
    fun bindNoData() {
        val typeFace = ResourcesCompat.getFont(
            context,
            R.font.gotham_medium
        )
        binding.chart.apply {
            setNoDataText("Il n'y a aucune donnée")
            setNoDataTextColor(context.color(R.color.color_primary_deprecated))
            setNoDataTextTypeface(typeFace)
        }
        // Forces a redraw so the new message styling shows at once.
        binding.chart.invalidate()
    }

    fun bindData(
        stats: Stats,
        onlyAll: Boolean = false,
    ) {
        // When onlyAll is true the chip row is hidden, and the view shows only the overall chart
        // and counters.
        if (onlyAll.not()) {
            binding.sectionsChipGroup.isVisible = true
            val distribution = mutableListOf<Distribution>()
            // Synthetic "all wines" entry with id 0, shown before the real sections
            distribution.add(
                Distribution(
                    0,
                    "Tous les vins",
                    "Tous les vins",
                    CellarSectionColor("7C183C", "7C183C", "FFFFFF"),
                    "-",
                    "all",
                    UserTastingStats(
                        stats.total,
                        stats.rated,
                        stats.commented
                    ),
                    Macaron(null, null, 0F, null, null, 0F, null, null)
                )
            )
            // Real sections follow the synthetic entry. Because updateStatsDisplay returns early
            // on id 0, a real section whose id is 0 can never be shown on its own.
            distribution.addAll(stats.distribution)
            // Each chip selection re-renders from the same stats object, passing the selected
            // distribution id.
            binding.sectionsChipGroup.bindDistributions(distribution) { id ->
                updateStatsDisplay(id, stats)
            }
        } else {
            binding.sectionsChipGroup.isVisible = false
        }

        val entries = mutableListOf<PieEntry>()
        val colors = mutableListOf<Int>()
        stats.distribution.forEach {
            // Sections at 0% get no slice. Entries and colors are appended together, so the i-th
            // slice takes the i-th color. For example, percentages 60, 0 and 40 give two slices,
            // colored by the first and third sections.
            if (it.percentage.toFloat() != 0F) {
                entries.add(
                    PieEntry(
                        it.percentage.toFloat()
                    )
                )
                // parseColor throws IllegalArgumentException if the stored hex is not a valid 6-
                // or 8-digit color.
                colors.add(Color.parseColor("#${it.color.backgroundColor}"))
            }
        }
        colors(stats.distribution)
        val dataSet = PieDataSet(
            entries,
            null
        ).apply {
            setColors(
                *colors.toIntArray()
            )
        }
        val data = PieData(
            dataSet
        )
        // Hides the numeric labels drawn on each slice.
        data.setDrawValues(false)

        val centerTextSizeBold = resources.getDimensionPixelSize(
            R.dimen.text_size_xxlarge
        )
        val centerTextSizeLight =
            resources.getDimensionPixelSize(R.dimen.text_size_menusmall)
        val typeFaceBold = ResourcesCompat.getFont(
            context,
            R.font.gotham_medium
        )
        val typeFaceLight = ResourcesCompat.getFont(
            context,
            R.font.gotham_book
        )
        // The first line of the centre text is the total, in bold at the larger size.
        val centerTextSpannableBold = stats.total.toString().spannable(
            centerTextSizeBold,
            true,
            context.color(R.color.pickled_bluewood),
            typeFaceBold
        )
        val centerTextSpannableLight = R.plurals.tasting_count.pluralize(context, stats.total).spannable(
            centerTextSizeLight,
            true,
            context.color(R.color.dark_gray),
            typeFaceLight
        )

        // A total of 12 gives "12" above the plural label chosen for 12, with the two styles kept
        // separate by the spans.
        val centerTextSpannable = TextUtils.concat(
            centerTextSpannableBold,
            "\n",
            centerTextSpannableLight
        )

        binding.chart.apply {
            setData(data)
            // Touch is off, so slices cannot be highlighted or rotated.
            setTouchEnabled(false)
            setDrawRoundedSlices(true)
            description.isEnabled = false
            legend.isEnabled = false
            isDrawHoleEnabled = true
            // holeRadius is a percentage of the chart radius, so 80 leaves a ring 20% thick.
            holeRadius = 80F
            centerText = centerTextSpannable
            setHoleColor(
                Color.TRANSPARENT
            )
            // Removes the translucent band the chart otherwise draws around the hole.
            transparentCircleRadius = 0F
        }
        binding.chart.invalidate()
        // The counters start at the overall totals, matching the initially shown chart.
        updateCommented(stats.commented)
        updateRated(stats.rated)
    }

    /**
     * Shows the count and a label whose plural form is picked by that same count.
     */
    private fun updateCommented(commented: Int) {
        binding.commentedTextview.text = commented.toString()
        binding.commentedLabel.text =
            R.plurals.commented_count.pluralize(context, commented)
    }

    private fun updateRated(rated: Int) {
        binding.ratedTextview.text = rated.toString()
        binding.ratedLabel.text =
            R.plurals.rated_feminine_count.pluralize(context, rated)
    }

    private fun colors(distribution: List<Distribution>?) {
        context?.let { context ->
            distribution?.forEach { dist ->
                if (!dist.shortDescription.isNullOrEmpty()) {
                    val view = ColorPercentageView(context)
                    view.applyState(
                        Color.parseColor("#${dist.color.textColorUnselected}"),
                        Color.parseColor(
                            "#${dist.color.backgroundColor}"
                        ),
                        dist.shortDescription,
                        dist.percentage
                    )
                }
            }
        }
    }

    /**
     * Handles three cases. Id 0 restores the overall chart and totals. A matching section hides
     * the chart and shows its macaron, or a fallback message, with that section's counts. An
     * unknown id behaves like id 0.
     */
    private fun updateStatsDisplay(id: Int, stats: Stats) {
        val distribution = stats.distribution
        if (id == 0) {
            binding.chart.isVisible = true
            binding.macaronStat.isVisible = false
            binding.noMacaron.isVisible = false
            updateCommented(stats.commented)
            updateRated(stats.rated)
            return
        }
        // If several sections share an id, the first one wins.
        val dist = distribution.firstOrNull { it.id == id }
        if (dist != null) {
            binding.chart.isVisible = false
            binding.macaronStat.isVisible = true
            Log.d("WAD", "stats : ${dist.macaron} / ${dist.slug}")
            dist.macaron?.let {
                binding.macaronStat.bindTasteMacaron(
                    it,
                    dist.slug
                )
                binding.macaronStat.isVisible = true
                binding.noMacaron.isVisible = false
            } ?: run {
                // INVISIBLE rather than GONE keeps the macaron's space, so the layout does not
                // shift when the message appears.
                binding.macaronStat.isInvisible = true
                binding.noMacaron.isVisible = true
                // Joins the no_macaron string and the section description with a space.
                binding.noMacaron.text =
                    "${context.getString(R.string.no_macaron)} ${dist.description}"
            }
            updateCommented(dist.userTastingStats.commented)
            updateRated(dist.userTastingStats.rated)
        } else {
            // An id with no matching section falls back to the overall figures.
            binding.chart.isVisible = true
            binding.macaronStat.isVisible = false
            binding.noMacaron.isVisible = false
            updateCommented(stats.commented)
            updateRated(stats.rated)
        }
    }
}
