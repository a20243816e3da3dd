/*
 * Scroll container that, on every scroll change, reports through a callback whether the last row
 * laid out by an attached LinearLayoutManager is fully on screen. Callers must register the layout
 * manager and the callback; without the manager every report is false.
 */
package com.bravilio.featureGlobal.utils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

class MyNestedScroll : NestedScrollView {
	private val TAG = "MyNestedScroll"
	private var linearLayoutManager: LinearLayoutManager? = null
	private var isBottomOfList: (Boolean) -> Unit = {}

	fun isBottomOfList(): (Boolean) -> Unit {
		return isBottomOfList
	}

	fun setBottomOfList(_isBottomOfList: (Boolean) -> Unit) {
		isBottomOfList = _isBottomOfList
	}


	init {
		init()
	}

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet?) : super(
		context,
		attrs
	)

	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


	var SCREEN_HEIGHT = context.resources.displayMetrics.heightPixels

	private fun init() {
		val dm = context.resources.displayMetrics
		SCREEN_HEIGHT = dm.heightPixels
	}

	override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
		super.onScrollChanged(l, t, oldl, oldt)
		isBottomOfList?.invoke(isVisible())
	}

	/**
	 * Reads the last attached child, not the last adapter item; when the manager has no children
	 * there is no row and the result is false.
	 */
	fun isVisible(): Boolean {
		var view: View? = null
		linearLayoutManager?.let {
			val index = it.childCount
			view = it.getChildAt(index - 1)
		} ?: Log.v(TAG, "linearLayoutManager == null")

		if (view == null) {
			Log.v(TAG, "view == null")
			return false
		}
		if (!(view?.isShown == true)) {
			Log.v(TAG, "!view.isShown()")
			return false
		}

		val rect = Rect()
		view?.getGlobalVisibleRect(rect)
		val fullViewHeight: Int = view?.height ?: 0
		val actualViewHeight: Int = rect.bottom - rect.top

		// True only when the row is drawn at full height and ends above the screen's bottom edge:
		// height 200 with visible rect 1600..1800 on a 1920 screen gives true, rect 1800..1920
		// gives false.
		return !(rect.bottom >= SCREEN_HEIGHT || fullViewHeight != actualViewHeight)
	}

	fun setIsBottomOfList(isBottomOfList: (Boolean) -> Unit) {
		this.isBottomOfList = isBottomOfList
	}


	fun setLinearLayoutManager(_linearLayoutManager: LinearLayoutManager?) {
		linearLayoutManager = _linearLayoutManager
	}

}
