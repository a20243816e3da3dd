/*
 * Shows one wine tasting comment: its rating, its comment text with a read-more toggle, its
 * vintage, and either its date with a favourite heart or the author's avatar and name. The three
 * bind methods store the comment and then call the shared helpers bindRate and bindCommentText.
 * Each bind method then shows or hides the edit button, the heart and the avatar to suit its case.
 * Clicks go to callback at click time, so a null callback turns them into no-ops.
 */
package com.bravilio.featureGlobal.common.ui.customview.tasting

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.bravilio.R
import com.bravilio.featureGlobal.common.models.tasting.TastingComment
import com.bravilio.featureGlobal.databinding.TastingCommentViewBinding
import com.bravilio.featureGlobal.scan.callback.TastingCommentViewCallback
import com.bravilio.utils.FontsRes
import com.bravilio.utils.ReadMoreOption
import com.bravilio.utils.format
import com.bravilio.utils.formatYear
import com.bravilio.utils.toDateMedium

class TastingCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, so it is set before any bind method can run.
     */
    private lateinit var binding: TastingCommentViewBinding
    /**
     * Holds the last bound comment and stays null until a bind method runs; the edit click sends
     * this value to onRate.
     */
    var tastingComment: TastingComment? = null
    var callback: TastingCommentViewCallback? = null

    init {
        binding = TastingCommentViewBinding
            .inflate(LayoutInflater.from(context), this, true)
        // Registered once; onClickEditComment reads the field when clicked, so it always sends the
        // most recently bound comment.
        binding.editComment.setOnClickListener {
            onClickEditComment()
        }
    }

    fun onClickEditComment() {
        callback?.onRate(tastingComment)
    }

    fun bindComment(tastingComment: TastingComment) {
        this.tastingComment = tastingComment
        bindRate(tastingComment)
        bindCommentText(
            tastingComment,
            "Partagez votre avis avec la communauté ! \n "
        )
        binding.vintage.text = tastingComment.year.formatYear()
        binding.date.text = tastingComment.date?.toDateMedium()
        binding.favourite.state = tastingComment.favorite

        // The listener captures this call's comment and reads the heart's state at click time;
        // nothing is sent when scanId is null.
        binding.favourite.onClickHeart = android.view.View.OnClickListener {
            tastingComment.scanId?.let {
                callback?.onFavourite(it, binding.favourite.state)
            }
        }

        binding.editComment.isVisible = true
    }

    fun bindOtherUserComment(tastingComment: TastingComment) {
        this.tastingComment = tastingComment
        // With an avatar, Coil loads it asynchronously into a circle crop, and profile clicks are
        // wired only when userId is present.
        tastingComment.avatar?.let {
            binding.profilePic.isVisible = true
            val imageLoader: ImageLoader = Coil.imageLoader(binding.profilePic.context)
            val request = ImageRequest.Builder(binding.profilePic.context)
                .data(tastingComment.avatar)
                .target(binding.profilePic)
                .transformations(CircleCropTransformation())
                .build()
            imageLoader.enqueue(request)
            tastingComment.userId?.let { userId ->
                binding.profilePic.setOnClickListener {
                    callback?.openProfileUser(userId)
                }
            }
        } ?: kotlin.run {
            binding.profilePic.isGone = true
        }
        bindRate(tastingComment)
        bindCommentText(
            tastingComment,
            "Pas de précisions sur cette dégustation \n "
        )
        binding.vintage.text = tastingComment.year.formatYear()
        binding.favourite.isGone = true
        binding.ownerNameDate.isVisible = true

        // A null or empty username gives "Le <date>"; otherwise the line reads "<username>, le
        // <date>".
        if (tastingComment.username.isNullOrEmpty()) {
            binding.ownerNameDate.text = "Le ${tastingComment.date?.toDateMedium()}"
        } else {
            binding.ownerNameDate.text = "${tastingComment.username}, le ${tastingComment.date?.toDateMedium()}"
        }

        // Another user's comment cannot be edited, so the edit button is hidden and takes no
        // space.
        binding.editComment.isGone = true
    }

    /**
     * Performs the same steps as bindComment, giving the current scan the layout of the user's own
     * comment.
     */
    fun bindCurrentScanComment(tastingComment: TastingComment) {
        this.tastingComment = tastingComment
        bindRate(tastingComment)
        bindCommentText(
            tastingComment,
            "Partagez votre avis avec la communauté ! \n "
        )
        binding.vintage.text = tastingComment.year.formatYear()
        binding.date.text = tastingComment.date?.toDateMedium()
        binding.favourite.state = tastingComment.favorite

        binding.favourite.onClickHeart = android.view.View.OnClickListener {
            tastingComment.scanId?.let {
                callback?.onFavourite(it, binding.favourite.state)
            }
        }

        binding.editComment.isVisible = true
    }

    fun bindRate(tastingComment: TastingComment) {
        // The ".." placeholder remains when rating is null; otherwise the rating becomes a Float
        // and is shown through format().
        binding.averageRate.text = ".."
        tastingComment.rating?.toFloat()
            ?.let { binding.averageRate.text = it.format() }
    }

    fun bindCommentText(tastingComment: TastingComment, hint: String) {
        // Bold Gotham Book, used for both the more label and the less label.
        val typeface = Typeface.create(
            ResourcesCompat.getFont(
                context, FontsRes.GOTHAM_BOOK.resId
            ),
            Typeface.BOLD
        )

        // A new ReadMoreOption is built on each call; both labels use the primary colour without
        // underline, and expanding is animated.
        val readMoreOption: ReadMoreOption = ReadMoreOption.Builder(context)
            .textLength(2)
            .textLengthType(1)
            .moreLabel(context.getString(R.string.read_more))
            .lessLabel(context.getString(R.string.read_reduce))
            .moreLabelColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_primary_deprecated
                )
            )
            .moreTypeface(typeface)
            .lessLabelColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_primary_deprecated
                )
            )
            .lessTypeface(typeface)
            .labelUnderLine(false)
            .expandAnimation(true)
            .build()

        if (tastingComment.comment.isNullOrEmpty()) {
            // The text is cleared so a reused view drops the previous comment, since a TextView
            // shows its hint only while its text is empty.
            binding.comment.text = ""
            binding.comment.hint = hint
        } else {
            // The non-null assertion matches the null-or-empty check above.
            readMoreOption.addReadMoreTo(binding.comment, tastingComment.comment!!)
        }
    }
}
