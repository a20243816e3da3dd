/*
 * A transparent profile header with a back button, avatar, name, certified badge and counts of
 * tastings and reviews. After construction, callers fill it through separate calls: bindInfos for
 * identity and bindGlobalStats for the counts. They attach the back action through onClickBack.
 */
package com.bravilio.featureGlobal.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.core.manager.BatchPushManager
import com.bravilio.featureGlobal.databinding.ProfileHeaderCardBinding
import com.bravilio.ui.AbstractActivity

class ProfileHeaderCard@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr){
    private lateinit var binding: ProfileHeaderCardBinding


    init {
        binding = ProfileHeaderCardBinding.inflate(LayoutInflater.from(context), this, true)
        // A transparent background lets whatever sits behind the header show through.
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    /**
     * Each call replaces the previous back listener. With no argument, the click does nothing.
     */
    fun onClickBack(action: () -> Unit = {}){
        binding.back.setOnClickListener { action() }
    }

    fun onClickSettings(action: () -> Unit = {}){

    }


    fun onClickNotifications(action: () -> Unit = {}){

    }

    fun bindInfos(avatar: String? = null, pseudo: String? = null, isCertified: Boolean = false, isOwner:Boolean = true){
        // A null or empty avatar skips the bind, so any picture set earlier stays in place.
        if(avatar?.isNotEmpty() == true) {
            binding.profilePicture.bind(avatar, borderColor = ContextCompat.getColor(context, R.color.primary_deprecated), size = 55)
        }
        binding.name.text = pseudo
        // GONE rather than INVISIBLE, so an uncertified profile leaves no empty gap beside the
        // name.
        binding.certifiedBadge.visibility = if(isCertified == true)  View.VISIBLE else View.GONE
    }

    /**
     * A null argument leaves that count's current text untouched, so either count can be refreshed
     * on its own.
     */
    fun bindGlobalStats(tastings: Int?= null,
                        review: Int? = null){
        review?.let {
            binding.reviewCount.text = it.toString()
        }

        tastings?.let {
            binding.tastingsCount.text = it.toString()
            // The label is plural for counts above 1 and singular for 0 or 1.
            binding.tastingsLabel.text = if(it > 1) "dégustations" else "dégustation"
        }
    }

    fun badgeNotifications(batchPushManager: BatchPushManager, activity: AbstractActivity?){
    }

}
