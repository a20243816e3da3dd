/*
 * Parses dotted numeric version strings and orders them part by part, padding missing parts with
 * zero; null or malformed input falls back to 0.0.0.
 */
package com.bravilio.featureGlobal.common.models.config

class Version(version: String? = "0.0.0") : Comparable<Version> {
    private var version: String? = version

    /**
     * Only digits joined by single dots pass, so 6.2.3-beta or 1..2 becomes 0.0.0 and compareTo
     * sees only digit parts.
     */
    init {
        if (this.version == null) {
            this.version = "0.0.0"
        } else if (!this.version!!.matches("[0-9]+(\\.[0-9]+)*".toRegex())) {
            this.version = "0.0.0"
        }
    }

    fun get(): String {
        return version ?: "0.0.0"
    }

    /**
     * Example: 1.2 vs 1.2.1 pads to 1.2.0, so 0 < 1 returns -1; 1.10 vs 1.9 returns 1, as parts
     * compare as numbers.
     */
    override fun compareTo(other: Version): Int {
        val thisParts = this.get().split(".")
        val otherParts = other.get().split(".")

        val length = maxOf(thisParts.size, otherParts.size)
        for (i in 0 until length) {
            val thisPart = if (i < thisParts.size) thisParts[i].toInt() else 0
            val otherPart = if (i < otherParts.size) otherParts[i].toInt() else 0
            if (thisPart < otherPart) return -1
            if (thisPart > otherPart) return 1
        }
        return 0
    }

    /**
     * Equality follows compareTo, so 1.0 equals 1.0.0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return compareTo(other as Version) == 0
    }
}
