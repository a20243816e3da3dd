/*
 * Runs a three-step taste guide. Once the view model delivers the guide config for the panonceau,
 * the activity shows a type picker, then a taste page, then results. Each page is swapped into the
 * same container and pushed on the fragment back stack. The pages report back through public
 * fields: typeChoice, tasteUpChoice and tasteDownChoice hold the user's picks. currentPage drives
 * the pagination label, the scroll lock and which buttons are shown. onBackPressed pops a fragment
 * and then rewinds that page state by hand, so the two must stay in step.
 */
package com.bravilio.featureComparator.ui.guide.taste

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bravilio.data.DataResult
import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.databinding.ActivityTasteBinding
import com.bravilio.featureComparator.di.appModuleInstant
import com.bravilio.featureComparator.models.guide.GuideTypeConfig
import com.bravilio.featureComparator.models.guide.GuideWineConfig
import com.bravilio.featureComparator.ui.guide.common.results.ResultsFragment
import com.bravilio.featureComparator.ui.guide.common.types.TypesPageFragment
import com.bravilio.featureComparator.utils.LockableNestedScrollView
import com.bravilio.featureComparator.viewmodels.InstantScanViewModel
import com.bravilio.ui.AbstractActivity

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

class TasteActivity : AbstractActivity() {

    private val instantScanViewModel: InstantScanViewModel by viewModel()

    private lateinit var binding: ActivityTasteBinding
    var panonceau: String? = null
    var merchantId: Int? = null
    var wineConfig: GuideWineConfig? = null

    var typeChoice: GuideTypeConfig? = null
    /**
     * Holds a level from 1 to 5, set by the top slider of TastePageFragment. 3 is the middle stop,
     * and the fragment resets both levels to 3 each time its view is created.
     */
    var tasteUpChoice: Int? = 3
    var tasteDownChoice: Int? = 3
    /**
     * 1 is the type picker, 2 is the taste page and 3 is results. The label shows "n/2" only for
     * pages 1 and 2, and it is hidden on results.
     */
    var currentPage: Int = 1

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTasteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before requestConfig first reads instantScanViewModel, because that lazy Koin
        // delegate resolves from the modules loaded here.
        loadKoinModules(appModuleInstant)

        // before requesting the config and creating the view, set the panonceau and merchantId
        if(intent?.extras?.containsKey("panonceau") == true)
            panonceau = intent.extras?.getString("panonceau")
        if(intent?.extras?.containsKey("merchantId") == true)
            merchantId = intent?.extras?.getInt("merchantId")

        binding.progressbar.visibility = View.VISIBLE
        // The block runs on each successful emission that carries data. While loading or on error
        // nothing else happens, so the progress bar stays visible.
        requestConfig {
            binding.progressbar.visibility = View.GONE

            val backButton = findViewById<LinearLayout>(R.id.back_button)
            backButton.setOnClickListener {
                onBackPressed()
            }

            displayFirstPage()
        }
    }

    override fun onBackPressed() {
        // super pops the top fragment off the back stack first. The branches below then restore
        // the controls of the page now shown. For example, going from results (3) back to the
        // taste page (2) locks scrolling again and brings back the results button.
        super.onBackPressed()
        when(currentPage) {
            1-> finish()
            2-> {
                currentPage = 1
                findViewById<LockableNestedScrollView>(R.id.taste_scroll_view).setScrollingEnabled(true)
                findViewById<TextView>(R.id.get_results_button).visibility = View.GONE
                updatePagination()
            }
            3-> {
                currentPage = 2
                findViewById<LockableNestedScrollView>(R.id.taste_scroll_view).setScrollingEnabled(false)
                findViewById<TextView>(R.id.get_results_button).visibility = View.VISIBLE
                updatePagination()
            }
        }
    }

    fun displayFirstPage() {
        currentPage = 1
        updatePagination()

        findViewById<TextView>(R.id.get_results_button).visibility = View.GONE

        val firstFragment = TypesPageFragment.newInstance(TypesPageFragment.Mode.TASTE)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.taste_layout, firstFragment)
            addToBackStack(null)
            commit()
        }
    }

    fun displaySecondPage() {
        // Does nothing until a type has been chosen, so the page and pagination stay unchanged.
        typeChoice?.let { type ->
            findViewById<LockableNestedScrollView>(R.id.taste_scroll_view).setScrollingEnabled(false)
            // Scrolling stays locked while the taste page is shown, and is unlocked again on pages
            // 1 and 3.
            currentPage = 2
            updatePagination()

            findViewById<TextView>(R.id.get_results_button).visibility = View.VISIBLE
            findViewById<TextView>(R.id.get_results_button).setOnClickListener {
                displayResults()
            }

            val secondFragment = TastePageFragment.newInstance(type)
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.taste_layout, secondFragment)
                addToBackStack(null)
                commit()
            }
        }
    }

    fun displayResults() {
        // currentPage is set to 3 before the null check, so it changes even when no results
        // fragment is shown.
        currentPage = 3

        val type = typeChoice
        val up = tasteUpChoice
        val down = tasteDownChoice

        if(type != null && up != null && down != null) {
            findViewById<LockableNestedScrollView>(R.id.taste_scroll_view).setScrollingEnabled(true)
            findViewById<TextView>(R.id.taste_pagination).visibility = View.GONE
            findViewById<TextView>(R.id.get_results_button).visibility = View.GONE

            // Retry finishes the activity instead of going back to page 1.
            findViewById<LinearLayout>(R.id.retry_button).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.retry_button).setOnClickListener {
                finish()
            }

            // The arguments are the chosen type, null, the up and down levels, panonceau and
            // merchantId, in that order.
            val resultsFragment = ResultsFragment.newInstance(type, null, up, down, panonceau, merchantId)
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.taste_layout, resultsFragment)
                addToBackStack(null)
                commit()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updatePagination() {
        // Every call hides retry and shows the label, so only displayResults, which hides the
        // label afterwards, leaves retry visible.
        findViewById<LinearLayout>(R.id.retry_button).visibility = View.GONE
        findViewById<TextView>(R.id.taste_pagination).visibility = View.VISIBLE
        findViewById<TextView>(R.id.taste_pagination).text = "$currentPage/2"
    }


    // MARK: Request

    private fun requestConfig(action: () -> Unit) {
        // Each SUCCESS with non-null data stores the wine config and then runs action. Any other
        // status is ignored.
        instantScanViewModel.getConfigLiveData(panonceau).observe(this) { guide ->
            when(guide.status) {
                DataResult.Status.SUCCESS -> {
                    guide.data?.let {
                        wineConfig = it.wine
                        action()
                    }
                }
                else -> {}
            }
        }
    }
}
