/*
 * Key function that returns null for every item, whatever its contents.
 */
package com.bravilio.ui.composables.blocs.products

import com.bravilio.models.Infos

private object NullItemKey : Function1<Infos, Nothing?> {
    override fun invoke(item: Infos): Nothing? = null
}
