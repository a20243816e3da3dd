/*
 * Shows one cellar entry as a card. On construction it inflates its own layout and binds the child
 * views. bindData then fills those views from a CellarItem. The scan's vintage drives the sales
 * card, peak year, ratings, wine details and up to four food pairing images, and without a vintage
 * each of these is reset to an empty state. Capacity, bottle count and the remove button's enabled
 * state and tint are set from the item on every call. bindData relies on init having run first,
 * because every bound field is lateinit.
 */
package com.bravilio.featureGlobal.cellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import coil.load

import com.google.android.material.card.MaterialCardView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.cellar.CellarItem
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCardView
import com.bravilio.ui.AbstractActivity
import com.bravilio.utils.color
import com.bravilio.utils.convertVolume
import com.bravilio.utils.format
import com.bravilio.utils.setTint

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the card can be built
 * from code or inflated from XML with attributes.
 */
class CellarCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.cellar_card)
    lateinit var itemView: MaterialCardView

    @BindView(R.id.sales_mcv)
    lateinit var salesCardView: SalesCardView

    @BindView(R.id.peak_year_tv)
    lateinit var peakYearTextView: TextView

    @BindView(R.id.rating_count_tv)
    lateinit var ratingCountTextView: TextView

    @BindView(R.id.rating_tv)
    lateinit var ratingTextView: TextView

    @BindView(R.id.wine_details)
    lateinit var wineDetails: WineDetailsView

    @BindView(R.id.food_pairing_iv_1)
    lateinit var foodPairing1: ImageView

    @BindView(R.id.food_pairing_iv_2)
    lateinit var foodPairing2: ImageView

    @BindView(R.id.food_pairing_iv_3)
    lateinit var foodPairing3: ImageView

    @BindView(R.id.food_pairing_iv_4)
    lateinit var foodPairing4: ImageView

    @BindView(R.id.no_foodpairings)
    lateinit var noFoodPairings: TextView

    @BindView(R.id.contenance_tv)
    lateinit var contenanceTextView: TextView

    @BindView(R.id.bottle_count_tv)
    lateinit var bottleCountTextView: TextView

    @BindView(R.id.add_bottle_btn)
    lateinit var addBottleButton: ImageView


    @BindView(R.id.remove_bottle_btn)
    lateinit var removeBottleButton: ImageView


    @BindView(R.id.mouvements_btn)
    lateinit var mouvementsBtn: ImageView

    init {
        // The card layout is inflated with this view as parent, so its children become children of
        // this LinearLayout. This has to happen before the bind below, or the ids it looks up
        // would not exist.
        View.inflate(context, R.layout.cellar_card_item, this)
        // This fills every @BindView field by id. Reading any of these lateinit fields before this
        // line throws UninitializedPropertyAccessException.
        ButterKnife.bind(this)

    }

    /**
     * Each path sets the text or visibility of every view it covers, so a reused card keeps
     * nothing from a previous item. activity is only passed through to the sales card and may be
     * null.
     */
    fun bindData(item: CellarItem, activity: AbstractActivity?) {

        // A quantity of 0 or less disables the button, matching the tint below.
        removeBottleButton.isEnabled = item.quantity > 0

        // When the scan has no vintage this whole block is skipped, and the sales card, peak year,
        // ratings, details and food pairing views are reset to their empty state below.
        item.scan?.product?.vintage?.let {
            // The sales card is shown only when the sales list is non-empty, which is why the !!
            // below cannot hit a null list. The vintage year goes along with the sales.
            if (item.scan.product != null && item.scan.product?.sales?.isNotEmpty() == true) {
                salesCardView.bindData(
                    activity,
                    item.scan.product?.sales!!,
                    item.scan.product?.vintage?.year
                )
                salesCardView.visibility = View.VISIBLE
            } else {
                salesCardView.visibility = View.GONE
            }

            val peakYear = it.peakYear?.toString()

            // Only a four-character year string is shown. For example, 2030 shows "2030", while a
            // null peak year or 530 shows "..".
            if (peakYear != null && peakYear.length == 4) {
                peakYearTextView.text = peakYear
            } else {
                peakYearTextView.text = ".."
            }

            // When a rating exists but its count is null, the count falls back to 0. That count
            // both prefixes the text and picks the plural form, so a count of 1 gives "1 "
            // followed by the singular string.
            if (it.wine?.communityRating?.rating != null) {
                ratingCountTextView.text =
                    "${it.wine?.communityRating?.count ?: 0} ${context.resources.getQuantityString(
                        R.plurals.ratings_number,
                        it.wine?.communityRating?.count ?: 0
                    )}"

                // The rating is formatted and suffixed with "/10", so a rating of 8 is shown as
                // that formatted number followed by "/10".
                ratingTextView.text = "${it.wine?.communityRating?.rating?.format()}/10"
            } else {
                ratingCountTextView.text =
                    "0 ${context.resources.getQuantityString(R.plurals.ratings_number, 0)}"
                ratingTextView.text = context.resources.getString(R.string.no_notes)
            }

            wineDetails.visibility = View.VISIBLE
            // The details view receives the whole scan, not only the vintage.
            wineDetails.bindData(item.scan)

            // A null list or more than four pairings falls through to else, which hides all four
            // images and shows the no-pairings text, so five pairings show none. Cases 1 to 3 load
            // only the slots they fill and hide the rest.
            when (it.foodPairings?.size) {
                4 -> {
                    foodPairing1.load(it.foodPairings?.get(0)?.url)
                    foodPairing2.load(it.foodPairings?.get(1)?.url)
                    foodPairing3.load(it.foodPairings?.get(2)?.url)
                    foodPairing4.load(it.foodPairings?.get(3)?.url)
                    foodPairing1.visibility = View.VISIBLE
                    foodPairing2.visibility = View.VISIBLE
                    foodPairing3.visibility = View.VISIBLE
                    foodPairing4.visibility = View.VISIBLE
                    noFoodPairings.visibility = View.GONE
                }
                3 -> {
                    foodPairing1.load(it.foodPairings?.get(0)?.url)
                    foodPairing2.load(it.foodPairings?.get(1)?.url)
                    foodPairing3.load(it.foodPairings?.get(2)?.url)
                    foodPairing1.visibility = View.VISIBLE
                    foodPairing2.visibility = View.VISIBLE
                    foodPairing3.visibility = View.VISIBLE
                    foodPairing4.visibility = View.GONE
                    noFoodPairings.visibility = View.GONE
                }
                2 -> {
                    foodPairing1.load(it.foodPairings?.get(0)?.url)
                    foodPairing2.load(it.foodPairings?.get(1)?.url)
                    foodPairing1.visibility = View.VISIBLE
                    foodPairing2.visibility = View.VISIBLE
                    foodPairing3.visibility = View.GONE
                    foodPairing4.visibility = View.GONE
                    noFoodPairings.visibility = View.GONE
                }
                1 -> {
                    foodPairing1.load(it.foodPairings?.get(0)?.url)
                    foodPairing1.visibility = View.VISIBLE
                    foodPairing2.visibility = View.GONE
                    foodPairing3.visibility = View.GONE
                    foodPairing4.visibility = View.GONE
                    noFoodPairings.visibility = View.GONE
                }
                else -> {
                    foodPairing1.visibility = View.GONE
                    foodPairing2.visibility = View.GONE
                    foodPairing3.visibility = View.GONE
                    foodPairing4.visibility = View.GONE
                    noFoodPairings.visibility = View.VISIBLE
                }
            }


        } ?: run {
            // The rating and count text match the no-rating branch above. Wine details are also
            // hidden here, unlike in that branch.
            salesCardView.visibility = View.GONE
            peakYearTextView.text = ".."
            ratingCountTextView.text =
                "0 ${context.resources.getQuantityString(R.plurals.ratings_number, 0)}"
            ratingTextView.text = context.resources.getString(R.string.no_notes)
            wineDetails.visibility = View.GONE
            foodPairing1.visibility = View.GONE
            foodPairing2.visibility = View.GONE
            foodPairing3.visibility = View.GONE
            foodPairing4.visibility = View.GONE
            noFoodPairings.visibility = View.VISIBLE
        }

        // A capacity of 0 shows "N/A" instead of a converted volume.
        if (item.capacity != 0) {
            contenanceTextView.text = item.capacity.convertVolume()
        } else {
            contenanceTextView.text = "N/A"
        }

        // Negative quantities are shown as "0", so with a quantity of -2 the count reads "0".
        bottleCountTextView.text =
            if (item.quantity > 0) item.quantity.toString() else "0"

        // This uses the same quantity test as isEnabled at the top, so a disabled button is also
        // tinted gray and an enabled one takes the secondary color.
        if (item.quantity <= 0) {
            removeBottleButton.setTint(
                context.color(R.color.disabled_gray
                )
            )
        } else {
            removeBottleButton.setTint(
                context.color(R.color.color_secondary
                )
            )
        }


    }


}
