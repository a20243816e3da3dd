/*
 * Follows the same pattern on a FullscreenFragment base: it builds its PreferenceManager in
 * onCreate from the attached context and a new Gson, and the lateinit field stays unset until
 * then.
 */
package com.bravilio.featureComparator.ui.view

import android.os.Bundle
import com.google.gson.Gson
import com.bravilio.manager.PreferenceManager
import com.bravilio.ui.customfragment.FullscreenFragment

open class InstantFullscreenFragment : FullscreenFragment() {

    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is com.bravilio.manager.PreferenceManager, not the featureComparator class used
        // by InstantFragment.
        preferenceManager = PreferenceManager(requireContext(), Gson())
    }
}
