/*
 * Circular rating picker that shows the numeric rating and a text label for the current seek
 * position. The seek value counts tenths of a rating: a value of 75 displays 7.5 and reports 7.5
 * to the listener, while progress stores half the value (37.5). Label texts come from the locale
 * config loaded through PreferenceManager in init. Each whole rating and its nine tenth steps map
 * to the same RatingText. Touch changes arrive through the inner seek listener; onProgressRefresh
 * sets the value from code.
 */
package com.bravilio.featureGlobal.common.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.gson.Gson
import com.bravilio.featureGlobal.common.models.review.RatingText
import com.bravilio.featureGlobal.core.manager.PreferenceManager
import com.bravilio.featureGlobal.databinding.RatingSeekbarViewBinding
import com.bravilio.utils.format
import kotlin.math.roundToInt

class RatingSeekBar @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Keys are ratings rounded to hundredths, such as 7.0, 7.1 … 7.9. changeRatingText looks them
     * up as value / 10f.
     */
    private var ratings: HashMap<Float, RatingText> = hashMapOf()
    private lateinit var binding: RatingSeekbarViewBinding
    var onRatingSeekBarChangeListener: OnRatingSeekBarChangeListener? = null
    lateinit var preferenceManager : PreferenceManager

    interface OnRatingSeekBarChangeListener {
        fun onProgressChanged(progress: Float, fromUser: Boolean)
        fun onStartTrackingTouch()
        fun onStopTrackingTouch()
    }

    /**
     * Holds half the seek value; init doubles it to get the seek value back.
     */
    var progress = 0f

    init {
        preferenceManager = PreferenceManager(context, Gson())
        binding = RatingSeekbarViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.seekArc.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.let { seekbar ->
                    changeRatingText(progress)
                    // The inner view turns an equal share of a full circle per step. With 100
                    // distinct values, a value of 25 gives 90 degrees.
                    binding.innerView.rotation = 360f / seekbar.distinctValues * progress
                    onRatingSeekBarChangeListener?.onProgressChanged(progress / 10f, fromUser)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                onRatingSeekBarChangeListener?.onStartTrackingTouch()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                onRatingSeekBarChangeListener?.onStopTrackingTouch()
            }

        })
        // progress is 0 here, so both calls draw value 0. The ratings map is still empty at this
        // point, so no label text appears until the next change.
        changeProgress((progress * 2).toInt())
        changeRatingText((progress * 2).toInt())
        preferenceManager.localeConfig?.let { config ->
            config.ratings.forEach { ratingText ->
                ratingText.rating?.let { item ->
                    ratings[item] = ratingText
                    Log.d("WAD", "item : $item / $ratingText")
                    // Map every tenth step up to the next whole rating to the same text
                    if (item < 10) {
                        for (t in 1..9) {
                            val unprocessedRating = item + (t / 10f)
                            val rating =
                                ((unprocessedRating * 100).roundToInt() / 100f)
                            ratingText.rating = rating
                            ratings[rating] = ratingText
                            Log.d("WAD", "item : $rating / $ratingText")
                        }
                    }
                }
            }
            Log.d("WAD", "seekbar ratings : $ratings")
        }
    }

    private fun changeProgress(value: Int) {
        binding.innerView.rotation = 360f / binding.seekArc.distinctValues * value
        onRatingSeekBarChangeListener?.onProgressChanged(value / 10f, false)
    }

    private fun changeRatingText(value: Int) {
        val dividedRating = value / 10f
        binding.rating.text = dividedRating.format()
        // A value outside 0..100, or one with no matching key, gives null, which clears the label.
        val ratingText: String? = if (value in 0..100) ratings[dividedRating]?.slider else null
        binding.textRating.text = ratingText
    }

    /**
     * value is in tenths of a rating. The stored progress and both texts are updated here, but the
     * inner view is not rotated directly.
     */
    fun onProgressRefresh(value: Int, fromUser: Boolean) {
        progress = value / 2.0f
        changeRatingText(value)
        binding.seekArc.updateProgress(value, fromUser)
    }
}
