// Stand-in for the trust badge library's models, written from the app's calls.
package com.orange.essentials.otb.model

import com.orange.essentials.otb.model.type.AppUsesPermission
import com.orange.essentials.otb.model.type.ElementType
import com.orange.essentials.otb.model.type.GroupType
import com.orange.essentials.otb.model.type.UserPermissionStatus

/** One line of the badge page. */
class TrustBadgeElement(
    val name: String,
    val groupType: GroupType?,
    val elementType: ElementType,
    val appUsesPermission: AppUsesPermission
) {
    /** The user's answer; null when the element asks nothing. */
    var userPermissionStatus: UserPermissionStatus? = null

    /** The text shown under the name. */
    var description = ""
        private set

    /** Sets the text shown under the name. */
    fun setDescriptionKey(descriptionKey: String) {
        description = descriptionKey
    }
}

/** A term of use shown after the elements. */
class Term(val title: String, val text: String)
