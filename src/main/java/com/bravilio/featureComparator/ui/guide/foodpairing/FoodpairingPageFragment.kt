/*
 * Shows the first guide page: a three-column grid of foods taken from the host activity's wine
 * config. Tapping a food records it on the activity and moves on to the type page. The fragment
 * must be hosted by FoodpairingActivity, because the cast in onCreateView fails otherwise.
 */
package com.bravilio.featureComparator.ui.guide.foodpairing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bravilio.featureComparator.databinding.FragmentFoodpairingPageBinding
import com.bravilio.featureComparator.models.guide.GuideFoodConfig
import com.bravilio.ui.customfragment.FullscreenFragment

class FoodpairingPageFragment : FullscreenFragment() {

    var _binding: FragmentFoodpairingPageBinding? = null
    /**
     * This throws if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    lateinit var currentActivity: FoodpairingActivity

    companion object {
        @JvmStatic
        fun newInstance() = FoodpairingPageFragment()
    }

    /**
     * Views whose tag is not a GuideFoodConfig are ignored. currentActivity is already set by the
     * time of a click, because the cells only exist after onCreateView.
     */
    val onClickFood = View.OnClickListener {
        (it.tag as? GuideFoodConfig)?.let { nFood ->
            currentActivity.foodpairingChoice = nFood
            currentActivity.displaySecondPage()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFoodpairingPageBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.foodpairingList.layoutManager = layoutManager
        val adapter = FoodpairingAdapter(onClickFood)
        binding.foodpairingList.adapter = adapter

        currentActivity = requireActivity() as FoodpairingActivity
        // If wineConfig is null, the grid stays empty. The activity only opens this page after its
        // config callback has stored it.
        currentActivity.wineConfig?.let {
            adapter.setData(it.foods)
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // instance stays alive.
        _binding = null
    }
}
