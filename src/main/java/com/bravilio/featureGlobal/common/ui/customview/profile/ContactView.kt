/*
 * Renders one timeline item as a row with the scanned user's avatar and affinity, username, scan
 * date and rating. bind clears the text fields first so that a reused view shows nothing stale. It
 * then reads from the item's nested scan, user and review chain, where any null link leaves its
 * field in the cleared state. The avatar and affinity part is handed to AvatarUserAffinity's bind.
 */
package com.bravilio.featureGlobal.common.ui.customview.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bravilio.featureGlobal.common.models.timeline.TimelineItem
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.databinding.ContactViewBinding
import com.bravilio.utils.format
import com.bravilio.utils.toDateMedium

class ContactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ContactViewBinding =
        ContactViewBinding.inflate(LayoutInflater.from(context), this, true)

    // Clears the fields left over from a previously bound item
    private fun setNull() {
        binding.contactName.text = ""
        binding.timelineDate.text = ""
        binding.contactRating.text = ""
        binding.contactRating.visibility = View.GONE
        binding.heHasRated.visibility = View.GONE
    }

    fun bind(
        timelineItem: TimelineItem,
        isHighlight: Boolean,
        activity: BasicActivity,
    ) {
        setNull()

        // No clickToAvatar is passed, so avatar taps do nothing here; the activity is still needed
        // so the affinity dialog can open.
        binding.avatarCard.bind(
            avatar = timelineItem.scan?.user?.avatar,
            value = timelineItem.scan?.user?.compatibility?.percent,
            isHighlight = isHighlight,
            activity = activity
        )
        timelineItem.scan?.user?.let { user ->
            binding.contactName.text = user.username
        }

        // A missing createdAt sets the text to null, which a TextView shows as empty.
        binding.timelineDate.text = timelineItem.scan?.createdAt?.toDateMedium()

        // heHasRated is always made visible again after setNull hid it, while contactRating
        // appears only when a rating exists, shown as the format() result followed by "/10".
        binding.heHasRated.visibility = View.VISIBLE
        timelineItem.scan?.review?.rating?.let { rating ->
            binding.contactRating.visibility = View.VISIBLE
            binding.contactRating.text = "${rating.format()}/10"
        }

    }

}
