/*
 * Returns the fragment captured at construction each time it is invoked.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.fragment.app.Fragment

internal class ThisFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
