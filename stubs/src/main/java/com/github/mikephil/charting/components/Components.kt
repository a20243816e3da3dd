// Stand-in for MPAndroidChart's chart components, written from the app's calls.
package com.github.mikephil.charting.components

/** The chart's description text; drawn only when enabled (this stand-in has no text to draw). */
class Description {
    var isEnabled = true
}

/** The chart's legend; drawn only when enabled. */
class Legend {
    var isEnabled = true
}
