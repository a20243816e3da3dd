/*
 * Provides a draggable floating button that also works as a click target and as a drop-to-remove
 * control. After init supplies a trash view and two callbacks, the touch listener records the
 * press point on down and moves the view within the parent's margins on move. It reveals the trash
 * once a press has lasted past a time threshold. On release it hides the trash, and if the
 * button's bounds overlap the trash bounds it hides the button and calls onremove. A release near
 * the press point counts as a click and reaches onclick through performClick, while a badge with a
 * counter can be shown or hidden separately.
 */
package com.bravilio.featureGlobal.gamification.global.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravilio.featureGlobal.databinding.MovableFloatingActionButtonBinding
import java.util.Calendar
import kotlin.math.abs

class MovableFloatingActionButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    //region vars
    private lateinit var binding: MovableFloatingActionButtonBinding
    /**
     * Milliseconds a press must last, measured from ACTION_DOWN to a later move event, before the
     * trash view appears; a move 250 ms after the press shows it, one at 150 ms does not.
     */
    private val MAX_CLICK_DURATION = 200
    private var trashVisible: Boolean = false
    private lateinit var trashView: View
    private var startClickTime: Long = 0
    private var dX = 0f
    private var dY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Set only by init, and performClick invokes it, so init must run before any click is
     * performed.
     */
    private lateinit var onclick: () -> Unit
    private lateinit var onremove: () -> Unit
    var isInitialized = false
    //endregion

    private val onTouchListener = OnTouchListener { view, event ->

        val layoutParams = view.layoutParams as MarginLayoutParams

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                val calendar = Calendar.getInstance()
                startClickTime = calendar.timeInMillis
                downRawX = event.rawX
                downRawY = event.rawY
                // Offset from the finger to the view origin, so the view keeps the same spot under
                // the finger while dragging instead of jumping its corner to the touch point.
                dX = view.x - downRawX
                dY = view.y - downRawY
                true
            }
            MotionEvent.ACTION_MOVE -> {
                val viewWidth = view.width
                val viewHeight = view.height
                val viewParent = view.parent as View
                val parentWidth = viewParent.width
                val parentHeight = viewParent.height
                var newX = event.rawX + dX
                // Clamp x between the left margin and the parent width minus the view width minus
                // the right margin; for example, parent 1080, view 160 and margins of 20 give a
                // range of 20 to 900.
                newX = Math.max(layoutParams.leftMargin.toFloat(), newX)
                newX = Math.min(
                        (parentWidth - viewWidth - layoutParams.rightMargin).toFloat(),
                        newX
                )
                var newY = event.rawY + dY
                newY = Math.max(layoutParams.topMargin.toFloat(), newY)
                newY = Math.min(
                        (parentHeight - viewHeight - layoutParams.bottomMargin).toFloat(),
                        newY
                )
                // A zero-duration animation places the view at the new position at once.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start()

                val clickDuration = Calendar.getInstance().timeInMillis - startClickTime
                if (!trashVisible && clickDuration > MAX_CLICK_DURATION) {
                    trashView.visibility = VISIBLE
                    trashVisible = true
                }
                true
            }

            MotionEvent.ACTION_UP -> {
                // Hiding the trash does not change its x and y, so the overlap test below still
                // uses its last position.
                if (trashVisible) {
                    trashView.visibility = GONE
                    trashVisible = false
                }
                //yes that's correct X and Y is used in a button view cordinate
                val trashViewLeft = trashView.x
                val trashViewRight = trashView.x + trashView.width
                val trashViewTop = trashView.y
                val trashViewBottom = trashView.y + trashView.height

                val fabLeft = event.rawX
                val fabTop = event.rawY

                val fabViewLeft = view.x
                val fabViewRight = view.x + view.width
                val fabViewTop = view.y
                val fabViewBottom = view.y + view.height

                val upRawX = event.rawX
                val upRawY = event.rawY

                val upDX = upRawX - downRawX
                val upDY = upRawY - downRawY

                // Removal happens only when the two rectangles overlap, and a gap on any one side
                // leaves the button in place.
                if (fabViewRight < trashViewLeft || fabViewLeft > trashViewRight || fabViewBottom < trashViewTop || fabViewTop > trashViewBottom) {
                } else {
                    binding.pushGame.visibility = GONE
                    binding.fab.hide()

                    onremove.invoke()
                }

                // Small movement counts as a click even after removal: a shift of 6 and 3 px calls
                // performClick, while a 12 px shift just consumes the event.
                return@OnTouchListener if (abs(upDX) < CLICK_DRAG_TOLERANCE && abs(upDY) < CLICK_DRAG_TOLERANCE) { //CLICK!!!
                    performClick()
                } else {
                    true
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                if (trashVisible) {
                    trashView.visibility = GONE
                    trashVisible = false
                }
                super.onTouchEvent(event)
            }

            else -> super.onTouchEvent(event)


        }


    }

    companion object {
        private const val CLICK_DRAG_TOLERANCE =
                10f // Often, there will be a slight, unintentional, drag when the user taps the FAB, so we need to account for this.
    }

    init {
        // attachToRoot true adds the inflated layout as this view's child.
        binding = MovableFloatingActionButtonBinding.inflate(LayoutInflater.from(context), this, true)

        isInitialized = false
    }

    /**
     * Touch handling starts only here, because the listener is attached here, and the trash stays
     * hidden until a long drag.
     */
    public fun init(trashView: View, badgeVisible: Boolean = false, onclick: () -> Unit, onremove: () -> Unit) {
        setOnTouchListener(onTouchListener)

        this.trashView = trashView
        trashView.visibility = GONE
        this.onclick = onclick
        this.onremove = onremove
        setPushVisible(badgeVisible)

        isInitialized = true
    }

    fun displayPush() {
        binding.pushGame.visibility = VISIBLE
    }

    fun setPushVisible(isVisible: Boolean = false) {
        if (isVisible) displayPush()
        else hidePush()
    }

    fun setPushValue(value: Int) {
        // Zero or negative hides the badge, while 10 and above shows 9+, so 7 shows 7 and 15 shows
        // 9+.
        if (value <= 0) hidePush()
        else {
            displayPush()
            if (value >= 10) binding.pushGameValue.text = "9+"
            else binding.pushGameValue.text = value.toString()
        }
    }

    fun hidePush() {
        binding.pushGame.visibility = GONE
    }

    override fun performClick(): Boolean {
        onclick.invoke()
        return super.performClick()
    }


}
