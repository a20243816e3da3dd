package com.bravilio.featureGlobal.core.manager

import android.app.Activity
import android.app.Dialog
import android.view.View

/**
 * Walks the user through the views of a tutorial [dialog] one at a time: the current one stays
 * lit, the others are dimmed; a tap on it moves on, and after the last one the dialog closes.
 */
class TapTargetManager(activity: Activity, private val dialog: Dialog) {

    private var targets: List<View> = emptyList()

    /** Starts the walk-through of the scan tutorial over the given views (missing ones skipped). */
    fun targetScan(vararg views: View?) {
        targets = views.filterNotNull()
        show(0)
    }

    private fun show(index: Int) {
        if (index >= targets.size) {
            targets.forEach { it.alpha = 1f }
            dialog.dismiss()
            return
        }
        targets.forEachIndexed { i, view ->
            view.alpha = if (i == index) 1f else DIMMED
            if (i != index) view.setOnClickListener(null)
        }
        targets[index].setOnClickListener { show(index + 1) }
    }

    private companion object {
        const val DIMMED = 0.3f
    }
}
