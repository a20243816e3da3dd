/*
 * Binds one scanned product into a RecyclerView row of compared products. setData stores the scan
 * and its position, wires the delete button to the shared remove listener, passes the scan and
 * wine type configs to the details view, and then fills the review and food-pairing sections.
 * Those two sections are shown only when the scan's recognition status is not UNRECOGNIZED;
 * otherwise both are hidden. Holders are reused across rows, so every path sets visibility and
 * text explicitly rather than relying on what an earlier bind left behind.
 */
package com.bravilio.featureComparator.ui.comparator.comparedProducts

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.models.InstantScan
import com.bravilio.featureComparator.models.guide.GuideTypeConfig
import com.bravilio.featureComparator.ui.view.ComparatorWineDetailsView
import com.bravilio.utils.ScanRecognitionStatus
import com.bravilio.utils.format

/**
 * The same removeClickListener and wineTypes come in at construction and are used on every bind;
 * per-row data arrives only through setData.
 */
class ComparedProductsItem(val v: View, private val removeClickListener: View.OnClickListener, val wineTypes: List<GuideTypeConfig>):
    RecyclerView.ViewHolder(v) {
    /**
     * Holds the scan from the most recent bind; it is null until setData first runs.
     */
    var scan: InstantScan? = null

    fun setData(scan: InstantScan, position: Int){
        this.scan=scan
        // The position is rewritten on each bind because a reused view would otherwise keep the
        // tag of the row it showed before, and the remove listener would read a stale position.
        v.tag = position

        val deleteButton = v.findViewById<ImageView>(R.id.delete_compared_product_button)
        // The listener receives the whole item view, whose tag holds the position
        deleteButton.setOnClickListener { removeClickListener.onClick(v) }

        val wineDetails = v.findViewById<ComparatorWineDetailsView>(R.id.compared_product_details)
        // Detail rendering is delegated and runs for every scan, recognized or not, before the
        // review and pairing sections are decided.
        wineDetails.bindData(scan, wineTypes)

        // A null recognition also passes this test, since the safe call yields null, which is not
        // equal to UNRECOGNIZED; such scans show both sections.
        if (scan.recognition?.status != ScanRecognitionStatus.UNRECOGNIZED) {

            // These are set visible explicitly because the else branch at the end may have hidden
            // them during an earlier bind of this reused view.
            v.findViewById<ConstraintLayout>(R.id.review_layout).visibility = View.VISIBLE
            v.findViewById<ConstraintLayout>(R.id.pairing_layout).visibility = View.VISIBLE

            val vintage = scan.product?.vintage

            // When product or vintage is null, the review texts fall back to the placeholders and
            // the pairing slots are hidden, so nothing from an earlier bind remains.
            vintage?.let {
                val communityRating = it.wine?.communityRating?.rating

                // Only the rating decides which display is used, and the count is read separately
                // in the next line. For example, a rating present with a count of 15 writes 15
                // avis and the formatted rating.
                if (communityRating != null) {
                    v.findViewById<TextView>(R.id.total_review).text =   vintage.wine?.communityRating?.count.toString() +" avis"
                    v.findViewById<TextView>(R.id.average_review).text = vintage.wine?.communityRating?.rating?.format()
                } else {
                    v.findViewById<TextView>(R.id.total_review).text = "Aucun avis"
                    v.findViewById<TextView>(R.id.average_review).text = ".."
                }

                //Display n°1 to n°4 max Pairings
                val countPairings = vintage.foodPairings?.size?.coerceAtMost(4)

                // A null list or an empty one takes the else branch, which hides every slot and
                // shows the no-pairings text; more than four entries show the first four.
                when(countPairings)  {
                    // Each numbered branch loads URLs into the first n slots in list order and
                    // hides the other slots and the no-pairings text. For example, a count of 2
                    // loads indices 0 and 1 into slots 1 and 2 and hides slots 3 and 4. Hidden
                    // slots are only set to GONE; their images are not cleared.
                    1 -> {
                        v.findViewById<ImageView>(R.id.food_pairing_iv_1).load(vintage.foodPairings?.get(0)?.url)
                        v.findViewById<ImageView>(R.id.food_pairing_iv_1).visibility = View.VISIBLE
                        v.findViewById<ImageView>(R.id.food_pairing_iv_2).visibility = View.GONE
                        v.findViewById<ImageView>(R.id.food_pairing_iv_3).visibility = View.GONE
                        v.findViewById<ImageView>(R.id.food_pairing_iv_4).visibility = View.GONE
                        v.findViewById<TextView>(R.id.no_foodpairings).visibility  = View.GONE
                    }
                    2 -> {
                        v.findViewById<ImageView>(R.id.food_pairing_iv_1).load(vintage.foodPairings?.get(0)?.url)
                        v.findViewById<ImageView>(R.id.food_pairing_iv_2).load(vintage.foodPairings?.get(1)?.url)
                        v.findViewById<ImageView>(R.id.food_pairing_iv_1).visibility = View.VISIBLE
                        v.findViewById<ImageView>(R.id.food_pairing_iv_2).visibility = View.VISIBLE
                        v.findViewById<ImageView>(R.id.food_pairing_iv_3).visibility = View.GONE
                        v.findViewById<ImageView>(R.id.food_pairing_iv_4).visibility = View.GONE
                        v.findViewById<TextView>(R.id.no_foodpairings).visibility  = View.GONE
                    }
                    3 -> {
                        v.findViewById<ImageView>(R.id.food_pairing_iv_1).load(vintage.foodPairings?.get(0)?.url)
                        v.findViewById<ImageView>(R.id.food_pairing_iv_2).load(vintage.foodPairings?.get(1)?.url)
                        v.findViewById<ImageView>(R.id.food_pairing_iv_3).load(vintage.foodPairings?.get(2)?.url)
                        v.findViewById<ImageView>(R.id.food_pairing_iv_1).visibility = View.VISIBLE
                        v.findViewById<ImageView>(R.id.food_pairing_iv_2).visibility = View.VISIBLE
                        v.findViewById<ImageView>(R.id.food_pairing_iv_3).visibility = View.VISIBLE
                        v.findViewById<ImageView>(R.id.food_pairing_iv_4).visibility = View.GONE
                        v.findViewById<TextView>(R.id.no_foodpairings).visibility  = View.GONE
                    }
                    4 -> {
                        v.findViewById<ImageView>(R.id.food_pairing_iv_1).load(vintage.foodPairings?.get(0)?.url)
                        v.findViewById<ImageView>(R.id.food_pairing_iv_2).load(vintage.foodPairings?.get(1)?.url)
                        v.findViewById<ImageView>(R.id.food_pairing_iv_3).load(vintage.foodPairings?.get(2)?.url)
                        v.findViewById<ImageView>(R.id.food_pairing_iv_4).load(vintage.foodPairings?.get(3)?.url)
                        v.findViewById<ImageView>(R.id.food_pairing_iv_1).visibility = View.VISIBLE
                        v.findViewById<ImageView>(R.id.food_pairing_iv_2).visibility = View.VISIBLE
                        v.findViewById<ImageView>(R.id.food_pairing_iv_3).visibility = View.VISIBLE
                        v.findViewById<ImageView>(R.id.food_pairing_iv_4).visibility = View.VISIBLE
                        v.findViewById<TextView>(R.id.no_foodpairings).visibility  = View.GONE
                    }
                    else -> {
                        v.findViewById<ImageView>(R.id.food_pairing_iv_1).visibility = View.GONE
                        v.findViewById<ImageView>(R.id.food_pairing_iv_2).visibility = View.GONE
                        v.findViewById<ImageView>(R.id.food_pairing_iv_3).visibility = View.GONE
                        v.findViewById<ImageView>(R.id.food_pairing_iv_4).visibility = View.GONE
                        v.findViewById<TextView>(R.id.no_foodpairings).visibility  = View.VISIBLE
                    }
                }
            }
            // This check and vintage?.let never both run, so on every shown bind exactly one of
            // them writes the review texts and all five pairing visibilities.
            if (vintage == null) {
                v.findViewById<TextView>(R.id.total_review).text = "Aucun avis"
                v.findViewById<TextView>(R.id.average_review).text = ".."
                v.findViewById<ImageView>(R.id.food_pairing_iv_1).visibility = View.GONE
                v.findViewById<ImageView>(R.id.food_pairing_iv_2).visibility = View.GONE
                v.findViewById<ImageView>(R.id.food_pairing_iv_3).visibility = View.GONE
                v.findViewById<ImageView>(R.id.food_pairing_iv_4).visibility = View.GONE
                v.findViewById<TextView>(R.id.no_foodpairings).visibility  = View.VISIBLE
            }



        } else {
            // Only the containers are hidden, and their texts keep their old values. Any later
            // bind that shows these layouts rewrites the texts and slot visibilities in the same
            // call.
            v.findViewById<ConstraintLayout>(R.id.review_layout).visibility = View.GONE
            v.findViewById<ConstraintLayout>(R.id.pairing_layout).visibility = View.GONE

        }
    }
}
