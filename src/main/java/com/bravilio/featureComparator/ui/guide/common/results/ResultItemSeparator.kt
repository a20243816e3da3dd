/*
 * Binds a separator row of the guide results by writing the item's text into its single TextView;
 * the adapter uses it for every type other than doc or wine.
 */
package com.bravilio.featureComparator.ui.guide.common.results

import android.content.Context
import android.view.View
import android.widget.TextView

import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.models.guide.GuideResultItemSeparator

class ResultItemSeparator(v: View, context: Context) : ResultsItem(v, context) {
    fun setData(result: GuideResultItemSeparator) {
        v.findViewById<TextView>(R.id.results_separator_text)
            .text = result.text
    }
}
