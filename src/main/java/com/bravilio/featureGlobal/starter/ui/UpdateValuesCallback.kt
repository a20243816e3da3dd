package com.bravilio.featureGlobal.starter.ui

/**
 * Callback implementation for updating values in the FusionFragment.
 *
 * This internal class implements a function type that triggers the update of values
 * in the associated fragment.
 *
 * @property fragment The FusionFragment instance containing the updateValues method
 */
internal class UpdateValuesCallback(private val fragment: FusionFragment): () -> Unit {

    /**
     * Invokes the callback to update values in the fragment.
     */
    override fun invoke() = fragment.updateValues()
}
