package com.bravilio.featureComparator.ui.scan

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.bravilio.callback.ScanCallback
import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.databinding.FragmentInstantProductBinding
import com.bravilio.featureComparator.databinding.FragmentInstantProductPreviewBinding
import com.bravilio.featureComparator.models.InstantScan
import com.bravilio.featureComparator.ui.view.InstantFullscreenFragment

/**
 * Shows a scanned wine over the instant scanner: its picture, its community rating and, in the
 * sheet below, the wine's description, product infos, appellation and region. Views whose data is
 * missing are hidden.
 */
class InstantProductFragment() : InstantFullscreenFragment() {

    companion object {
        const val TAG = "InstantProductFragment"
    }

    /** The scan to show; set before the fragment is shown. */
    var product: InstantScan? = null

    /** Told when the sheet is dismissed, so the scanner puts its camera back. */
    var callback: ScanCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentInstantProductBinding.inflate(inflater, container, false)
        val sheet = FragmentInstantProductPreviewBinding.bind(
            binding.root.findViewById(R.id.bottom_sheet_scrollview)
        )
        binding.closeButton.setOnClickListener { dismiss() }
        binding.loader.visibility = View.GONE

        product?.let { scan ->
            binding.preview.load(scan.image)
            binding.ratingView.bindRating(scan.wine?.communityRating)
            sheet.wineryInfosView.bindWineryInfos(scan.wine?.description)
            val infos = scan.getProductInfos()
            if (infos != null) {
                sheet.productInfosView.bindProductInfos(infos)
            } else {
                sheet.productInfosView.visibility = View.GONE
            }
            val doc = scan.doc
            if (doc?.description != null) {
                sheet.productDocView.bindDoc(doc.name, doc.description)
            } else {
                sheet.productDocView.visibility = View.GONE
            }
            val region = scan.region
            if (region?.description != null && region.imageUrl != null) {
                sheet.productRegionView.bindRegion(region.name, region.description, region.imageUrl)
            } else {
                sheet.productRegionView.visibility = View.GONE
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }
}
