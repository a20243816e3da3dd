/*
 * Shows a two-column grid of wine types taken from the hosting activity's wineConfig, in either
 * food-pairing or taste mode. The mode is stored in the fragment arguments and read on each view
 * creation. A tapped type is written to the activity's typeChoice, and then the activity moves to
 * its next screen. The view binding only exists between onCreateView and onDestroyView.
 */
package com.bravilio.featureComparator.ui.guide.common.types

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import coil.Coil
import coil.request.ImageRequest

import com.bravilio.featureComparator.databinding.FragmentTypesPageBinding
import com.bravilio.featureComparator.models.guide.GuideTypeConfig
import com.bravilio.featureComparator.models.guide.GuideWineConfig
import com.bravilio.featureComparator.ui.guide.foodpairing.FoodpairingActivity
import com.bravilio.featureComparator.ui.guide.taste.TasteActivity
import com.bravilio.ui.customfragment.FullscreenFragment

class TypesPageFragment() : FullscreenFragment() {

    /** The mode goes in the arguments, so a page that the system creates again keeps it. */
    constructor(mode: Mode) : this() {
        arguments = Bundle().apply { putSerializable(MODE, mode) }
    }

    /**
     * Throws if the page was built with the empty constructor and no arguments were supplied.
     */
    val mode get() = requireArguments().getSerializable(MODE) as Mode

    enum class Mode {
        FOODPAIRING,
        TASTE
    }

    companion object {
        private const val MODE = "mode"

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment TypesPageFragment.
         */
        @JvmStatic
        fun newInstance(mode: Mode): TypesPageFragment {
            return TypesPageFragment(mode)

        }
    }

    var _binding: FragmentTypesPageBinding? = null
    /**
     * Throws when read outside the view's lifetime, for example after onDestroyView has set the
     * field to null.
     */
    val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTypesPageBinding.inflate(inflater, container, false)
        val view = binding.root

        // Each display method does nothing if the hosting activity does not match the mode, which
        // leaves the grid without an adapter.
        when (mode) {
            Mode.FOODPAIRING -> {
                displayFoodpairingMode()
            }

            Mode.TASTE -> {
                displayTasteMode()
            }
        }

        return view

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only a GuideTypeConfig tag, set by TypesItem, triggers navigation. A taste host opens its
     * second page, a food-pairing host goes straight to results, and any other host ignores the
     * tap.
     */
    val onClickType = View.OnClickListener { view : View ->
        when (val tag = view.tag) {
            is GuideTypeConfig -> {
                val activity = requireActivity()

                if(activity is TasteActivity){
                    activity.typeChoice = tag
                    activity.displaySecondPage()
                }else if(activity is FoodpairingActivity){
                    activity.typeChoice = tag
                    activity.displayResults()
                }
            }
        }
    }

    fun displayFoodpairingMode() {
        val activity = requireActivity()

        if (activity is FoodpairingActivity) {
            // Without a config, the method returns before it shows the previous food or builds the
            // list.
            val wineConfig = activity.wineConfig ?: return

            // Adds a "no preference" entry once
            if(wineConfig.types.find { it.id == -1 } == null)
                // The id -1 marks the extra entry. The extended list is written back into the
                // activity's config, so later views of this page find it and do not add it again.
                wineConfig.types = wineConfig.types.toMutableList().also { list ->
                    list.add(
                        GuideTypeConfig(
                            -1,
                            "",
                            "Je n'ai pas de préférence",
                            "",
                            "",
                            true,
                            false,
                            null
                        )
                    )
                }.toList()

            // The previous-food row is made visible only when a food was already chosen. Its icon
            // loads asynchronously.
            val previousFood = activity.foodpairingChoice
            if (previousFood != null) {
                binding.previousFood.visibility = View.VISIBLE
                val previousFoodIcon = binding.previousFoodIcon
                Coil.imageLoader(previousFoodIcon.context).enqueue(
                    ImageRequest.Builder(previousFoodIcon.context).data(previousFood.url).target(previousFoodIcon).build()
                )
                binding.previousFoodName.text = previousFood.name
            }
            displayList(wineConfig, Mode.FOODPAIRING)
        }
    }

    fun displayTasteMode() {
        val activity = requireActivity()

        if (activity is TasteActivity) {
            displayList(activity.wineConfig, Mode.TASTE)
        }
    }

    private fun displayList(wineConfig: GuideWineConfig?, mode: Mode) {
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.typesList.layoutManager = gridLayoutManager

        val adapter = TypesAdapter(onClickType, mode)
        binding.typesList.adapter = adapter

        // A null config leaves the adapter empty, so the grid shows nothing.
        if (wineConfig != null) {
            val result = wineConfig.types
            adapter.setData(result)
        }
    }

}
