/*
 * Shows a tasting tile and a cellar tile that forward taps to a ProductPreviewCallback. The
 * constructor inflates the layout into this view, binds the views and wires the cellar tap, while
 * the tasting tap is wired only by bind or bindInstant. bind (from model objects) and setState
 * (from raw flags and one message) both recolor the tiles, set indicator text and store enabled
 * flags. Each tap listener reads those flags when the tap happens, so a tap does nothing until a
 * flag has been set to true, and nothing when no callback is set.
 */
package com.bravilio.featureGlobal.common.ui.customview.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor as color

import butterknife.BindView
import butterknife.ButterKnife

import com.bravilio.R
import com.bravilio.featureGlobal.common.callback.ProductPreviewCallback
import com.bravilio.featureGlobal.common.models.cellar.CellarVintageCount
import com.bravilio.featureGlobal.common.models.tasting.TastingState
import com.bravilio.featureGlobal.common.ui.fragment.RateFragment
import com.bravilio.ui.AbstractActivity

class ProductManagerButton : LinearLayout {

    /**
     * Whole tasting tile: it takes the tap listener and its background tint marks the enabled or
     * disabled look.
     */
    @BindView(R.id.tasting_view) lateinit var tastingView: ConstraintLayout
    @BindView(R.id.cellar_view) lateinit var cellarView: ConstraintLayout

    @BindView(R.id.add_tasting_button) lateinit var addTastingButton: ImageView
    @BindView(R.id.add_cellar_button) lateinit var addCellarButton: ImageView

    @BindView(R.id.tasting_indicator_tv) lateinit var tastingIndicatorTextView: TextView
    @BindView(R.id.cellar_indicator_tv) lateinit var cellarIndicatorTextView: TextView

    @BindView(R.id.ic_lock_tasting) lateinit var icLockTasting: ImageView
    @BindView(R.id.ic_lock_cellar) lateinit var icLockCellar: ImageView

    @BindView(R.id.tasting_title) lateinit var tastingTitle: TextView
    @BindView(R.id.cellar_title) lateinit var cellarTitle: TextView

    /**
     * Sent inverted to rateComment, so the default false passes true.
     */
    private var showRatingScreen = false


