/*
 * Shows a collapsible carousel section: a header with an image and title, above a horizontal list
 * of Scan items. setData builds a new SalesCarouselPortraitAdapter, loads the header, and hides
 * the whole view when there are no items. Tapping the header flips isFold, and setFoldState then
 * calls fold or unfold. These change the header height, list visibility, chevron rotation and
 * which corners of the header are clipped round. isFold is kept across setData calls.
 */
package com.bravilio.featureGlobal.common.ui.customview.sales

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.bravilio.featureGlobal.common.adapter.SalesCarouselPortraitAdapter
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.scan.content.Contents
import com.bravilio.featureGlobal.databinding.SalesCarouselPortraitViewBinding
import com.bravilio.ui.AbstractActivity
import com.bravilio.utils.events.EventUtils
import com.bravilio.utils.events.GoogleEvents.Companion.EntrypointType
import com.bravilio.utils.getPx

class SalesCarouselPortraitView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attributeSet, defStyleAttr
) {

    private lateinit var binding: SalesCarouselPortraitViewBinding

    private var adapter: SalesCarouselPortraitAdapter? = null

    var isFold = false
    /**
     * Passed straight to Outline.setRoundRect, so the radius is in pixels, not dp.
     */
    val curveRadius = 30f

    init {
        binding = SalesCarouselPortraitViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }

    fun setData(activity: AbstractActivity?,addClick: (Scan) -> Unit, itemClick: (Scan) -> Unit, contents: Contents) {
        // A local flag, captured by the scroll lambda, so each setData call starts fresh and sends
        // at most one slide event.
        var firstScroll = true

        adapter = SalesCarouselPortraitAdapter(activity,addClick, itemClick)
        binding.carouselList.adapter = adapter

        // View.setOnScrollChangeListener exists only from API 23, so older devices never send the
        // slide event.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The fourth parameter, scrollX1, is the previous horizontal offset. The event fires
            // on the first scroll change whose previous offset is not zero.
            binding.carouselList.setOnScrollChangeListener { _, scrollX, _, scrollX1, _ ->
                if (firstScroll && scrollX1 != 0) {
                    firstScroll = false
                    EventUtils.eventContentSlided(EntrypointType.PRODUCTS_CAROUSEL)
                }
            }
        }

        // Applies the current isFold at once, so a re-bound view keeps its folded or unfolded
        // look.
        setFoldState()

        binding.header.setOnClickListener {
            isFold = !isFold
            setFoldState()
        }

        binding.headerImage.load(contents.content?.image)
        binding.headerImage.clipToOutline = true

        binding.headerTitle.text = contents.title

        val items = contents.content?.items
        if (!items.isNullOrEmpty()) {
            this.visibility = View.VISIBLE
            adapter?.addDatas(items)
        } else {
            this.visibility = View.GONE
        }
    }

    /**
     * The outline rect reaches curveRadius past the bottom of the header, which pushes the lower
     * rounded corners outside the clip and leaves only the top corners round. For example, a 240px
     * header gets a rect down to 270px.
     */
    private fun setTopCorners() {
        binding.header.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setRoundRect(
                    0, 0, view!!.width, (view.height + curveRadius).toInt(), curveRadius
                )
            }
        }
        binding.header.clipToOutline = true
    }

    /**
     * Used when folded: the list is hidden and the header stands alone, so all four corners are
     * rounded.
     */
    private fun setAllCorners() {
        binding.header.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setRoundRect(
                    0, 0, view!!.width, view.height, curveRadius
                )
            }
        }
        binding.header.clipToOutline = true
    }

    fun setFoldState() {
        if (isFold) {
            fold()
        } else {
            unfold()
        }
    }

    fun fold() {
        setAllCorners()
        binding.carouselList.visibility = View.GONE
        // Changing layoutParams in place does not start a new layout pass, which is why
        // requestLayout follows.
        binding.header.layoutParams.height = 80.getPx()
        binding.header.requestLayout()
        binding.iconChevron.rotation = 180f
    }

    fun unfold() {
        setTopCorners()
        binding.carouselList.visibility = View.VISIBLE
        binding.header.layoutParams.height = 240.getPx()
        binding.header.requestLayout()
        binding.iconChevron.rotation = 0f
    }

}
