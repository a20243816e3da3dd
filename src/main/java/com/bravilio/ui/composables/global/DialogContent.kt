/*
 * Holds an optional title, message and action label, each null by default.
 */
package com.bravilio.ui.composables.global

class DialogContent(
    val title: String? = null,
    val message: String? = null,
    val textAction: String? = null
)
