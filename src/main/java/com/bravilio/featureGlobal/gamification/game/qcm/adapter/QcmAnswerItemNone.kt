/*
 * Answer row for a scan question whose answer has no wine. It keeps the answer and tags the row
 * with its id. Tapping the card reports the row with isNoneButton set to true.
 */
package com.bravilio.featureGlobal.gamification.game.qcm.adapter

import android.content.Context
import android.util.Log
import android.view.View
import com.google.android.material.card.MaterialCardView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Answer

class QcmAnswerItemNone(private val context: Context, itemView: View) : QcmAnswerItem(context, itemView) {

    lateinit var answer: Answer
    var isCheck = false

    fun bind(item: Answer, action: (item: QcmAnswerItem, isNoneButton: Boolean) -> Unit) {
        answer = item
        // The answer id is stored as the view tag so a handler can identify the row from the view
        // alone.
        itemView.tag = item.id
        Log.d("WAD", "item $item")
        // Only the card_none card is clickable, not the whole row. Passing true lets the shared
        // handler tell this row apart from normal and scan rows.
        itemView.findViewById<MaterialCardView>(R.id.card_none).setOnClickListener {
            action(this, true)
        }
    }
}
