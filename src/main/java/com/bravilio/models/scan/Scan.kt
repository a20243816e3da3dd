package com.bravilio.models.scan

import com.bravilio.models.Data
import com.bravilio.models.scan.productSummary.vintage.NutritionalValues
import java.io.Serializable

/**
 * Java serialization of a subclass instance needs every field value, including the recognition and
 * nutritional values, to be Serializable too.
 */
abstract class Scan : Data, Comparable<Scan>, Serializable {
    /**
     * The scan's recognition.
     */
    abstract var recognition: Recognition?

    /**
     * The UID of this scan.
     */
    abstract val scanId: String?

    abstract val ingredients: String?

    abstract var image: String?

    abstract var createdAt: String?

    /**
     *  Nutritional Values like Fat et Co...
     */
    abstract val nutritionalValues: List<NutritionalValues>?

    // Compares by creation date; -1 when either date is missing.
    override fun compareTo(other: Scan): Int {
        // The dates compare as strings, so the order is chronological only when both share one
        // sortable fixed-width format.
        return other.createdAt?.let { createdAt?.compareTo(it) } ?: -1
    }
}
