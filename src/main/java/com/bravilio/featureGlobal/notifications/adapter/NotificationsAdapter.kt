/*
 * Feeds a list of Batch inbox notifications into a RecyclerView, inflating one item_notifications
 * row per entry and handing both click listeners to every NotificationsItem holder it creates.
 * setData replaces the whole list, and onBindViewHolder passes the entry at each position to the
 * holder's bind.
 */
package com.bravilio.featureGlobal.notifications.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.batch.android.BatchInboxNotificationContent
import com.bravilio.featureGlobal.R

class NotificationsAdapter (private val deleteNotificationClickListener: View.OnClickListener?, private val notificationClickListener: View.OnClickListener?) :
    RecyclerView.Adapter<NotificationsItem>() {

    private var notifications: List<BatchInboxNotificationContent> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsItem {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notifications, parent, false)
        return NotificationsItem(
            view,
            deleteNotificationClickListener,
            notificationClickListener,
            parent.context
        )
    }

    override fun onBindViewHolder(holder: NotificationsItem, position: Int) {
        val item: BatchInboxNotificationContent = notifications[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    /**
     * A null argument keeps the current list, but notifyDataSetChanged still runs, so every
     * visible row is rebound either way.
     */
    fun setData(items: List<BatchInboxNotificationContent>?) {
        if (items != null) {
            notifications = items
        }
        notifyDataSetChanged()
    }
}
