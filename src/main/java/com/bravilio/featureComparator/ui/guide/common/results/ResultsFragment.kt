/*
 * Shows the guide results that match the user's choices and picks the header text to go with them.
 * onCreateView inflates the binding, attaches a ResultsAdapter to the list and then calls
 * getResults. getResults logs an event, asks GuideViewModel for results and observes them for the
 * view's lifetime. On success the items go to the adapter, and the header switches between a taste
 * message and a food message with the chosen food and type.
 */
package com.bravilio.featureComparator.ui.guide.common.results

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.bravilio.data.DataResult
import com.bravilio.featureComparator.databinding.FragmentResultsBinding
import com.bravilio.featureComparator.models.guide.GuideFoodConfig
import com.bravilio.featureComparator.models.guide.GuideResultColor
import com.bravilio.featureComparator.models.guide.GuideTypeConfig
import com.bravilio.featureComparator.viewmodels.GuideViewModel
import com.bravilio.ui.customfragment.FullscreenFragment
import com.bravilio.utils.events.EventUtils
import com.bravilio.utils.formalizeColorString
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResultsFragment(
  var typeChosen: GuideTypeConfig?,
  val foodChosen: GuideFoodConfig?,
  val fruitLevel: Int?,
  val characterLevel: Int?,
  val panonceau: String?,
  val merchantId: Int?
) : FullscreenFragment() {
  companion object {
    @JvmStatic
    fun newInstance(
      typeChosen: GuideTypeConfig,
      foodChosen: GuideFoodConfig? = null,
      tasteUpChosen: Int? = null,
      tasteDownChosen: Int? = null,
      panonceau: String? = null,
      merchantId: Int? = null
    ): ResultsFragment {
      // The arguments are passed by position, so tasteUpChosen becomes fruitLevel and
      // tasteDownChosen becomes characterLevel.
      return ResultsFragment(
        typeChosen,
        foodChosen,
        tasteUpChosen,
        tasteDownChosen,
        panonceau,
        merchantId
      )
    }
  }

  private val guideViewModel: GuideViewModel by viewModel()

  var _binding: FragmentResultsBinding? = null


  // This property is only valid between onCreateView and
  // onDestroyView.
  val binding get() = _binding!!

  lateinit var resultsAdapter: ResultsAdapter

  @SuppressLint("SetTextI18n")
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentResultsBinding.inflate(inflater, container, false)
    val root: LinearLayout = binding.root


    binding.resultsList.apply {
      layoutManager = LinearLayoutManager(requireContext())

      // The adapter must be assigned before getResults runs, because the observer writes to this
      // lateinit property.
      resultsAdapter = ResultsAdapter(requireContext())
      adapter = resultsAdapter
    }

    getResults()

    return root
  }


  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }


  @SuppressLint("SetTextI18n")
  private fun displayTasteMode() {
    binding.resultsTitle.text = "La sélection adaptée à vos goûts"
    binding.choicesResults.visibility = View.GONE
  }


  @SuppressLint("SetTextI18n")
  private fun displayFoodMode(color: GuideResultColor) {
    binding.resultsTitle.text = "La sélection en accord avec"
    binding.choicesResults.visibility = View.VISIBLE
    binding.foodChosenTitle.text = foodChosen?.name

    binding.foodChosenIcon.load(foodChosen?.url)

    // An id of -1 is treated the same as having no type, so the type card is hidden.
    if (typeChosen?.id == -1 || typeChosen == null) {
      binding.typeChosenCard.visibility = View.GONE
    } else {
      binding.typeChosenCard.visibility = View.VISIBLE
      binding.typeChosenTitle.text = typeChosen?.title
      // Color.parseColor throws IllegalArgumentException when the formalized string is not a
      // colour it understands.
      binding.typeChosenTitle.setTextColor(
        Color.parseColor(
          color.textSelected.formalizeColorString()
        )
      )
      binding.typeChosenCard.setCardBackgroundColor(
        Color.parseColor(
          color.background.formalizeColorString()
        )
      )
    }
  }


  @SuppressLint("NotifyDataSetChanged", "RestrictedApi")
  private fun getResults() {
    // A chosen food selects the food event; otherwise the macaron event is logged with the two
    // levels.
    if (foodChosen != null) {
      EventUtils.eventGuideFood(foodChosen.name, typeChosen?.title, merchantId?.toString())
    } else {
      EventUtils.eventGuideMacaron(
        typeChosen?.title,
        fruitLevel,
        characterLevel,
        merchantId?.toString()
      )
    }

    // The -1 sentinel is cleared only after logging, so the event still gets the type title while
    // the request sends a null type id.
    if (typeChosen?.id == -1) {
      typeChosen = null
    }

    // Observing with viewLifecycleOwner stops updates once the view is destroyed, before binding
    // is set back to null.
    guideViewModel.getResults(
      panonceau,
      typeChosen?.id,
      foodChosen?.id,
      fruitLevel,
      characterLevel
    ).observe(viewLifecycleOwner) { results ->
      when (results.status) {
        DataResult.Status.SUCCESS -> {
          results.data?.let { resultWrapper ->
            if (!resultWrapper.items.isNullOrEmpty()) {
              resultsAdapter.setData(resultWrapper.items)
            }

            // Si une food choisie a été renseignée, il faut changer le message d'intro
            if (foodChosen != null && resultWrapper.items?.isNotEmpty() == true) {
              if (typeChosen?.color != null) {
                displayFoodMode(typeChosen?.color!!)
              } else {
                displayTasteMode()
              }
            } else {
              displayTasteMode()
            }
          }
        }
        else -> {}
      }
    }
  }
}
