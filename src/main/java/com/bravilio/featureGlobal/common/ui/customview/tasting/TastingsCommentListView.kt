/*
 * Shows the tasting comments of a scan as swipeable pages in a ViewPager, with a tab layout bound
 * to it as a page indicator. Each call to bindTastingCommentsList builds a fresh TastingComment
 * list from the scan and hands it to a new TastingCommentsAdapter. The owner of the scan gets a
 * header with a pluralized tastings count, and other users get a single comment page. A scan with
 * no tasting hides the whole view, and setViewpagerScrollEvent only records that the pager has
 * been scrolled.
 */
package com.bravilio.featureGlobal.common.ui.customview.tasting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.tasting.TastingComment
import com.bravilio.featureGlobal.databinding.TastingsCommentListViewBinding
import com.bravilio.featureGlobal.scan.adapter.TastingCommentsAdapter
import com.bravilio.featureGlobal.scan.callback.TastingCommentViewCallback
import com.bravilio.utils.ScanContext
import com.bravilio.utils.pluralize

class TastingsCommentListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: TastingsCommentListViewBinding
    /**
     * Set to true on the first scroll state change of the pager and never reset inside this view.
     */
    private var hasTastingsScrolled = false
    private var tastingsCommentsAdapter: TastingCommentsAdapter? = null

    init {
        val mInflater = LayoutInflater.from(context)
        // With attachToRoot true, the inflated layout becomes children of this LinearLayout, so
        // binding is ready before any bind call.
        binding = TastingsCommentListViewBinding.inflate(mInflater, this, true)
    }

    /**
     * Each call adds another listener to the pager rather than replacing the previous one.
     */
    fun setViewpagerScrollEvent(fbAnalytics: FirebaseAnalytics) {
        binding.tastingsCommentListViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                if (!hasTastingsScrolled) {
                    hasTastingsScrolled = true
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

            }
        })
    }

    /**
     * Rebuilds the list and the adapter on every call, so binding again replaces all earlier
     * pages, and it sets the visibility of this view, the header and the tabs.
     */
    fun bindTastingCommentsList(
        scanContext: ScanContext,
        scan: Scan,
        currentUserId: String?,
        callback: TastingCommentViewCallback
    ) {

        val tastingCommentsList: MutableList<TastingComment> = mutableListOf()
        val atLeastOneTasting = scan.atLeastOneTasting

        if (atLeastOneTasting) {
            this.visibility = View.VISIBLE
            // Owner pages come in a fixed order, with the current scan first and then the other
            // tastings, e.g. [current, t1, t2].
            if (scan.isOwner(currentUserId)) {
                binding.topTastingsText.visibility = View.VISIBLE
                if (scan.isTasting) {
                    // Comment for Scan
                    tastingCommentsList.add(TastingComment.mapScan(scan, TastingComment.Mode.CURRENT_SCAN))
                }
                if (scan.haveOtherTastings) {
                    // Multiple comments if present (otherTastings)
                    val tastingsList = scan.tastings
                    // Relies on tastings being non-null whenever haveOtherTastings is true,
                    // because the !! throws otherwise.
                    tastingCommentsList.addAll(TastingComment.mapTastingItems(tastingsList!!, TastingComment.Mode.NORMAL))
                }

                tastingsCommentsAdapter = TastingCommentsAdapter(
                    context, scanContext, tastingCommentsList, callback
                )
                binding.tastingsCommentListViewpager.adapter = tastingsCommentsAdapter
                // With autoRefresh true, the tab layout creates one tab per adapter page and
                // follows later adapter changes.
                binding.tablayoutTastingsCommentList.setupWithViewPager(binding.tastingsCommentListViewpager, true)

                // For example, the current scan plus two other tastings gives 3 pages and visible
                // tabs, while a single page hides them.
                if (tastingCommentsList.size > 1) {
                    binding.tablayoutTastingsCommentList.visibility = View.VISIBLE
                } else {
                    binding.tablayoutTastingsCommentList.visibility = View.GONE
                }
                // The header count comes from totalTastings, not from the list size, so it can
                // differ from the number of pages.
                val num = scan.totalTastings
                val text = R.plurals.my_tastings_count.pluralize(context, num)
                binding.topTastingsText.text = text
            } else {
                // A non-owner always gets exactly one page, so the tab layout below always ends up
                // GONE.
                binding.topTastingsText.visibility = View.GONE
                tastingCommentsList.add(
                    TastingComment.mapScan(
                        scan, TastingComment.Mode.OTHER_USER
                    )
                )

                tastingsCommentsAdapter = TastingCommentsAdapter(
                    context, scanContext, tastingCommentsList, callback
                )
                binding.tastingsCommentListViewpager.adapter = tastingsCommentsAdapter
                binding.tablayoutTastingsCommentList.setupWithViewPager(binding.tastingsCommentListViewpager, true)

                if (tastingCommentsList.size > 1) {
                    binding.tablayoutTastingsCommentList.visibility = View.VISIBLE
                } else {
                    binding.tablayoutTastingsCommentList.visibility = View.GONE
                }
            }
        } else {
            // Leaves the adapter from any earlier binding attached to the hidden pager.
            this.visibility = View.GONE
            binding.topTastingsText.visibility = View.GONE
        }
    }
}
