/*
 * Click action that passes the tasting user's id, or null when there is none, to openProfile; it
 * does nothing when openProfile is null.
 */
package com.bravilio.ui.composables.blocs.products

import com.bravilio.models.Infos

import kotlin.jvm.internal.Lambda

internal class ReviewProfileClick(
        private val openProfile: ((String?) -> Unit)?,
        private val tasting: Infos
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        openProfile?.invoke(tasting.user?.userId)
    }
}
