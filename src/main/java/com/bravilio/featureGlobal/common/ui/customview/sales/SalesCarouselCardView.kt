/*
 * Shows a card holding a paged product carousel with tab indicators, a title tinted in an accent
 * colour, and an optional animated gradient border. The constructor inflates the layout into the
 * view, and bindSalesCarouselCard fills it and may be called again for new data. Each call builds
 * a new SalesCarouselAdapter and swaps out the page-change listener from the previous call. That
 * listener shares the firstScroll flag with the view, so a slide event is sent at most once per
 * bind.
 */
package com.bravilio.featureGlobal.common.ui.customview.sales

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.card.MaterialCardView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.adapter.SalesCarouselAdapter
import com.bravilio.featureGlobal.common.models.scan.ScanLite
import com.bravilio.featureGlobal.databinding.SalesCarouselCardViewBinding
import com.bravilio.ui.AbstractActivity
import com.bravilio.utils.events.EventUtils
import com.bravilio.utils.events.GoogleEvents.Companion.EntrypointType
import com.bravilio.utils.getPx
import com.bravilio.utils.rounderView

class SalesCarouselCardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attributeSet, defStyleAttr
) {

    enum class Source {
        PRODUCT,
        CART,
        PROFILE
    }

    private lateinit var binding: SalesCarouselCardViewBinding
    private var salesCarouselAdapter: SalesCarouselAdapter? = null
    var source: Source = Source.PRODUCT
    /**
     * Set by each bind and cleared by the page listener on the first drag, so
     * EventUtils.eventContentSlided fires once per bind, not once per drag.
     */
    private var firstScroll: Boolean = true
    /**
     * Holds the listener added by the last bind so the next bind can remove it before adding a new
     * one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        binding = SalesCarouselCardViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }


    fun bindSalesCarouselCard(
        activity: AbstractActivity?,
        context: Context,
        pointColor: String?,
        topTitle: String?,
        items: List<ScanLite>?,
        addCartClickListener: OnClickListener,
        onClickItemListener: OnClickListener,
        highlight: Boolean
    ) {
        // With a null or empty list the whole card is hidden and nothing else is touched, so the
        // adapter and listener from any earlier bind stay attached.
        if (items.isNullOrEmpty()) {
            binding.salesCarouselMaterialCard.visibility = View.GONE
        } else {
            binding.salesCarouselMaterialCard.visibility = View.VISIBLE

            // pointColor must be a colour string that Color.parseColor accepts, such as "#RRGGBB",
            // or the call throws. The same colour tints the indicator drawable and the title, and
            // is also passed to the adapter.
            binding.color.drawable.setTint(Color.parseColor(pointColor))
            binding.topText.setTextColor(Color.parseColor(pointColor))

            binding.topText.text = topTitle
            salesCarouselAdapter = SalesCarouselAdapter(
                activity,
                context,
                items,
                pointColor,
                addCartClickListener,
                onClickItemListener
            )
            binding.salesCarouselViewpager.adapter = salesCarouselAdapter
            // The second argument, true, lets the tab layout refresh its tabs when the adapter's
            // data changes.
            binding.tablayoutSalesCarousel.setupWithViewPager(binding.salesCarouselViewpager, true)

            firstScroll = true
            // Without this removal every rebind would stack another listener, and one drag could
            // send several slide events.
            pageChangeListener?.let { binding.salesCarouselViewpager.removeOnPageChangeListener(it) }
            binding.salesCarouselViewpager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // Only a user drag counts as a slide, so page changes that settle or are made
                    // in code never send the event.
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        if (firstScroll) {
                            firstScroll = false
                            EventUtils.eventContentSlided(EntrypointType.PRODUCTS_CAROUSEL)
                        }
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    Log.d("WAD", "page selected : $position")
                    // Looks up the ViewPager child at the index equal to the selected position.
                    // When that child and its add_to_cart_card both exist, the card radius is
                    // reset to the value from rounderView.
                    val childView = binding.salesCarouselViewpager.getChildAt(position)
                    if (childView != null) {
                        if (childView.findViewById<MaterialCardView>(R.id.add_to_cart_card) != null) {
                            childView.findViewById<MaterialCardView>(R.id.add_to_cart_card).radius =
                                rounderView(childView.findViewById<MaterialCardView>(R.id.add_to_cart_card))
                        }
                    }
                }
            }.also { pageChangeListener = it })

            if (highlight) {
                // The gradientBorder background must be an AnimationDrawable, or this cast throws.
                val background = binding.gradientBorder.background as AnimationDrawable
                background.setEnterFadeDuration(500)
                background.setExitFadeDuration(1000)
                background.start()
                // Pads 3.getPx() on each side so the animated background shows as a ring around
                // the content.
                binding.gradientBorder.setPadding(3.getPx(),3.getPx(),3.getPx(),3.getPx())
            } else {
                // With no padding the content covers the gradient background completely.
                binding.gradientBorder.setPadding(0,0,0,0)
            }

            binding.salesCarouselViewpager.visibility = View.VISIBLE
        }

    }

}
