/*
 * Lists ProfileAddress entries in a RecyclerView, one AddressesItem row each, and hands every row
 * the same select, edit and delete listeners. selectedElement sets the radio state: when it is
 * null, each row falls back to its own default flag; otherwise only the equal address is checked.
 * setData swaps the list and redraws every row.
 */
package com.bravilio.featureGlobal.purchase.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.bravilio.featureGlobal.R
import java.util.ArrayList

class AddressesAdapter(
        private val selectAddressClickListener: View.OnClickListener?,
        private val editAddressClickListener: View.OnClickListener?,
        private val deleteAddressClickListener: View.OnClickListener?
) :
        RecyclerView.Adapter<AddressesItem>() {
    /**
     * Starts empty, so getItemCount returns 0 until setData supplies a list.
     */
    private var addresses: List<ProfileAddress> = ArrayList()
    /**
     * Setting this alone redraws nothing; it takes effect on the next bind, such as after setData.
     */
    var selectedElement: ProfileAddress? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressesItem {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_addresses, parent, false)
        return AddressesItem(
                view,
                selectAddressClickListener,
                editAddressClickListener,
                deleteAddressClickListener,
                parent.context
        )
    }

    override fun onBindViewHolder(holder: AddressesItem, position: Int) {
        val element: ProfileAddress = addresses[position]
        // A local copy lets the mutable property be smart-cast and compared safely within this
        // bind.
        val selectedElement = selectedElement;
        // A null selection passes no flag, so the row decides from isDefault; otherwise the flag
        // comes from equals against the selection.
        if(selectedElement == null) {
            holder.bind(element)
        }else if (element == selectedElement) {
            holder.bind(element, true)
        } else {
            holder.bind(element, false)
        }
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<ProfileAddress>?) {
        // A null list keeps the previous addresses but still triggers a full redraw.
        if (list != null) {
            addresses = list
        }
        notifyDataSetChanged()
    }
}
