// Stand-in for the Batch push SDK, written from the app's calls. Push is a device and service
// matter: here the user's identifier, attributes and events, and the inbox notifications of each
// user, are kept in memory for the running process.
package com.batch.android

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import java.util.Date

/** Entry points of the SDK. */
object Batch {

    /** The installation's user data and events. */
    object User {
        /** Identifier of the signed-in user, or null. */
        var identifier: String? = null
            internal set

        /** Saved attributes. */
        val attributes = mutableMapOf<String, Any>()

        /** Tracked events, oldest first. */
        val events = mutableListOf<BatchEvent>()

        /** An editor whose changes apply on save(). */
        fun editor() = BatchUserDataEditor()

        /** Records an event with its optional label and data. */
        fun trackEvent(name: String, label: String?, data: BatchEventData?) {
            events.add(BatchEvent(name, label, data?.values?.toMap().orEmpty()))
        }
    }

    /** The notifications inbox, per user identifier. */
    object Inbox {
        internal val notifications = mutableMapOf<String, MutableList<BatchInboxNotificationContent>>()

        /** A fetcher of [userId]'s notifications. */
        fun getFetcher(context: Context, userId: String, authKey: String) = BatchInboxFetcher(userId, authKey)

        /** Delivers [notification] to [userId]'s inbox, newest first (what a push does). */
        fun add(userId: String, notification: BatchInboxNotificationContent) {
            notifications.getOrPut(userId) { mutableListOf() }.add(0, notification)
        }
    }

    /** How deeplinks of notifications are opened. */
    object Actions {
        /** The app's interceptor, or null. */
        var deeplinkInterceptor: BatchDeeplinkInterceptor? = null
            private set

        fun setDeeplinkInterceptor(interceptor: BatchDeeplinkInterceptor?) {
            deeplinkInterceptor = interceptor
        }
    }
}

/** A tracked event. */
data class BatchEvent(val name: String, val label: String?, val data: Map<String, Any>)

/** Changes to the user data, applied together by [save]. */
class BatchUserDataEditor internal constructor() {
    private var identifier: String? = null
    private var identifierSet = false
    private val attributes = mutableMapOf<String, Any>()

    fun setIdentifier(identifier: String?): BatchUserDataEditor {
        this.identifier = identifier
        identifierSet = true
        return this
    }

    fun setAttribute(key: String, value: Boolean): BatchUserDataEditor {
        attributes[key] = value
        return this
    }

    /** Applies the changes. */
    fun save() {
        if (identifierSet) Batch.User.identifier = identifier
        Batch.User.attributes.putAll(attributes)
    }
}

/** Key-value data attached to an event. */
class BatchEventData {
    internal val values = mutableMapOf<String, Any>()

    fun put(key: String, value: Any): BatchEventData {
        values[key] = value
        return this
    }

    override fun toString() = values.toString()
}

/** One inbox notification; it starts unread. */
class BatchInboxNotificationContent(
    val title: String?,
    val body: String,
    val date: Date,
    val rawPayload: Map<String, String>
) {
    var isUnread = true
        internal set
}

/** Reads and changes one user's inbox; it holds only the user's ids, so it can be stored as JSON. */
class BatchInboxFetcher internal constructor(private val userId: String, private val authKey: String) {

    /** Answers the result of a fetch. */
    interface OnNewNotificationsFetchedListener {
        fun onFetchSuccess(notifications: List<BatchInboxNotificationContent>, foundNewNotifications: Boolean, endReached: Boolean)
        fun onFetchFailure(error: String)
    }

    private fun inbox() = Batch.Inbox.notifications[userId].orEmpty()

    /** Answers every notification of the user at once (the whole inbox is one page). */
    fun fetchNewNotifications(listener: OnNewNotificationsFetchedListener) {
        val notifications = inbox().toList()
        listener.onFetchSuccess(notifications, notifications.any { it.isUnread }, true)
    }

    fun markAllAsRead() {
        inbox().forEach { it.isUnread = false }
    }

    fun markAsDeleted(notification: BatchInboxNotificationContent) {
        Batch.Inbox.notifications[userId]?.remove(notification)
    }
}

/** Lets the app open notification deeplinks itself. */
interface BatchDeeplinkInterceptor {
    fun getTaskStackBuilder(context: Context, deeplink: String): TaskStackBuilder?
    fun getIntent(context: Context, deeplink: String): Intent?
}
