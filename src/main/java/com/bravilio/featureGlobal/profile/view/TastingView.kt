/*
 * Renders one tasting record, a Scan, as an inflated profile item. bindData fills the wine
 * details, the creation date, the rating widget, an expandable review comment and a heart toggle.
 * Rating changes and taps on the root go to callback, which is read when the event fires, so it
 * can be set after binding. The freeze flag turns off rating edits and the heart toggle for the
 * row.
 */
package com.bravilio.featureGlobal.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bravilio.featureGlobal.account.callback.TastingsCallback
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.databinding.TastingProfileItemBinding
import com.bravilio.ui.AbstractActivity
import com.bravilio.utils.ReadMoreOption
import com.bravilio.utils.events.GoogleEvents
import com.bravilio.utils.toDateMedium

class TastingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view in init, so it is ready before any setter or bindData
     * call uses it.
     */
    lateinit var binding: TastingProfileItemBinding
    var activity: AbstractActivity? = null
    var callback: TastingsCallback? = null

    /**
     * The setter forwards the listener to heartView as well as storing it, so assigning it after
     * construction takes effect at once.
     */
    var onClickHeart: View.OnClickListener? = null
            set(value) {
                binding.heartView.onClickHeart = value
                field = value
            }


    init {
        binding = TastingProfileItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindData(item: Scan, freeze: Boolean = false, userId: String?) {
        // Preview mode for unrecognized wines is on only when the scan's author id equals userId;
        // a null author id and a null userId also compare equal.
        binding.tastingWineDetails.setPreviewUnrecognized(item.user?.account?.userId == userId)
        binding.tastingWineDetails.bindData(item)
        // A null or empty createdAt hides the date, and a value is shown as a medium-format date.
        if (item?.createdAt.isNullOrEmpty()) {
            binding.dateTv.visibility = View.GONE
        } else {
            binding.dateTv.visibility = View.VISIBLE
            binding.dateTv.text = item.createdAt?.toDateMedium()
        }
        // The inverse of freeze is passed with the current rating, and the lambda captures item so
        // callback.onRate reports the note against this scan.
        binding.reviewNoteView.bind(
            null,
            item.review?.rating,
            freeze.not()
        ) { note ->
            callback?.onRate(item, note)
        }
        // The comment is shown only when a review exists, it has a rating and its comment is not
        // blank; every other branch sets GONE explicitly so a rebind clears an earlier comment.
        if (item.review != null) {
            if (item.review?.rating != null) {
                if (item.review?.comment.isNullOrBlank() || binding.comment == null) {
                    binding.comment.visibility = View.GONE
                } else {
                    // Wraps the comment in a collapsible text with gray read-more and read-less
                    // labels, no underline and animated expansion.
                    val readMoreOption: ReadMoreOption = ReadMoreOption.Builder(context)
                        .textLength(1)
                        .textLengthType(1)
                        .moreLabel(context.getString(com.bravilio.featureGlobal.R.string.read_next))
                        .lessLabel(context.getString(com.bravilio.featureGlobal.R.string.read_less))
                        .moreLabelColor(ContextCompat.getColor(context, com.bravilio.featureGlobal.R.color.disabled_gray))
                        .lessLabelColor(ContextCompat.getColor(context, com.bravilio.featureGlobal.R.color.disabled_gray))
                        .labelUnderLine(false)
                        .expandAnimation(true)
                        .build()
                    // The branch above has already ruled out a null or blank comment before this
                    // assertion.
                    readMoreOption.addReadMoreTo(binding.comment, item.review?.comment!!)
                    binding.comment.visibility = View.VISIBLE
                }
            } else {
                binding.comment.visibility = View.GONE
            }
        } else {
            binding.comment.visibility = View.GONE
        }
        // Freeze and favorite state are applied on every bind, so the heart shows this scan's
        // value rather than a previous one.
        binding.heartView.freeze = freeze
        binding.heartView.state = item.favorite
        // A tap anywhere on the root opens the product and tags the entry point as PRODUCT_ITEM.
        binding.rootView.setOnClickListener {
            callback?.showProduct(item, GoogleEvents.Companion.EntrypointType.PRODUCT_ITEM)
        }
    }
}
