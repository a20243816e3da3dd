/*
 * Shows a product rating line. bind picks one of three states from review and note, and showAll
 * and hideAll switch the review label, note and totalNote together. Depending on the state, it may
 * attach a click that calls actionToRate in ADD or EDIT mode.
 */
package com.bravilio.featureGlobal.common.ui.customview.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.fragment.RateFragment
import com.bravilio.featureGlobal.databinding.ReviewNoteViewBinding
import com.bravilio.utils.convertToReview
import com.bravilio.utils.format

class ReviewNoteView
@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyleRes) {

    private lateinit var binding: ReviewNoteViewBinding

    init {
        binding = ReviewNoteViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(
        review:Int? = null,
        note:Float? = null,
        mine:Boolean = false,
        actionToRate: ( (RateFragment.Mode) -> Unit )? = null
    ){
        // Reset the prompt and any earlier click handler first, since the view may be re-bound and
        // each branch turns them back on only when needed.
        binding.toRate.visibility = View.GONE
        setOnClickListener(null)
        isClickable = false

        when {
            // With no data, everything is hidden. Only the owner with an action sees toRate, and
            // tapping calls the action in ADD mode.
            review == null && note == null -> {
                hideAll()
                if (mine)
                    actionToRate?.let {
                        binding.toRate.visibility = View.VISIBLE
                        setOnClickListener { actionToRate.invoke(RateFragment.Mode.ADD) }
                    }
            }
            // A review of 0 hides everything and leaves the view non-clickable, even when note is
            // set.
            review == 0 -> {
                hideAll()
            }
            else -> {
                // With only a note, the label reads my_rate or other_rating. The owner with an
                // action can tap to call it in EDIT mode.
                if (review == null) {
                    if (mine){
                        binding.review.text = context.getString(R.string.my_rate)
                        actionToRate?.let { action -> setOnClickListener { action.invoke(RateFragment.Mode.EDIT) } }
                    }
                    else
                        binding.review.text = context.getString(R.string.other_rating)
                } else
                    binding.review.text = review.convertToReview()

                // For example, review 4 with a null note shows 4.convertToReview() as the label
                // and 0f.format() as the note.
                binding.note.text = (note ?: 0f).format()
                showAll()
            }
        }
    }

    private fun showAll(){
        binding.review.visibility = View.VISIBLE
        binding.note.visibility = View.VISIBLE
        binding.totalNote.visibility = View.VISIBLE
    }

    private fun hideAll(){
        binding.review.visibility = View.GONE
        binding.note.visibility = View.GONE
        binding.totalNote.visibility = View.GONE
    }
}
