/*
 * Shows the signed-in user's Batch inbox in two lists, unread entries above read ones, each backed
 * by its own NotificationsAdapter sharing the same delete and open listeners. onCreate wires both
 * recyclers, then fetches the inbox and routes the result through setNotifications, which splits
 * the entries by isUnread and toggles each section's visibility. Deleting an entry marks it
 * deleted and fetches the inbox again, and tapping one opens its deeplink.
 */
package com.bravilio.featureGlobal.notifications.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.batch.android.BatchInboxNotificationContent
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.customview.AppBarView
import com.bravilio.featureGlobal.notifications.adapter.NotificationsAdapter

class NotificationsActivity : BasicActivity() {
    var user: User? = null
    /**
     * Assigned in onCreate before any fetch starts, so setNotifications must not run earlier.
     */
    lateinit var unreadNotificationsAdapter: NotificationsAdapter
    lateinit var readNotificationsAdapter: NotificationsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_notifications)
        super.onCreate(savedInstanceState)


        findViewById<AppBarView>(R.id.appbar).setTitle(getString(R.string.notifications))
        findViewById<AppBarView>(R.id.appbar).setIconImage(com.bravilio.R.drawable.ic_arrow_next)
        findViewById<AppBarView>(R.id.appbar).setOnIconClickListener {
            onBackPressed()
        }

        showProgressDialog()

        // Unread notification recycler
        unreadNotificationsAdapter =
            NotificationsAdapter(onDeleteNotificationClickListener, notificationClickListener)

        findViewById<RecyclerView>(R.id.recycler_new_notifications).adapter =
            unreadNotificationsAdapter
        findViewById<RecyclerView>(R.id.recycler_new_notifications).layoutManager =
            LinearLayoutManager(this)

        // Read notification recycler
        readNotificationsAdapter =
            NotificationsAdapter(onDeleteNotificationClickListener, notificationClickListener)

        findViewById<RecyclerView>(R.id.recycler_read_notifications).adapter =
            readNotificationsAdapter
        findViewById<RecyclerView>(R.id.recycler_read_notifications).layoutManager =
            LinearLayoutManager(this)

        user = preferenceManager.user
        // All three values are needed before initFetcher. If any is missing, the progress dialog
        // is closed and an error dialog with no message is shown instead of a fetch.
        if (user != null && user?.account?.userId != null && user?.account?.batchKeys?.authenticationKey != null) {

            batchPushManager.initFetcher(preferenceManager.user!!)

            batchPushManager.getNotifications({
                Log.d("WAD", "batch notifications success : " + it.size)

                // An empty inbox shows the placeholder and leaves both recyclers as they were,
                // since setNotifications is skipped.
                if (it.size > 0) {
                    findViewById<TextView>(R.id.empty_notification).visibility = View.GONE
                    setNotifications(it)
                } else {
                    findViewById<TextView>(R.id.empty_notification).visibility = View.VISIBLE
                }

                hideProgressDialog()
            }, {
                Log.d("WAD", "batch notifications fail : " + it)
                hideProgressDialog()
                showErrorDialog(it)
            })


        } else {
            hideProgressDialog()
            showErrorDialog(message = null)
        }
    }

    /**
     * Initialized during construction, before the framework calls onCreate, so it is non-null when
     * onCreate passes it to both adapters even though it is declared later.
     */
    private val onDeleteNotificationClickListener = View.OnClickListener { v ->
        Log.d("WAD", "onDeleteNotificationClickListener")
        if (v.tag is BatchInboxNotificationContent) {
            // The delete icon tags itself with its entry, and any view tagged otherwise is
            // ignored.
            batchPushManager.inboxFetcher.markAsDeleted(v.tag as BatchInboxNotificationContent)
            // The inbox is fetched again, so the deleted row leaves the list.
            batchPushManager.getNotifications({
                // Unlike the first load, this path shows no progress dialog and calls
                // setNotifications even for an empty list, which then hides both sections.
                findViewById<TextView>(R.id.empty_notification).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                setNotifications(it)
            }, { showErrorDialog(it) })
        }
    }


    /**
     * The row's tag holds the deeplink string set in NotificationsItem. A row without a usable
     * deeplink never calls this listener.
     */
    private val notificationClickListener =
        View.OnClickListener { v ->
            if (v.tag is String) {
                val deeplink = v.tag as String
                openDeeplink(deeplink, false)
            }
        }

    /**
     * Each entry lands in exactly one list according to isUnread, keeping the fetched order. For
     * example, entries U1, R1, U2 give unread [U1, U2] and read [R1].
     */
    fun setNotifications(notifications: List<BatchInboxNotificationContent>) {
        val readNotifications = mutableListOf<BatchInboxNotificationContent>()
        val unreadNotifications = mutableListOf<BatchInboxNotificationContent>()
        for (item in notifications) {
            if (item.isUnread) {
                unreadNotifications.add(item)
            } else {
                readNotifications.add(item)
            }

        }

        // Set unread notifications to adapter
        if (unreadNotifications.isEmpty()) {
            // An empty section is hidden without calling setData, so its adapter keeps the rows
            // from the previous call out of sight.
            findViewById<RecyclerView>(R.id.recycler_new_notifications).visibility =
                View.GONE
            findViewById<TextView>(R.id.new_title).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.recycler_new_notifications).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.new_title).visibility = View.VISIBLE
            // The list given to setData was split off before markAllRead runs, so this display
            // still shows these rows in the new section.
            unreadNotificationsAdapter.setData(unreadNotifications)
            // Mark all notifications as read
            batchPushManager.markAllRead()
        }

        // Set read notifications to adapter
        if (readNotifications.isEmpty()) {
            findViewById<RecyclerView>(R.id.recycler_read_notifications).visibility =
                View.GONE
            findViewById<TextView>(R.id.read_title).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.recycler_read_notifications).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.read_title).visibility = View.VISIBLE
            readNotificationsAdapter.setData(readNotifications)
        }
    }
}
