// Stand-in for MPAndroidChart's pie data, written from the app's calls.
package com.github.mikephil.charting.data

/** One slice's value. */
class PieEntry(val value: Float)

/** Slices with their colours (used in turn). */
class PieDataSet(val entries: List<PieEntry>, val label: String?) {
    var colors: List<Int> = emptyList()
        private set

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
    }
}

/** What a pie chart draws. */
class PieData(val dataSet: PieDataSet) {
    var drawValues = true
        private set

    /** Whether each slice shows its value. */
    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }
}
