/*
 * Plain-text answer row. bind(item, action) shows the answer's content and makes the whole row
 * clickable, reporting isNoneButton as false. bind(check) separately switches the check image
 * between a tick and a plain round background, so selection can be redrawn without rebinding the
 * answer.
 */
package com.bravilio.featureGlobal.gamification.game.qcm.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Answer

class QcmAnswerItemNormal(private val context: Context, itemView: View) : QcmAnswerItem(context, itemView) {

    lateinit var answer: Answer

    fun bind(item: Answer, action: (item: QcmAnswerItem, isNoneButton: Boolean) -> Unit) {
        answer = item

        itemView.findViewById<TextView>(R.id.answer_text).text = item.content

        // Here the whole item view is the click target, unlike the none and scan rows, which only
        // listen on an inner card.
        itemView.setOnClickListener {
            action(this, false)
        }
    }

    fun bind(check: Boolean) {
        Log.d("WAD", "bind check : $check")
        // The resource is set as the background, not as the image source. Both branches set it, so
        // a recycled holder never keeps a stale tick.
        if (check) {
            itemView.findViewById<ImageView>(R.id.check).setBackgroundResource(R.drawable.ic_check_answer)
        } else {
            itemView.findViewById<ImageView>(R.id.check).setBackgroundResource(R.drawable.bg_round)
        }
    }
}
