/*
 * Lists the starter pages in declaration order, each paired with the layout resource that draws
 * it.
 */
package com.bravilio.featureGlobal.utils

import android.annotation.SuppressLint
import com.bravilio.featureGlobal.R

/**
 * Library resource ids are not compile-time constants, so this lint warning is silenced.
 */
@SuppressLint("NonConstantResourceId")
enum class StarterPages(val layoutIdRes: Int) {
    MARKET_1(R.layout.fragment_market_1),
    MARKET_2(R.layout.fragment_market_2),
    MARKET_3(R.layout.fragment_market_3),
    CREDENTIAL(R.layout.fragment_credential);
}
