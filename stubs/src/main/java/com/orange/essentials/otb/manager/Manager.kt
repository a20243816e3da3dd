// Stand-in for the trust badge library's managers, written from the app's calls: they build the
// badge elements and keep the list and listeners that OtbActivity shows and tells.
package com.orange.essentials.otb.manager

import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.orange.essentials.otb.model.Term
import com.orange.essentials.otb.model.TrustBadgeElement
import com.orange.essentials.otb.model.type.AppUsesPermission
import com.orange.essentials.otb.model.type.ElementType
import com.orange.essentials.otb.model.type.GroupType
import com.orange.essentials.otb.model.type.RatingType
import com.orange.essentials.otb.model.type.UserPermissionStatus

/** Told when the user changes an element's answer. */
interface BadgeListener {
    fun onBadgeChange(trustBadgeElement: TrustBadgeElement?, allowProfiling: Boolean, activity: AppCompatActivity?)
}

/** Builds badge elements. */
object TrustBadgeElementFactory {

    /** An element of [groupType]; one backed by an Android permission gets that permission's state. */
    fun build(context: Context, groupType: GroupType, elementType: ElementType, appUsesPermission: AppUsesPermission = AppUsesPermission.TRUE) =
        TrustBadgeElement(groupType.label, groupType, elementType, appUsesPermission).apply {
            userPermissionStatus = groupType.permission?.let {
                if (ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED) UserPermissionStatus.GRANTED
                else UserPermissionStatus.NOT_GRANTED
            }
        }

    /** The age rating element. */
    fun build(context: Context, ratingType: RatingType) =
        TrustBadgeElement(ratingType.label, null, ElementType.OTHERS, AppUsesPermission.TRUE)
}

/** Holds the elements, terms and listeners of the badge page. */
object TrustBadgeManager {
    private var elements: List<TrustBadgeElement> = emptyList()
    private val listeners = mutableListOf<BadgeListener>()

    /** The terms shown after the elements. */
    var terms: List<Term> = emptyList()
        private set

    /** Replaces the elements and terms. */
    fun initialize(context: Context, elements: List<TrustBadgeElement>, terms: List<Term>) {
        this.elements = elements.toList()
        this.terms = terms.toList()
    }

    fun getTrustBadgeElements(): List<TrustBadgeElement> = elements

    fun getBadgeListeners(): MutableList<BadgeListener> = listeners

    fun addBadgeListener(listener: BadgeListener) {
        listeners.add(listener)
    }
}