    /**
     * Both flags start false and are read at tap time, so until bind or setState enables a tile
     * its taps are ignored.
     */
    private var tastingEnabled: Boolean = false
    private var cellarEnabled: Boolean = false
    private var callback: ProductPreviewCallback? = null

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleRes: Int = 0
    ) : super(context, attributeSet, defStyleRes) {

        val view =
            LayoutInflater.from(context).inflate(R.layout.button_manage_product, this)

        // Must run before any listener or bound field is touched, or the lateinit views throw on
        // first access.
        ButterKnife.bind(this, view)

        // Set once here, unlike the tasting listener, so cellar taps work as soon as cellarEnabled
        // becomes true and a callback is set.
        cellarView.setOnClickListener {
            if (cellarEnabled) {
                callback?.addCellar()
            }
        }
    }

    fun setCallback(callback: ProductPreviewCallback?) {
        this.callback = callback
    }

    fun setShowRatingScreen(show: Boolean = false) {
        showRatingScreen = show
    }

    fun bind(
        tasting: TastingState?,
        cellar: CellarVintageCount?,
        activity: AbstractActivity?,
        afterScan: Boolean = false,
        afterSearch: Boolean = false
    ) {

        // Replaces any earlier tasting listener, so calling bind again does not stack handlers.
        tastingView.setOnClickListener {
            if (tastingEnabled) callback?.rateComment(RateFragment.Mode.ADD, !showRatingScreen)
        }

        // A null tasting, or a null tastedEnabled inside it, leaves the tasting colors, text and
        // flag as they were.
        if (tasting != null) {
            tasting.tastedEnabled?.let {
                if (!it) {
                    // Disabled look: superlight_gray tile, dark_gray button with a superlight_gray
                    // icon, dark_gray texts.
                    tastingView.background.setTint(
                        color(context, R.color.superlight_gray)
                    )
                    addTastingButton.background.setTint(
                        color(context, R.color.dark_gray)
                    )
                    addTastingButton.setColorFilter(
                        color(context, R.color.superlight_gray)
                    )
                    tastingIndicatorTextView.setTextColor(
                        color(
                            context,
                            R.color.dark_gray
                        )
                    )
                    tastingTitle.setTextColor(color(context, R.color.dark_gray))
                } else {
                    // Enabled look: color_primary tile, white button with a color_primary icon,
                    // white title and white_alphaed indicator.
                    tastingView.background.setTint(
                        color(context, R.color.color_primary)
                    )
                    addTastingButton.background.setTint(color(context, R.color.white))
                    addTastingButton.setColorFilter(color(context, R.color.color_primary))
                    tastingIndicatorTextView.setTextColor(
                        color(
                            context,
                            R.color.white_alphaed
                        )
                    )
                    tastingTitle.setTextColor(color(context, R.color.white))
                }

                // The message and flag change only when tastedEnabled is non-null, so the text
                // always matches the flag just set.
                tastingIndicatorTextView.text = tasting.message
                tastingEnabled = it
            }
        }

        if (cellar != null) {

            // Only the disabled look is applied here; an enabled cellar leaves the tile's current
            // tints unchanged.
            if (!cellar.cellarEnabled) {
                cellarView.background.setTint(
                    color(context, R.color.superlight_gray)
                )
                addCellarButton.background.setTint(color(context, R.color.dark_gray))
                addCellarButton.setColorFilter(
                    color(context, R.color.superlight_gray)
                )
                cellarIndicatorTextView.setTextColor(color(context, R.color.dark_gray))
                cellarTitle.setTextColor(color(context, R.color.dark_gray))
            }
            cellarIndicatorTextView.text = cellar.message
            cellarEnabled = cellar.cellarEnabled

        }
    }

    /**
     * Wires the tasting tap without changing colors or text, for callers that set the state
     * through setState.
     */
    fun bindInstant() {
        tastingView.setOnClickListener {
            if (tastingEnabled) {
                callback?.rateComment(RateFragment.Mode.ADD, !showRatingScreen)
            }
        }
    }

    /**
     * A null flag skips that tile completely. When both flags are given, the same message goes to
     * both indicators. For example, setState(tastingEnabled = false, message = "x") grays the
     * tasting tile, shows "x" under it, disables its taps and leaves the cellar tile as it was.
     */
    fun setState(
        tastingEnabled: Boolean? = null,
        cellarEnabled: Boolean? = null,
        message: String,
        isInstant: Boolean = false
    ) {
        if (tastingEnabled != null) {
            if (!tastingEnabled) {
                tastingView.background.setTint(
                    color(
                        context,
                        R.color.superlight_gray
                    )
                )
                addTastingButton.background.setTint(color(context, R.color.dark_gray))
                addTastingButton.setColorFilter(
                    color(
                        context,
                        R.color.superlight_gray
                    )
                )
                tastingIndicatorTextView.setTextColor(
                    color(
                        context, R.color.dark_gray
                    )
                )
                tastingTitle.setTextColor(color(context, R.color.dark_gray))
            } else {
                tastingView.background.setTint(
                    color(
                        context,
                        R.color.color_primary
                    )
                )
                addTastingButton.background.setTint(color(context, R.color.white))
                addTastingButton.setColorFilter(
                    color(
                        context,
                        R.color.color_primary
                    )
                )
                tastingIndicatorTextView.setTextColor(
                    color(
                        context,
                        R.color.white_alphaed
                    )
                )
                tastingTitle.setTextColor(color(context, R.color.white))
            }

            tastingIndicatorTextView.text = message
            this.tastingEnabled = tastingEnabled

        }
        if (cellarEnabled != null) {
            // As in bind, an enabled cellar keeps its current tints and only the text and flag
            // change.
            if (!cellarEnabled) {
                cellarView.background.setTint(
                    color(
                        context,
                        R.color.superlight_gray
                    )
                )
                addCellarButton.background.setTint(color(context, R.color.dark_gray))
                addCellarButton.setColorFilter(
                    color(
                        context,
                        R.color.superlight_gray
                    )
                )
                cellarIndicatorTextView.setTextColor(color(context, R.color.dark_gray))
                cellarTitle.setTextColor(color(context, R.color.dark_gray))
            }

            cellarIndicatorTextView.text = message
            this.cellarEnabled = cellarEnabled

        }

        // Lock icons are shown whatever the flags are, and no code in this class hides them again.
        if (isInstant) {

            icLockTasting.visibility = View.VISIBLE
            icLockCellar.visibility = View.VISIBLE

            // A blank message hides both indicators, even a tile whose flag was null. For example,
            // setState(tastingEnabled = true, message = "", isInstant = true) tints the tasting
            // tile primary, shows both locks and hides both indicator texts. No code in this class
            // makes them visible again.
            if (message.isBlank()) {
                cellarIndicatorTextView.visibility = View.GONE
                tastingIndicatorTextView.visibility = View.GONE
            }
        }
    }

    enum class State {
        TASTED,
        NOT_TASTED,
        IN_CELLAR,
        NOT_IN_CELLAR
    }

}
