/*
 * Fills an inflated review layout from a Review: the avatar, display name, date with the
 * reviewer's rating count, an optional comment, the rating and an optional winery reply. Set
 * activity and callback before bind runs. Without an activity the avatar is left unbound. Taps on
 * the avatar or the name area go to callback.onShowProfile with the profile id.
 */
package com.bravilio.featureGlobal.reviews.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.review.Review
import com.bravilio.featureGlobal.databinding.ReviewViewBinding
import com.bravilio.featureGlobal.reviews.ReviewCallback
import com.bravilio.ui.AbstractActivity
import com.bravilio.utils.format
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class ReviewView @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ReviewViewBinding = ReviewViewBinding.inflate(LayoutInflater.from(context), this, true)

    var activity: AbstractActivity? = null

    var callback: ReviewCallback? = null

    /**
     * Every visibility is set in both branches, so data from an earlier bind does not carry over
     * when the same view is bound again.
     */
    fun bind(review: Review) {
        // The avatar needs the activity, so this step is skipped while activity is null.
        activity?.let { activity ->
            binding.profilePic.bind(review.user?.profile?.avatar, review.user?.compatibility?.percent, false, activity) {
                review.user?.profile?.id?.let {
                    callback?.onShowProfile(it)
                }
            }
        }
        // The username is used when present. Otherwise the first and last names are joined with a
        // space.
        binding.name.text = review.user?.profile?.username ?: "${review.user?.profile?.firstname} ${review.user?.profile?.lastname}"
        binding.nameInfosLayout.setOnClickListener {
            review.user?.profile?.id?.let {
                callback?.onShowProfile(it)
            }
        }

        // The date string is parsed as a zoned date-time and shown as a long localized date, then
        // a bullet separator, then the plural rating count. A missing ratings value counts as 0,
        // both for choosing the plural form and for the number shown.
        binding.belowName.text = "${ZonedDateTime.parse(review.date).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))} \u25cf ${context.resources.getQuantityString(R.plurals.rated_count, review.user?.profile?.ratings ?: 0, review.user?.profile?.ratings ?: 0)}"
        if (review.comment.isNullOrEmpty()) {
            binding.comment.visibility = View.GONE
        } else {
            binding.comment.visibility = View.VISIBLE
            binding.comment.text = review.comment?.trim()
        }
        binding.ratingText.text = review.rating?.format()
        // The reply block shows only when the reply has a comment. A missing reply date leaves
        // responseDate with null text.
        if (review.wineryReply?.comment != null) {
            binding.reviewResponseView.visibility = View.VISIBLE
            binding.responseDate.text = review.wineryReply?.date?.let {
                ZonedDateTime.parse(it).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
            }
            review.wineryReply?.comment?.let {
                binding.responseComment.text = it
            }
        } else {
            binding.reviewResponseView.visibility = View.GONE
        }
    }
}
