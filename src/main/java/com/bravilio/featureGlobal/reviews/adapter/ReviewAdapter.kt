package com.bravilio.featureGlobal.reviews.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.common.models.review.Review
import com.bravilio.featureGlobal.common.models.review.VintageRating
import com.bravilio.featureGlobal.databinding.ReviewItemViewBinding
import com.bravilio.featureGlobal.reviews.ReviewCallback
import com.bravilio.ui.AbstractActivity

/**
 * Lists the community reviews of one vintage, one ReviewView a row.
 */
class ReviewAdapter(private val activity: FragmentActivity?) :
    RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    /** Gets the taps on a review's author. */
    var callback: ReviewCallback? = null

    /** Rating summary of the vintage whose reviews are listed. */
    var vintageRating: VintageRating? = null

    private var elements: List<Review> = listOf()

    /** Holds one review row. */
    class ReviewViewHolder(val binding: ReviewItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    /** Replaces the listed reviews; the caller redraws. */
    fun setValues(values: List<Review>) {
        elements = values
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder =
        ReviewViewHolder(ReviewItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = elements.size

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        holder.binding.reviewView.activity = activity as? AbstractActivity
        holder.binding.reviewView.callback = callback
        holder.binding.reviewView.bind(elements[position])
    }
}
