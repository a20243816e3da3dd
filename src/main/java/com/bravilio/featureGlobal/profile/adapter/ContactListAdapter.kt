/*
 * Shows contact items as RecyclerView rows, binding each row's avatar, name, tasting count and
 * follow toggle. The adapter owns the mutable elements list. addData and clearData redraw the
 * whole list, while removeItem animates one removal. Taps on the avatar, name or row report the
 * account's userId through callback. Taps on the follow view flip its state, log an event when it
 * turns on, and then pass the new state and the item to callback.
 */
package com.bravilio.featureGlobal.profile.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.ContactItem
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.databinding.ContactItemBinding
import com.bravilio.featureGlobal.profile.callback.SubscribeCallback
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.utils.ContactType

class ContactListAdapter(var activity: BasicActivity) :
    RecyclerView.Adapter<ContactListAdapter.ContactListViewHolder>() {
    var elements: MutableList<ContactItem> = mutableListOf()
    var callback: SubscribeCallback? = null
    var contactType: ContactType? = null

    class ContactListViewHolder(private val context: Context, val binding: ContactItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindContact(contact: ContactItem, activity: BasicActivity, openProfile: () -> Unit) {
            Log.d("WAD", "bind contact")
            binding.avatarUser.bind(
                contact.profile?.avatar, contact.compatibility?.percent, false, activity
            ) {
                openProfile()
            }
            binding.contactName.text = contact.profile?.username
                ?: "${contact.profile?.firstname} ${contact.profile?.lastname}"
            binding.contactName.setOnClickListener {
                openProfile()
            }

            // tastingCount is passed twice: once as the quantity that picks the plural form and
            // once as the format argument.
            binding.contactDetail.text =
                context.resources?.getQuantityString(
                    R.plurals.rated_count,
                    contact.tastingCount, contact.tastingCount
                )

            // The toggle starts from the item's isFollowed value each time a row is bound.
            binding.subscribeView.state = contact.isFollowed
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactListViewHolder {
        val binding =
            ContactItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactListViewHolder(parent.context, binding)
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun onBindViewHolder(holder: ContactListViewHolder, position: Int) {

        val item = elements[position]
        // openProfile does nothing when the item has no account, and userId is asserted non-null
        // with !!.
        holder.bindContact(item, activity) {
            item.account?.let {
                callback?.onContactClick(it.userId!!)
            }
        }

        holder.binding.subscribeView.setOnClickListener {

            // The state is flipped before the callback runs, so callback gets the new value: false
            // becomes true, the subscribe event fires, and onSubscribe receives true.
            holder.binding.subscribeView.state = !holder.binding.subscribeView.state
            if (holder.binding.subscribeView.state) {
                EventUtils.eventUserSubscribed()
            }
            callback?.onSubscribe(holder.binding.subscribeView.state, item)
        }

        holder.itemView.setOnClickListener {

            item.account?.let {
                callback?.onContactClick(it.userId!!)
            }
        }
    }

    fun addData(list: List<ContactItem>) {
        elements.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        elements.clear()
        notifyDataSetChanged()
    }

    fun removeItem(item: ContactItem) {
        // indexOf relies on ContactItem equality. A result of -1 means the item is absent, and
        // nothing changes.
        val position = elements.indexOf(item)
        if (position > -1){
            elements.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}
