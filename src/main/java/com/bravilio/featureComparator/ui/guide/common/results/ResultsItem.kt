package com.bravilio.featureComparator.ui.guide.common.results

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView holder that keeps its view and a Context, open for subclasses.
 */
open class ResultsItem(val v: View, val context: Context) : RecyclerView.ViewHolder(v) {

}
