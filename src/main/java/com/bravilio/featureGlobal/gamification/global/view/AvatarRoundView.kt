/*
 * Round avatar widget: bind applies border color and size first, then loads the image, wires an
 * optional click and sets badge and crown visibility. Border and size both sit on the borderAvatar
 * container, so setSize and addBorder can also be called alone later.
 */
package com.bravilio.featureGlobal.gamification.global.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.load
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.databinding.AvatarRoundViewBinding
import com.bravilio.utils.getDp

class AvatarRoundView : ConstraintLayout {

    constructor(context: Context) :
            super(context)

    constructor(context: Context, attributeSet: AttributeSet?) :
            super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr)

    private lateinit var binding: AvatarRoundViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = AvatarRoundViewBinding.inflate(inflater, this, true)
    }

    /**
     * Defaults are a transparent border, size 40 passed through getDp, no click handler, and badge
     * and crown hidden. A null avatar keeps whatever image was loaded before, and a null action
     * keeps any earlier click listener.
     */
    fun bind(
        avatar: String?,
        crown: Boolean = false,
        borderColor: Int = ContextCompat.getColor(context, R.color.transparent),
        badge: Boolean = false,
        size: Int = 40,
        action: (() -> Unit)? = null,
    ) {
        Log.d("WAD", "avatar bind $avatar")
        addBorder(borderColor)
        setSize(size)
        avatar?.let {
            binding.avatar.load(avatar)
        }
        action?.let {
            binding.profileCardPicture.setOnClickListener { _ ->
                it()
            }
        }
        if (badge) {
            binding.badgeIv.visibility = View.VISIBLE
        } else {
            binding.badgeIv.visibility = View.GONE
        }

        // The crown uses INVISIBLE to keep its space, while the badge above uses GONE and
        // collapses.
        if (crown) {
            binding.cardCrown.visibility = View.VISIBLE
        } else {
            binding.cardCrown.visibility = View.INVISIBLE
        }
    }

    /**
     * Height and width get the same value, so the container stays square.
     */
    fun setSize(size: Int) {
        binding.borderAvatar.layoutParams.height = size.getDp()
        binding.borderAvatar.layoutParams.width = size.getDp()
    }

    fun addBorder(borderColor: Int) {
        binding.borderAvatar.setBackgroundColor(borderColor)
    }
}
