/*
 * Base fragment that builds a featureComparator PreferenceManager with a new Gson in onCreate. The
 * fragment is attached by then, so requireContext works, and the field must not be read before
 * that point.
 */
package com.bravilio.featureComparator.ui.view

import android.os.Bundle
import com.google.gson.Gson
import com.bravilio.featureComparator.manager.PreferenceManager
import com.bravilio.ui.AbstractFragment

open class InstantFragment : AbstractFragment() {

    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferenceManager = PreferenceManager(requireContext(), Gson())
    }
}
