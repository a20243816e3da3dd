/*
 * Wraps one fixed fragment as a producer that returns that same instance on every call.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : (() -> Fragment) {

    override operator fun invoke(): Fragment = fragment
}
