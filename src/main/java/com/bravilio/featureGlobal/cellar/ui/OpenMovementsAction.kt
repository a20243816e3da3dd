package com.bravilio.featureGlobal.cellar.ui

import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.utils.Navigator

/** Hides the action menu and opens the movement history for the selected wine. */
internal class OpenMovementsAction(
    private val hide: () -> Unit,
    private val fragment: CellarFragment,
    private val scan: Scan,
) : () -> Unit {
    override fun invoke() {
        // The menu is hidden before navigating; childFragmentManager is passed as the parent
        // manager, so the screen sits under this fragment.
        hide()
        Navigator.openMouvements(fragmentManager = fragment.childFragmentManager, scan = scan)
    }
}
