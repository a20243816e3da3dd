/*
 * Shows the taste macaron for one guide type and turns horizontal drags on its top and bottom
 * arrow strips into taste levels from 1 to 5. Each level is written straight into the host
 * TasteActivity. While the finger moves, the macaron follows the position as an angle. On release
 * the angle snaps to one of five stops, and the matching level is stored. Both levels start at 3
 * each time the view is created, matching the starting angles the macaron is bound with.
 */
package com.bravilio.featureComparator.ui.guide.taste

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.bravilio.featureComparator.databinding.FragmentTastePageBinding
import com.bravilio.featureComparator.models.guide.GuideTypeConfig
import com.bravilio.ui.customfragment.FullscreenFragment

class TastePageFragment(val type: GuideTypeConfig) : FullscreenFragment() {

    /**
     * Only valid between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    var _binding: FragmentTastePageBinding? = null
    val binding get() = _binding!!

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTastePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetTextI18n", "ResourceType", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as TasteActivity).tasteDownChoice = 3
        (requireActivity() as TasteActivity).tasteUpChoice = 3

        // 90 and -90 are the level-3 stops of the top and bottom sliders, matching the two levels
        // reset to 3 just above.
        binding.tasteMacaronView.bindTasteMacaron(
            type.url_macaron, 90f, -90f,
            type.cursor_color,
            type.cursor_color)

        binding.topArrows.setOnTouchListener { view,event ->
            val sideWidth = binding.topArrows.width
            // x / width * 180 maps the strip to 0..180 degrees; with width 1000 and x 400 the
            // result is 72. Clamping to 20..160 keeps the angle between the outer stops.
            var sliderptg: Float = event.x * 100 / sideWidth * 1.8f

            if(sliderptg < 20) sliderptg = 20f
            if(sliderptg > 160) sliderptg = 160f

            if(event.action == MotionEvent.ACTION_UP){
                // On release the angle snaps to the nearest stop: 20, 55, 90, 125 or 160, spaced
                // 35 apart with limits at the midpoints. 72 falls in 37.5..72.5, so it gives level
                // 2 at 55. A value exactly on a limit goes to the lower level, since earlier
                // branches are tested first.
                if (sliderptg <= 37.5){
                    (requireActivity() as TasteActivity).tasteUpChoice = 1
                    sliderptg = 20f
                }else if (sliderptg in 37.5..72.5){
                    (requireActivity() as TasteActivity).tasteUpChoice = 2
                    sliderptg = 55f
                }else if (sliderptg in 72.5..107.5){
                    (requireActivity() as TasteActivity).tasteUpChoice = 3
                    sliderptg = 90f
                }else if (sliderptg in 107.5..142.5){
                    (requireActivity() as TasteActivity).tasteUpChoice = 4
                    sliderptg = 125f
                }else {
                    (requireActivity() as TasteActivity).tasteUpChoice = 5
                    sliderptg = 160f
                }
            }

            binding.tasteMacaronView.setTopToDeg(sliderptg)

            // Consuming every event keeps the move and up events of the gesture coming to this
            // listener.
            return@setOnTouchListener true
        }

        binding.bottomArrows.setOnTouchListener { view,event ->
            val sideWidth = binding.bottomArrows.width
            // Mirrors the top strip with negative angles: width 1000 and x 700 give -126. The
            // result is clamped to -160..-20.
            var sliderptg: Float = event.x * 100 / sideWidth * -1.8f

            if (sliderptg > -20) sliderptg = -20f
            if (sliderptg < -160) sliderptg = -160f

            if(event.action == MotionEvent.ACTION_UP){
                // Snaps the same way as the top strip: -126 lies in -142.5..-107.5, so it gives
                // level 4 at -125.
                if (sliderptg >= -37.5){
                    (requireActivity() as TasteActivity).tasteDownChoice = 1
                    sliderptg = -20f
                }else if (sliderptg in -72.5..-37.5){
                    (requireActivity() as TasteActivity).tasteDownChoice = 2
                    sliderptg = -55f
                }else if (sliderptg in -107.5..-72.5){
                    (requireActivity() as TasteActivity).tasteDownChoice = 3
                    sliderptg = -90f
                }else if (sliderptg in -142.5..-107.5){
                    (requireActivity() as TasteActivity).tasteDownChoice = 4
                    sliderptg = -125f
                }else {
                    (requireActivity() as TasteActivity).tasteDownChoice = 5
                    sliderptg = -160f
                }
            }

            Log.d("WAD", "character value : ${(requireActivity() as TasteActivity).tasteDownChoice}")
            binding.tasteMacaronView.setBottomToDeg(sliderptg)

            return@setOnTouchListener true
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: GuideTypeConfig): TastePageFragment {
            return TastePageFragment(type)
        }
    }
}
