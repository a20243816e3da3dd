/*
 * Material card that inflates its layout into itself and builds a PreferenceManager with a new
 * Gson instance when constructed.
 */
package com.bravilio.featureGlobal.common.ui.customview.sales

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.databinding.SalesCarouselViewBinding
import com.bravilio.manager.PreferenceManager

class SalesCarouselView @JvmOverloads constructor(
  context: Context, attributeSet: AttributeSet? = null, defStyleRes: Int = 0
) : MaterialCardView(
  context, attributeSet, defStyleRes
) {

  private lateinit var binding: SalesCarouselViewBinding
  /**
   * Public and assigned in init, so it is set once the constructor returns, though callers may
   * replace it.
   */
  lateinit var preferenceManager: PreferenceManager

  init {
    preferenceManager = PreferenceManager(context, Gson())
    binding = SalesCarouselViewBinding.inflate(
      LayoutInflater.from(context),
      this,
      true,
    )
  }

  fun bindData(scan: Scan) {

  }

}
