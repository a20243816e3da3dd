/*
 * Binds a taste macaron, a background image with two tinted arrows, onto the inherited binding.
 * One overload derives the angles and colour from a GuideResultMacaron. The other takes ready-made
 * angles and colours and also makes the layout fill its parent.
 */
package com.bravilio.featureComparator.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import coil.load
import com.bravilio.featureComparator.models.guide.GuideResultMacaron
import com.bravilio.utils.formalizeColorString
import com.bravilio.utils.setTint

class TasteMacaronView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.bravilio.ui.customview.TasteMacaronView(context, attrs, defStyleAttr) {

    /**
     * Angles are scaled by 1.4 and offset by 20 degrees, with the bottom arrow mirrored. For
     * example, positionTop 10 gives 10*1.4+20 = 34 degrees, and positionBottom 10 gives -34. Both
     * arrows share the macaron's one colour. Color.parseColor throws IllegalArgumentException if
     * the formalized string is not a colour it accepts.
     */
    fun bindTasteMacaron(macaron: GuideResultMacaron) {
        binding.macaronBackground.load(macaron.url)
        binding.tasteMacaronLayout.visibility = View.VISIBLE
        binding.macaronArrow1.rotation = (macaron.positionTop * 1.4f) + 20
        binding.macaronArrow2.rotation = -(macaron.positionBottom * (1.4f)) - 20
        binding.macaronArrow1.setTint(Color.parseColor(macaron.color.formalizeColorString()))
        binding.macaronArrow2.setTint(Color.parseColor(macaron.color.formalizeColorString()))
    }

    /**
     * The layout params are changed before loading, and the rotation and tint values are used as
     * given, without scaling or formalizing.
     */
    fun bindTasteMacaron(url: String, rotationTop: Float, rotationBottom: Float, tintTop: String, tintBottom: String) {
        binding.tasteMacaronLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.macaronBackground.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.macaronArrow1.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.macaronArrow2.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        binding.macaronBackground.load(url)
        binding.tasteMacaronLayout.visibility = View.VISIBLE
        binding.macaronArrow1.rotation = rotationTop
        binding.macaronArrow2.rotation = rotationBottom
        binding.macaronArrow1.setTint(Color.parseColor(tintTop))
        binding.macaronArrow2.setTint(Color.parseColor(tintBottom))
    }

}
