/*
 * Runs a three-step food pairing guide: pick a food, pick a type, then see results, with each step
 * swapped as a fragment into foodpairing_layout. onCreate shows a progress bar and requests the
 * config. Only a successful result with data stores wineConfig, reads the intent extras, wires the
 * back button and opens the first page. The page fragments write their choices into the public
 * fields and call the display methods, so those fields are shared state. currentPage follows the
 * step and drives both the pagination text and back handling.
 */
package com.bravilio.featureComparator.ui.guide.foodpairing

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bravilio.data.DataResult
import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.databinding.ActivityFoodpairingBinding
import com.bravilio.featureComparator.di.appModuleInstant
import com.bravilio.featureComparator.models.guide.GuideFoodConfig
import com.bravilio.featureComparator.models.guide.GuideTypeConfig
import com.bravilio.featureComparator.models.guide.GuideWineConfig
import com.bravilio.featureComparator.ui.guide.common.results.ResultsFragment
import com.bravilio.featureComparator.ui.guide.common.types.TypesPageFragment
import com.bravilio.featureComparator.viewmodels.InstantScanViewModel
import com.bravilio.ui.AbstractActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

class FoodpairingActivity : AbstractActivity() {

    private lateinit var binding: ActivityFoodpairingBinding

    var wineConfig: GuideWineConfig? = null
    var typeChoice: GuideTypeConfig? = null
    var foodpairingChoice: GuideFoodConfig? = null
    var merchantId: Int? = null
    var panonceau: String? = null
    /**
     * Only the three display methods and onBackPressed change this value, and updatePagination
     * shows it as "N/2".
     */
    var currentPage: Int = 1 // 1 -> foodpairing page  ||  2 -> types page  ||  3 -> results

    private val instantScanViewModel: InstantScanViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFoodpairingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before instantScanViewModel is first read in requestConfig, because the
        // viewModel delegate is lazy and resolves its dependencies from Koin at that first access.
        loadKoinModules(appModuleInstant)

        binding.progressbar.visibility = View.VISIBLE

        // panonceau is read before requestConfig because the config request is keyed on it.
        panonceau = intent?.extras?.getString("panonceau")
        // The callback runs only for a SUCCESS status with non-null data. On any other status the
        // progress bar stays visible and no page is shown.
        requestConfig {
            binding.progressbar.visibility = View.GONE
            intent?.let {
                if (it.extras?.containsKey("panonceau") == true) {
                    panonceau = it.extras?.getString("panonceau")
                }
                // The containsKey check keeps merchantId null when the extra is absent, because
                // getInt would otherwise return 0.
                if (it.extras?.containsKey("merchantId") == true) {
                    merchantId = it.extras?.getInt("merchantId")
                }
            }

            val autreButton: LinearLayout = findViewById(R.id.back_button)
            autreButton.setOnClickListener {
                onBackPressed()
            }
            displayFirstPage()
        }
    }

    /**
     * Each page is added to the back stack, so super pops the current fragment first. currentPage
     * is then stepped down to match the page now shown. For example, from results (3) it becomes
     * 2, and updatePagination shows "2/2" again and hides the retry button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        when (currentPage) {
            1 -> finish()
            2 -> {
                currentPage = 1
                updatePagination()
            }
            3 -> {
                currentPage = 2
                updatePagination()
            }
            else -> {}
        }
    }

    fun displayFirstPage() {
        currentPage = 1
        updatePagination()
        val frag: Fragment = FoodpairingPageFragment.newInstance()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.foodpairing_layout, frag)
            addToBackStack(null)
            commit()
        }
    }

    fun displaySecondPage() {
        currentPage = 2
        updatePagination()
        val frag: Fragment = TypesPageFragment.newInstance(TypesPageFragment.Mode.FOODPAIRING)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.foodpairing_layout, frag)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Local copies let the mutable properties smart-cast to non-null. If either choice is null,
     * currentPage still becomes 3 but the shown fragment is left unchanged.
     */
    fun displayResults() {
        currentPage = 3
        val nTypeChoice = typeChoice
        val nFoodpairingChoice = foodpairingChoice
        if (nTypeChoice != null && nFoodpairingChoice != null) {
            val pagination = findViewById<TextView>(R.id.foodpairing_pagination)
            // The results step hides the pagination and shows a retry button that closes the whole
            // activity.
            pagination.visibility = View.GONE
            val retryButton: LinearLayout = findViewById(R.id.retry_button)
            retryButton.visibility = View.VISIBLE
            retryButton.setOnClickListener {
                finish()
            }
            val frag: Fragment = ResultsFragment.newInstance(
                typeChosen = nTypeChoice,
                foodChosen = nFoodpairingChoice,
                panonceau = panonceau,
                merchantId = merchantId
            )
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.foodpairing_layout, frag)
                addToBackStack(null)
                commit()
            }
        }
    }

    /**
     * Every call resets the results-page state that displayResults sets up: it hides the retry
     * button and shows the pagination again.
     */
    fun updatePagination() {
        val retryButton: LinearLayout = findViewById(R.id.retry_button)
        retryButton.visibility = View.GONE
        val pagination: TextView = findViewById(R.id.foodpairing_pagination)
        pagination.visibility = View.VISIBLE
        pagination.text = "$currentPage/2"
    }

    /**
     * Observers are bound to this activity's lifecycle. wineConfig is set before action runs, so
     * the first page can read it.
     */
    private fun requestConfig(action: () -> Unit) {
        instantScanViewModel.getConfigLiveData(panonceau).observe(this, { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    result.data?.let {
                        wineConfig = it.wine
                        action()
                    }
                }
                else -> {}
            }
        })
    }
}
