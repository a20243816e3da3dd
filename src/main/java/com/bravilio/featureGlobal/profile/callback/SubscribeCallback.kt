/*
 * Contract between a contacts list and its host: it reports follow changes and clicks, and fetches
 * pages of followers or followings, each result handed to a callback, with page defaulting to one.
 */
package com.bravilio.featureGlobal.profile.callback

import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.models.user.ContactItem
import com.bravilio.featureGlobal.common.models.user.ContactWrapper
import com.bravilio.utils.ContactType

interface SubscribeCallback {
    fun onSubscribe(subscribe: Boolean,item: ContactItem, contactType: ContactType? = null)
    fun getFollowings(page :Int = 1,action: (DataResult<ContactWrapper>) -> Unit)
    fun getFollowers(page :Int = 1,action: (DataResult<ContactWrapper>) -> Unit)
    fun onContactClick(id : String)

    var onRefresh : Boolean
}
