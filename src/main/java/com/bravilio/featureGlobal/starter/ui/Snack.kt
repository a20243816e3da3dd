package com.bravilio.featureGlobal.starter.ui

import android.app.Activity
import android.util.Log
import com.bravilio.utils.showSnackbar

/**
 * Shows [title] in a snackbar at the bottom of [activity]'s content; [isSuccess] tells a
 * confirmation from a failure and only goes to the log.
 */
internal fun snack(activity: Activity, isSuccess: Boolean, title: String) {
    Log.d("WAD", "snack success=$isSuccess : $title")
    showSnackbar(activity.findViewById(android.R.id.content), title)
}
