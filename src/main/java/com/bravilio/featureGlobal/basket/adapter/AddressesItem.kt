/*
 * Binds one saved address into a row and forwards its taps. bind stores the address, writes the
 * title, recipient, street and city, sets the radio image, then wires the clicks. Each click first
 * tags the clicked view with this holder, so a shared listener can tell which row was hit.
 * Recipient and street arrive as JSON strings, and their lines appear only when both expected keys
 * exist.
 */
package com.bravilio.featureGlobal.basket.adapter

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

class AddressesItem(
    itemView: View,
    private val selectAddressClickListener: View.OnClickListener?,
    private val editAddressClickListener: View.OnClickListener?,
    private val deleteAddressClickListener: View.OnClickListener?,
    val context: Context
) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Kept so that a listener reading this holder from a view tag can get the bound address.
     */
    var address: ProfileAddress? = null

    /**
     * A null isSelected defers to the address's default flag; true or false forces the radio
     * state.
     */
    fun bind(item: ProfileAddress, isSelected: Boolean? = null) {
        address = item

        bindItemInfos(item)

        bindSelect(isSelected)

        bindEvents()

    }

    private fun bindEvents() {

        itemView.setOnClickListener { v ->
            v.tag = this@AddressesItem
            selectAddressClickListener?.onClick(v)
        }

        // EDIT ADDRESS
        itemView.findViewById<ImageView>(R.id.edit_address).setOnClickListener { v ->
            v.tag = this@AddressesItem
            editAddressClickListener?.onClick(v)
        }

        // DELETE ADDRESS
        itemView.findViewById<ImageView>(R.id.delete_address).setOnClickListener { v ->
            v.tag = this@AddressesItem
            deleteAddressClickListener?.onClick(v)
        }
    }

    private fun bindSelect(isSelected: Boolean?) {
        Log.d("WAD", "is default : " + address?.isDefault)
        if (isSelected == true) {
            itemView.findViewById<ImageView>(R.id.radio_button)
                .setBackgroundResource(R.drawable.radio_button_checked)
        } else if (isSelected == null && address?.isDefault != null && address?.isDefault!!) {
            itemView.findViewById<ImageView>(R.id.radio_button)
                .setBackgroundResource(R.drawable.radio_button_checked)
        } else {
            itemView.findViewById<ImageView>(R.id.radio_button)
                .setBackgroundResource(R.drawable.radio_button_unchecked)
        }
    }

    private fun bindItemInfos(item: ProfileAddress) {
        // TITLE
        if(item.title != null)
            // A null title falls back to a fixed label.
            itemView.findViewById<TextView>(R.id.name).text = item.title
        else
            itemView.findViewById<TextView>(R.id.name).text = "Domicile"

        // RECIPIENT
        itemView.findViewById<TextView>(R.id.recipient).visibility = View.GONE
        // The line was hidden just above, so a recycled row never keeps an older recipient; it
        // reappears only when both keys are found.
        if(item.recipient != null){
            // The JSONObject constructor throws JSONException on text that is not valid JSON, and
            // nothing here catches it.
            val recipientObj = JSONObject(item.recipient)
            if(recipientObj.has("firstname") && recipientObj.has("lastname")){
                // A firstname of A and a lastname of B give "A B", with each part passed through
                // convertAsciiToQuote first.
                val recipient = (recipientObj.get("firstname").toString()).convertAsciiToQuote() + " " + (recipientObj.get("lastname").toString()).convertAsciiToQuote()
                itemView.findViewById<TextView>(R.id.recipient).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.recipient).text = recipient
            }
        }

        // ADDRESS
        itemView.findViewById<TextView>(R.id.address).visibility = View.GONE
        if(item.streetAddress != null){
            val streetJson = JSONObject(item.streetAddress)
            if(streetJson.has("street_number") && streetJson.has("street")){
                // The number goes first: 12 and Main Street give "12 Main Street".
                val streetAddress = (streetJson.get("street_number").toString()).convertAsciiToQuote() + " " + (streetJson.get("street").toString()).convertAsciiToQuote()
                itemView.findViewById<TextView>(R.id.address).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.address).text = streetAddress
            }
        }

        // POSTAL CODE - CITY
        if(item.postalCode != null && item.locality != null) {
            // Both values are needed: postal code 1000 and locality Town show as "1000 Town";
            // otherwise the line is hidden.
            itemView.findViewById<TextView>(R.id.city).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.city).text = item.postalCode + " " + item.locality
        } else {
            itemView.findViewById<TextView>(R.id.city).visibility = View.GONE
        }


    }

}
