/*
 * Pages a list of TastingComment into a ViewPager, one inflated tasting_comment_item per position.
 * Each page's TastingCommentView gets the shared callback and is bound by the comment's mode. The
 * inflated root view is both the page and its key object, so isViewFromObject and destroyItem
 * expect that root to be a ConstraintLayout.
 */
package com.bravilio.featureGlobal.scan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.tasting.TastingComment
import com.bravilio.featureGlobal.common.ui.customview.tasting.TastingCommentView
import com.bravilio.featureGlobal.scan.callback.TastingCommentViewCallback
import com.bravilio.utils.ScanContext

class TastingCommentsAdapter (
    var context: Context,
    val scanContext: ScanContext,
    private var items: List<TastingComment>?,
    private var callback: TastingCommentViewCallback?
) : PagerAdapter() {

    private lateinit var inflater: LayoutInflater

    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        view == (`object` as ConstraintLayout)

    /**
     * This throws if items is null.
     */
    override fun getCount(): Int = items!!.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.tasting_comment_item, container, false)
        val data = items
        // With a null or empty list, the page is still added to the container but is not bound.
        if (!data.isNullOrEmpty()) {
            val item = data[position]
            // The callback is assigned before binding, so it is in place for whichever bind method
            // runs.
            itemView.findViewById<TastingCommentView>(R.id.tasting_comment_view).callback = callback

            // Any mode other than these three leaves the view unbound.
            when (item.mode) {

                TastingComment.Mode.CURRENT_SCAN  -> {
                    itemView.findViewById<TastingCommentView>(R.id.tasting_comment_view).bindCurrentScanComment(item)
                }
                TastingComment.Mode.OTHER_USER -> {
                    itemView.findViewById<TastingCommentView>(R.id.tasting_comment_view).bindOtherUserComment(item)
                }
                TastingComment.Mode.NORMAL -> {
                    itemView.findViewById<TastingCommentView>(R.id.tasting_comment_view).bindComment(item)
                }
                else -> {
                }
            }
        }
        // The returned view is the key that isViewFromObject compares against.
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }
}
