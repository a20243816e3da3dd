/*
 * Inflates an avatar layout with a crown card and lets callers load a profile picture from a
 * string with Coil and show or hide the crown in one bind call.
 */
package com.bravilio.featureGlobal.gamification.global.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.bravilio.featureGlobal.databinding.AvatarCornerRadiusViewBinding

class AvatarCornerRadiusView : ConstraintLayout {

    constructor(context: Context) :
            super(context)

    constructor(context: Context, attributeSet: AttributeSet?) :
            super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr)

    private lateinit var binding: AvatarCornerRadiusViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = AvatarCornerRadiusViewBinding.inflate(inflater, this, true)
    }

    /**
     * The crown is made INVISIBLE rather than GONE, so it keeps its layout space and the picture
     * does not shift between crowned and plain avatars.
     */
    fun bind(avatar: String, crown: Boolean = false) {
        binding.profilePicture.load(avatar)

        if (crown) {
            binding.cardCrown.visibility = View.VISIBLE
        } else {
            binding.cardCrown.visibility = View.INVISIBLE
        }
    }
}
