/*
 * Shows a user's subscription and subscriber counts with labels whose plural form follows the
 * count, and forwards clicks to callbacks the caller supplies. bind also picks one of two
 * call-to-action controls: the search button for the profile owner, or the subscribe view for
 * anyone else. Both controls route to the same ctaAction. The subscribe state is kept only in the
 * child subscribe view, and setSubscribeState and getSubscribeState read and write it there.
 */
package com.bravilio.featureGlobal.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.databinding.FollowLayoutViewBinding
import com.bravilio.utils.pluralize

class FollowLayoutView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr){
    private lateinit var binding: FollowLayoutViewBinding

    init {
        binding = FollowLayoutViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The callbacks default to no-ops. Each call replaces the click listeners, so calling bind
     * again swaps in the new callbacks.
     */
    fun bind(user: User,
             isOwner: Boolean = false,
             ctaAction: () -> Unit = {},
             subscibersAction: () -> Unit = {},
             subscriptionsAction: () -> Unit = {}
    ){
        binding.subscriptionsCount.text = user.subscriptions.toString()
        // The same count is passed again, so the label's plural form matches the number shown
        // above it.
        binding.subscriptionsLabel.text = R.plurals.subscriptions_count.pluralize(context, user.subscriptions)
        binding.subscriptionsCard.setOnClickListener { subscriptionsAction() }

        binding.subscribersCount.text = user.subscribers.toString()
        binding.subscribersLabel.text = R.plurals.subscribers_count.pluralize(context, user.subscribers)
        binding.subscribersCard.setOnClickListener {
            subscibersAction()
        }

        // Only one of the two controls is visible at a time. The hidden one keeps any listener set
        // by an earlier bind call.
        if(isOwner) {
            binding.searchSubsBtn.visibility = View.VISIBLE
            binding.subscribeView.visibility = View.GONE
            binding.searchSubsBtn.setOnClickListener { ctaAction() }
        }
        else {
            binding.searchSubsBtn.visibility = View.GONE
            binding.subscribeView.visibility = View.VISIBLE
            binding.subscribeView.setOnClickListener { ctaAction() }
        }
    }

    /**
     * The field is written before applyState redraws, so a later getSubscribeState returns the
     * value just shown.
     */
    fun setSubscribeState(state: Boolean){
        binding.subscribeView.state = state
        binding.subscribeView.applyState(state)
    }

    fun getSubscribeState(): Boolean{
        return binding.subscribeView.state
    }
}
