/*
 * Fills one address row from a ProfileAddress: a title or a fixed fallback label, a recipient name
 * and a street line parsed from JSON strings, a postal code and locality line, and a radio
 * indicator. Each optional text view is first hidden and shown again only when its data is
 * complete, so a recycled row keeps no old text. The click handlers put this holder in the clicked
 * view's tag, so the shared adapter listeners can read address from it.
 */
package com.bravilio.featureGlobal.purchase.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.bravilio.featureGlobal.R
import com.bravilio.utils.convertAsciiToQuote
import org.json.JSONObject

class AddressesItem(itemView: View, private val selectAddressClickListener: View.OnClickListener?, private val editAddressClickListener: View.OnClickListener?, private val deleteAddressClickListener: View.OnClickListener?, val context: Context) :
        RecyclerView.ViewHolder(itemView) {
    /**
     * Holds the last bound item; listeners reach it through the holder stored in the clicked
     * view's tag.
     */
    var address: ProfileAddress? = null

    @SuppressLint("SetTextI18n")
    fun bind(item: ProfileAddress, isSelected: Boolean? = null) {
        address = item

        if (item.title != null) {
            itemView.findViewById<TextView>(R.id.name).text = item.title
        } else {
            itemView.findViewById<TextView>(R.id.name).text = "Domicile"
        }
        // Hidden first, then shown only when both name keys exist.
        itemView.findViewById<TextView>(R.id.recipient).visibility = View.GONE
        if (item?.recipient != null) {
            // The recipient is a JSON string; text that does not parse throws JSONException from
            // the JSONObject constructor.
            val recipient = JSONObject(item?.recipient!!)
            if (recipient.has("firstname") && recipient.has("lastname")) {
                // For example, firstname Ann and lastname Lee give "Ann Lee", each part first
                // passed through convertAsciiToQuote.
                val recipientName =
                        "${(recipient.get("firstname").toString()).convertAsciiToQuote()} ${
                            (recipient.get("lastname").toString()).convertAsciiToQuote()
                        }"
                itemView.findViewById<TextView>(R.id.recipient).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.recipient).text = recipientName
            }
        }
        itemView.findViewById<TextView>(R.id.address).visibility = View.GONE
        if (item?.streetAddress != null) {
            val streetAddress = JSONObject(item?.streetAddress!!)
            // Both keys are required, so an address with a street but no street_number stays
            // hidden; street_number 12 and street Main Road give "12 Main Road".
            if (streetAddress.has("street_number") && streetAddress.has("street")) {
                val streetNumber =
                        "${(streetAddress.get("street_number").toString()).convertAsciiToQuote()} ${
                            (streetAddress.get("street").toString()).convertAsciiToQuote()
                        }"
                itemView.findViewById<TextView>(R.id.address).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.address).text = streetNumber
            }
        }
        // Both parts are required; postalCode 1000 and locality Town give "1000 Town".
        if (item?.postalCode != null && item?.locality != null) {
            itemView.findViewById<TextView>(R.id.city).visibility = View.VISIBLE
            val city = "${item?.postalCode} ${item?.locality}"
            itemView.findViewById<TextView>(R.id.city).text = city
        } else {
            itemView.findViewById<TextView>(R.id.city).visibility = View.GONE
        }
        Log.d("WAD", "is default : ${item?.isDefault}")
        // true checks the radio and false unchecks it even for a default address; null, meaning
        // the adapter has no selection, checks it only when isDefault is true.
        if (isSelected == true) {
            itemView.findViewById<ImageView>(R.id.radio_button)
                    .setBackgroundResource(R.drawable.radio_button_checked)
        } else {
            if (isSelected == null && item?.isDefault != null && item?.isDefault == true) {
                itemView.findViewById<ImageView>(R.id.radio_button)
                        .setBackgroundResource(R.drawable.radio_button_checked)
            } else {
                itemView.findViewById<ImageView>(R.id.radio_button)
                        .setBackgroundResource(R.drawable.radio_button_unchecked)
            }
        }
        // Listeners are reattached on every bind, and the tag is set at click time, so it always
        // points to the holder that owns the view.
        itemView.setOnClickListener { v: View ->
            v.tag = this@AddressesItem
            selectAddressClickListener?.onClick(v)
        }
        itemView.findViewById<ImageView>(R.id.edit_address).setOnClickListener { v: View ->
            v.tag = this@AddressesItem
            editAddressClickListener?.onClick(v)
        }
        itemView.findViewById<ImageView>(R.id.delete_address).setOnClickListener { v: View ->
            v.tag = this@AddressesItem
            deleteAddressClickListener?.onClick(v)
        }
    }
}
