/*
 * Edit action callback that hands the current scan and the activity's fragment manager to the
 * navigator; the State must hold a scan when invoked.
 */
package com.bravilio.featureGlobal.scan.ui

import androidx.compose.runtime.State
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.utils.Navigator

internal class OpenEditAction(
    private val activity: ProductActivity,
    private val scanDelegate: State<Scan?>,
) : () -> Unit {
    override fun invoke() {
        Navigator.openEditProduct(
            activity.supportFragmentManager, scanDelegate.value!!
        )
    }
}
