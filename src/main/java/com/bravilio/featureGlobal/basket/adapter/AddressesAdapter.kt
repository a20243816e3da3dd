/*
 * Lists profile addresses in a RecyclerView and gives each AddressesItem row the three click
 * listeners it forwards taps to. Rows come from the last non-null list passed to setData.
 */
package com.bravilio.featureGlobal.basket.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.bravilio.featureGlobal.R

class AddressesAdapter(
    private val selectAddressClickListener: View.OnClickListener?,
    private val editAddressClickListener: View.OnClickListener?,
    private val deleteAddressClickListener: View.OnClickListener?
) : RecyclerView.Adapter<AddressesItem>() {

    private var addresses = emptyList<ProfileAddress>()
    /**
     * While this is null, each row shows its own isDefault flag; once it is set, only rows equal
     * to it are checked and all others are unchecked.
     */
    var selectedElement: ProfileAddress? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressesItem {
        return AddressesItem(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_addresses,
                parent,
                false
            ),
            selectAddressClickListener,
            editAddressClickListener,
            deleteAddressClickListener,
            parent.context
        )
    }

    override fun onBindViewHolder(holder: AddressesItem, position: Int) {
        val item: ProfileAddress = addresses.get(position)
        if (selectedElement == null)
            holder.bind(item)
        else
            if (item == selectedElement)
                holder.bind(item, true)
            else
                holder.bind(item, false)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    fun setData(items: List<ProfileAddress>?) {
        if (items != null) {
            addresses = items
        }
        // A null list keeps the old rows but still rebinds every one, so a changed selectedElement
        // gets redrawn.
        notifyDataSetChanged()
    }

}
