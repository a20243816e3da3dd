/*
 * Pushes a user's service and commercial opt-in choices to the Batch SDK as boolean user
 * attributes. `setOptins` chains the push and email setters onto one editor, and the two public
 * entry points open an editor, apply them and call save. A null user, null optins or null flag is
 * written as false, because every attribute is compared with `== true`.
 */
package com.bravilio.featureGlobal.utils

import com.batch.android.Batch
import com.batch.android.BatchUserDataEditor
import com.bravilio.featureGlobal.common.models.user.User

class BatchUtils {
    companion object {
        private fun BatchUserDataEditor.setOptinsPush(user: User?): BatchUserDataEditor {
            return this
                .setAttribute("optin_service", user?.optins?.allowBraviLioPush == true)
                .setAttribute("optin_offre_wad", user?.optins?.allowWADCommercialsPush == true)
                .setAttribute("optin_offre_leclerc", user?.optins?.allowLeclercCommercialsPush == true)
        }

        private fun BatchUserDataEditor.setOptinsEmail(user: User?): BatchUserDataEditor {
            return this
                .setAttribute("optin_service_email", user?.optins?.allowBraviLioEmail == true)
                .setAttribute("optin_offre_wad_email", user?.optins?.allowWADCommercialsEmail == true)
                .setAttribute("optin_offre_leclerc_email", user?.optins?.allowLeclercCommercialsEmail == true)
        }

        fun BatchUserDataEditor.setOptins(user: User?): BatchUserDataEditor {
            return this.setOptinsPush(user).setOptinsEmail(user)
        }

        fun saveOptins(user: User?) {
            Batch.User.editor()
                .setOptins(user)
                .save()
        }

        /**
         * Also binds the Batch identifier to the account's user id before saving, so the
         * attributes are attached to that identified user.
         */
        fun saveOptinsWithIdentifier(user: User?) {
            Batch.User.editor()
                .setIdentifier(user?.account?.userId)
                .setOptins(user)
                .save()
        }
    }
}
