/*
 * Loader that pairs a wine glass image with a WaveView, both inflated from
 * wine_loader_view_layout. Assigning state does not change the display by itself. show must be
 * called afterwards to apply the matching drawable and wave visibility.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.bravilio.R

class WineLoaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defRes: Int = 0
) : LinearLayout(context, attributeSet, defStyle, defRes) {

    lateinit var wineglass: ImageView
    lateinit var waveview: WaveView

    /**
     * Defaults to LOADING, so calling show without assigning state first displays the intact glass
     * and the wave.
     */
    var state: State = State.LOADING

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.wine_loader_view_layout, this)

        wineglass = view.findViewById(R.id.wineglass)
        waveview = view.findViewById(R.id.waveview)
    }

    fun show() {

        when (state) {
            State.LOADING -> {
                wineglass.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_wineglass
                    )
                )
                waveview.visibility = VISIBLE
            }
            State.BROKEN -> {
                wineglass.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_wineglass_broken
                    )
                )
                // GONE rather than INVISIBLE, so the wave also gives up its layout space. Because
                // it is no longer drawn, its self-invalidating onDraw loop stops.
                waveview.visibility = GONE
            }
        }

    }

    enum class State {
        LOADING, BROKEN
    }
}
