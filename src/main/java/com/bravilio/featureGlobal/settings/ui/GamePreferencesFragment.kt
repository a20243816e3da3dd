/*
 * Shows one switch tied to the bubbleTimelineVisible preference. The switch is loaded from
 * preferenceManager in onViewCreated, and each toggle writes straight back, so there is no
 * separate save step.
 */
package com.bravilio.featureGlobal.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.databinding.FragmentGamePreferencesBinding

class GamePreferencesFragment : BasicFragment() {

    var _binding: FragmentGamePreferencesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding: FragmentGamePreferencesBinding get() = _binding!!

    companion object {
        const val TAG = "GamePreferencesFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGamePreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gamePreferencesBubbleTimeline.isChecked = preferenceManager.bubbleTimelineVisible
        binding.gamePreferencesBubbleTimeline.setOnCheckedChangeListener { _, isChecked ->
            preferenceManager.bubbleTimelineVisible = isChecked
        }
    }
}
