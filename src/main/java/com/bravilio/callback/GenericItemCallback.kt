/*
 * Receives a selected item with its paired Int; not an AbstractCallback.
 */
package com.bravilio.callback

import com.bravilio.models.GenericItem

interface GenericItemCallback<T : GenericItem> {
    fun onValueSelected(value: Int, item: T)
}
