/*
 * Fills one row of the movement list from a CellarMouvement. The sign of the quantity, a zero
 * price and empty notes decide which views show. Each tappable area first sets the clicked view's
 * tag to this holder, then passes the click to the adapter's listener, which can read mouvement
 * from the tag. bind also gives the line view the card's layout height.
 */
package com.bravilio.featureGlobal.cellar.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.cellar.CellarMouvement
import com.bravilio.utils.toDateMedium

class MouvementsItem(itemView: View, val context: Context, private val editClickListener: View.OnClickListener?):
    RecyclerView.ViewHolder(itemView) {

    /**
     * Replaced on every bind, so a listener that reaches this holder through a view tag sees the
     * row's current movement.
     */
    var mouvement: CellarMouvement? = null

    fun bind(item: CellarMouvement) {
        mouvement = item
        Log.d("WAD", "bind item : " + item)

        itemView.findViewById<TextView>(R.id.mouvement_type).text = item.title
        itemView.findViewById<TextView>(R.id.date).text = item.createdAt.toDateMedium()
        itemView.findViewById<TextView>(R.id.quantity).text = item.quantity.toString()
        // A negative quantity shows the exit icon, and zero or positive shows the enter icon.
        if (item.quantity < 0) {
            itemView.findViewById<ImageView>(R.id.ic_type).setBackgroundResource(R.drawable.ic_exit_move)
        } else {
            itemView.findViewById<ImageView>(R.id.ic_type).setBackgroundResource(R.drawable.ic_enter_move)
        }

        // price
        if (item.price != 0.0f) {
            itemView.findViewById<TextView>(R.id.price).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.ic_price_currency).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.empty_price).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.price).text = item.price.toString()
        } else {
            itemView.findViewById<TextView>(R.id.price).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.ic_price_currency).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.empty_price).visibility = View.VISIBLE
        }

        // location
        if (item.quantity > 0) {
            itemView.findViewById<ConstraintLayout>(R.id.location_layout).visibility = View.VISIBLE
            if (item.cellarSource != null) {
                itemView.findViewById<TextView>(R.id.location).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.location).text = item.cellarSource?.name
                itemView.findViewById<TextView>(R.id.empty_location).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.location).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.empty_location).visibility = View.VISIBLE
            }
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.location_layout).visibility = View.GONE
        }

        // notes
        if (!item.notes.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.notes_text).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.edit_notes).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.text_add_note).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.ic_add_note).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.notes_text).text = item.notes
        } else {
            itemView.findViewById<TextView>(R.id.notes_text).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.edit_notes).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.text_add_note).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.ic_add_note).visibility = View.VISIBLE
            // Clearing the text stops a recycled row from keeping an earlier item's notes.
            itemView.findViewById<TextView>(R.id.notes_text).text = ""
        }

        // listeners
        itemView.findViewById<ConstraintLayout>(R.id.location_layout).setOnClickListener {
            it.tag = this
            editClickListener?.onClick(it)
        }
        itemView.findViewById<TextView>(R.id.edit_notes).setOnClickListener {
            it.tag = this
            editClickListener?.onClick(it)
        }
        itemView.findViewById<TextView>(R.id.text_add_note).setOnClickListener {
            it.tag = this
            editClickListener?.onClick(it)
        }
        itemView.findViewById<ImageView>(R.id.ic_add_note).setOnClickListener {
            it.tag = this
            editClickListener?.onClick(it)
        }
        // The price area is clickable only when there is no price. Setting null here removes a
        // listener that a recycled row may still hold from an earlier bind.
        if (item.price == 0.0f) {
            itemView.findViewById<LinearLayout>(R.id.layout_price).setOnClickListener {
                it.tag = this
                editClickListener?.onClick(it)
            }
        } else {
            itemView.findViewById<LinearLayout>(R.id.layout_price).setOnClickListener(null)
        }

        // This reads the card's declared layout height, which can be a pixel size or a constant
        // such as WRAP_CONTENT, and gives the same value to the line view.
        val hview = itemView.findViewById<LinearLayout>(R.id.layout_card).layoutParams.height
        Log.d("WAD", "hview : " + hview)

        val params = itemView.findViewById<View>(R.id.line).layoutParams
        params.height = hview
        itemView.findViewById<View>(R.id.line).layoutParams = params;
        // The new height takes effect on the next layout pass.
        itemView.findViewById<View>(R.id.line).requestLayout()
    }
}
