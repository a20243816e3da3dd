package com.bravilio.utils

import android.app.Activity
import android.content.res.Resources
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** This many dp in pixels. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Shows [contentView] in a bottom sheet over this activity; the content gets a function that
 * closes the sheet. [isFull] opens it at full height.
 */
fun Activity.showAsBottomSheet(isFull: Boolean = false, contentView: @Composable (hide: () -> Unit) -> Unit) {
    val dialog = BottomSheetDialog(this)
    val composeView = ComposeView(this).apply {
        setContent { contentView { dialog.dismiss() } }
    }
    dialog.setContentView(composeView)
    if (isFull) {
        (composeView.parent as? ViewGroup)?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    dialog.show()
}

/** [Activity.showAsBottomSheet] over this fragment's activity. */
fun Fragment.showAsBottomSheet(isFull: Boolean = false, contentView: @Composable (hide: () -> Unit) -> Unit) =
    requireActivity().showAsBottomSheet(isFull, contentView)

/** [Activity.showAsBottomSheet] over the activity of [fragment]. */
@JvmName("showFragmentBottomSheet")
fun showAsBottomSheet(fragment: Fragment, isFull: Boolean = false, contentView: @Composable (hide: () -> Unit) -> Unit) =
    fragment.showAsBottomSheet(isFull, contentView)
