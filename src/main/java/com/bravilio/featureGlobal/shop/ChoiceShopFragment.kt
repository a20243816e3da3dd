/*
 * Shows a Compose shop picker inside a fullscreen fragment. The caller sets location and the two
 * callbacks before the view is created. The Compose content hands these to ChoiceShopView,
 * wrapping each callback so that the fragment's dialog is dismissed after it runs.
 */
package com.bravilio.featureGlobal.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.viewmodels.ShopViewModel
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.AbstractActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChoiceShopFragment : BasicFullscreenFragment() {

    /**
     * Set in onCreateView, which runs before the Compose content that casts it to
     * AbstractActivity.
     */
    private lateinit var currentActivity: BasicActivity
    val shopViewModel: ShopViewModel by viewModel()

    var location: BraviLioLocation? = null
    /**
     * The default no-op lambdas let the picker still dismiss if the caller sets no callback.
     */
    var actionToSelect: (ShopAddress) -> Unit = {}
    var actionToClose: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        currentActivity = activity as BasicActivity
        return inflater.inflate(R.layout.fragment_choice_shop, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view!!.findViewById<ComposeView>(R.id.compose_view).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                MaterialTheme {
                    ChoiceShopScreen(shopViewModel)
                }
            }
        }
    }

    @Composable
    fun ChoiceShopScreen(model: ShopViewModel) {
        // The close wrapper calls actionToClose before dismissing. The select wrapper passes the
        // chosen ShopAddress on before dismissing.
        ChoiceShopView(
            currentActivity as AbstractActivity,
            location,
            model,
            { actionToClose(); dialog?.dismiss() },
            {
                actionToSelect(it); dialog?.dismiss()
            })
    }
}
