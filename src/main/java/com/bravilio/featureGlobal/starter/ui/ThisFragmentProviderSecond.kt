/*
 * Returns the fragment captured at construction each time it is invoked.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.fragment.app.Fragment

internal class ThisFragmentProviderSecond(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
