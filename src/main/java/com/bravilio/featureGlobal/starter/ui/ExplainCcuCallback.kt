/*
 * Opens the CCU explanation sheet on the host activity, doing nothing when getBasicActivity()
 * returns null.
 */
package com.bravilio.featureGlobal.starter.ui

internal class ExplainCcuCallback(
    private val fragment: FusionFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.getBasicActivity()?.explainCCUBottomSheet()
    }
}
