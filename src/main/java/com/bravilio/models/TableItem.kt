/*
 * Table model holding an optional list of label-value lines.
 */
package com.bravilio.models

data class TableItem(
    var items: List<TableLine>? = null
)
