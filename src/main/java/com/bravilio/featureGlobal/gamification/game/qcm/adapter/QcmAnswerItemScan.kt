/*
 * Answer row for a scan question whose answer carries a wine. It shows the wine details in a card
 * and reports taps with isNoneButton set to false. If the answer has no wine, the card is hidden
 * instead.
 */
package com.bravilio.featureGlobal.gamification.game.qcm.adapter

import android.content.Context
import android.util.Log
import android.view.View
import com.google.android.material.card.MaterialCardView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Answer
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView

class QcmAnswerItemScan(private val context: Context, itemView: View) : QcmAnswerItem(context, itemView) {

    lateinit var answer: Answer

    fun bind(item: Answer, action: (item: QcmAnswerItem, isNoneButton: Boolean) -> Unit) {
        answer = item

        Log.d("WAD", "item $item")

        // A recycled holder may have shown a wine before, so the else branch must hide the card
        // explicitly. Otherwise old details would stay visible.
        if (item.wine != null) {
            itemView.findViewById<MaterialCardView>(R.id.item_scan).visibility = View.VISIBLE
            // The wine is re-read here with !!, since the earlier null check does not smart-cast
            // this property.
            itemView.findViewById<WineDetailsView>(R.id.details_wine).bindData(item.wine!!)
            itemView.findViewById<MaterialCardView>(R.id.item_scan).setOnClickListener {
                action(this, false)
            }
        } else
            itemView.findViewById<MaterialCardView>(R.id.item_scan).visibility = View.GONE

    }
}
