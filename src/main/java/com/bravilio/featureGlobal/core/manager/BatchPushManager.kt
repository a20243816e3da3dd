/*
 * Keeps one Batch inbox fetcher for the signed-in user and reads, counts or marks that user's
 * inbox notifications through it. The fetcher sits in a lateinit field that all the other methods
 * share, so initFetcher must succeed first. Until then, getNotifications and countUnread send a
 * localized generic error string to their failure callback, and markAllRead does nothing.
 */
package com.bravilio.featureGlobal.core.manager

import android.content.Context
import android.util.Log

import com.batch.android.Batch
import com.batch.android.BatchInboxFetcher
import com.batch.android.BatchInboxNotificationContent
import com.bravilio.R
import com.bravilio.featureGlobal.common.models.user.User

class BatchPushManager(val context: Context) {

    init {
        Log.d("WAD","init BatchPushManager")
    }

    /**
     * Every successful initFetcher call replaces this field; the other methods test isInitialized
     * before they touch it.
     */
    lateinit var inboxFetcher : BatchInboxFetcher

    fun isInboxFetcherInitialized() : Boolean {
        return this::inboxFetcher.isInitialized
    }

    /**
     * Returns null and leaves the field alone when the account, its userId or its authentication
     * key is null, so an earlier fetcher stays in use.
     */
    fun initFetcher(user: User) : BatchInboxFetcher? {
        if(user.account?.userId != null &&
                user.account?.batchKeys?.authenticationKey != null) {
            this.inboxFetcher = Batch.Inbox.getFetcher(context, user.account?.userId!!, user.account?.batchKeys?.authenticationKey!!)

            return this.inboxFetcher
        }
        return null
    }

    fun getNotifications(callbackSuccess:(List<BatchInboxNotificationContent>) -> Unit,
                         callbackFail:(String) -> Unit) {
        if(this::inboxFetcher.isInitialized) {
            this.inboxFetcher.fetchNewNotifications(object : BatchInboxFetcher.OnNewNotificationsFetchedListener {
                // The foundNewNotifications and endReached flags are dropped; only the fetched
                // list reaches the caller.
                override fun onFetchSuccess(notifications: List<BatchInboxNotificationContent>, foundNewNotifications: Boolean, endReached: Boolean) {
                    callbackSuccess(notifications)
                }

                override fun onFetchFailure(error: String) {
                    callbackFail(error)
                }
            })

        } else {
            callbackFail(this@BatchPushManager.context.resources.getString(R.string.error_other))
        }
    }

    /**
     * callbackFail defaults to a no-op, so callers that leave it out hear nothing about failures.
     */
    fun countUnread(callbackSuccess:(Int) -> Unit, callbackFail:(String) -> Unit = {}) {

        if(this::inboxFetcher.isInitialized) {
            this.inboxFetcher.fetchNewNotifications(object : BatchInboxFetcher.OnNewNotificationsFetchedListener{
                override fun onFetchSuccess(notifications: List<BatchInboxNotificationContent>, foundNewNotifications: Boolean, endReached: Boolean) {
                    // Counts unread items only among the notifications returned by this fetch; for
                    // example, 5 fetched with 2 unread gives 2.
                    var counter = 0
                    notifications.forEach {
                        if (it.isUnread) {
                            counter++
                        }
                    }
                    callbackSuccess(counter)
                }

                override fun onFetchFailure(error: String) {
                    callbackFail(error)
                }
            })
        } else {
            callbackFail(this@BatchPushManager.context.resources.getString(R.string.error_other))
        }
    }

    fun markAllRead(){
        if(this::inboxFetcher.isInitialized) {
            this.inboxFetcher.markAllAsRead()
        }
    }
}
