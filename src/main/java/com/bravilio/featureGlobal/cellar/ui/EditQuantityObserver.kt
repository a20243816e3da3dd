/*
 * Chooses how to refresh the cellar list after a quantity edit, based on the response code, the
 * new quantity and whether the selected section's slug is "outstock", then runs the optional
 * follow-up action.
 */
package com.bravilio.featureGlobal.cellar.ui

import androidx.lifecycle.Observer
import com.bravilio.data.DataResult
import com.bravilio.models.result.InfoMessage

/** Reacts to the result of editing a cellar item's quantity and refreshes the list. */
internal class EditQuantityObserver(
    private val newQuantity: Int,
    private val fragment: CellarFragment,
    private val action: (() -> Unit)?,
) : Observer<DataResult<InfoMessage?>> {
    /**
     * Only successes with non-null data do anything, so error and other statuses never run action.
     */
    override fun onChanged(it: DataResult<InfoMessage?>) {
        when (it.status) {
            DataResult.Status.SUCCESS -> {
                it.data?.let { message ->
                    when (message.code) {
                        "CELLAR_PATCH" -> {
                            // refresh marks the cases that end in getResults(upload = true) after
                            // the when.
                            var refresh = false
                            // Setting 0 outside "outstock" reloads page 1, and setting 1 inside
                            // "outstock" also reloads page 1, while 5 in any section refreshes
                            // with upload.
                            when (newQuantity) {
                                0 ->
                                    if (fragment.cellarViewModel.getSlugSelected()
                                            ?.slug != "outstock"
                                    ) {
                                        fragment.getResults(page = 1)
                                    } else {
                                        refresh = true
                                    }

                                1 ->
                                    if (fragment.cellarViewModel.getSlugSelected()
                                            ?.slug != "outstock"
                                    ) {
                                        fragment.getResults(upload = true)
                                    } else {
                                        fragment.getResults(page = 1)
                                    }

                                else -> refresh = true
                            }
                            if (refresh) fragment.getResults(upload = true)
                        }
                        else -> fragment.getResults(upload = true)
                    }

                    // action runs after whichever refresh was chosen, including for codes other
                    // than CELLAR_PATCH.
                    action?.invoke()
                }
            }
            else -> Unit
        }
    }
}
