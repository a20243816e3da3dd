/*
 * Renders one sale as a card: a vintage label, price, price per liter, and a PromoBandView fed
 * from the sale's first merchant. bindData picks the sale, fills the texts, passes promo fields to
 * the band, and then restyles two nested cards. The outer card gets a rounded fill in the border
 * color, and the inner front card is inset by 1dp with a slightly smaller white rounded fill, so a
 * thin colored ring shows when border is on. cornerType controls which corners are rounded and is
 * read only during bindData.
 */
package com.bravilio.featureGlobal.common.ui.customview.sales

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.sale.Sale
import com.bravilio.featureGlobal.databinding.SalesCardViewBinding
import com.bravilio.manager.PreferenceManager
import com.bravilio.ui.AbstractActivity
import com.bravilio.utils.CustomCornerRadius
import com.bravilio.utils.convertToPriceFormat
import com.bravilio.utils.convertToPricePerLiterFormat
import com.bravilio.utils.dp

class SalesCardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleRes: Int = R.style.CustomCardViewStyleAll
) : MaterialCardView(context, attributeSet, defStyleRes) {

    lateinit var binding: SalesCardViewBinding
    /**
     * Read when bindData builds the corner drawables, so set it before binding; changing it later
     * has no effect until the next bind.
     */
    var cornerType: CustomCornerRadius.CornerType = CustomCornerRadius.CornerType.ALL

    lateinit var preferenceManager: PreferenceManager

    init {
        preferenceManager = PreferenceManager(context, Gson())
        binding = SalesCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    fun bindData(
        activity: AbstractActivity?,
        sales: List<Sale>,
        vintageYear: Int? = null,
        border: Boolean = true,
        shadow: Boolean = false,
    ) {
        binding.infoSales.visibility = VISIBLE

        // The sales list must not be empty, or first() throws. With sale years [2018, 2020],
        // vintageYear 2020 picks the 2020 sale, while a null or unmatched vintageYear picks 2018.
        val sale = sales.firstOrNull { it.year == vintageYear } ?: sales.first()
        val saleYear = sale.year.toString()
        val merchant = sale.firstMerchant
        // A sale without a merchant shows 0.0 for both prices, and the promo band gets nulls,
        // which hides all its parts.
        val price = merchant?.price ?: 0.0
        val priceLiter = merchant?.pricePerLiter ?: 0.0
        val priceRegular = merchant?.priceRegular
        val priceRegularText = merchant?.priceRegularText
        val promoText = merchant?.promoText
        val promoTitle = merchant?.promoTitle

        // Year 0 is compared as the string "0" and gets the non-vintage label instead of a year.
        if (saleYear == "0") {
            binding.year.setText("Non-Millésimé")
        } else {
            binding.year.setText("Millésime " + saleYear)
        }
        binding.price.text = price.convertToPriceFormat()
        binding.priceLiter.text = priceLiter.convertToPricePerLiterFormat()

        binding.promoBandView.bind(activity, priceRegular, priceRegularText, promoText, promoTitle)

        /** FRONT */
        val front = findViewById<MaterialCardView>(R.id.sales_card_front)
        val paramsFront = front.layoutParams as FrameLayout.LayoutParams
        // With border, the front card is inset 1dp and the outer fill uses the primary color,
        // leaving a 1dp ring; without it, there is no inset and the fill is white, so no ring
        // shows.
        val color = if (border) {
            val margin = 1.dp
            paramsFront.setMargins(margin, margin, margin, margin)
            context.resources.getColor(R.color.color_primary_deprecated)
        } else {
            paramsFront.setMargins(0, 0, 0, 0)
            context.resources.getColor(R.color.white)
        }
        front.layoutParams = paramsFront

        // The outer radius is 30 and the inner one (below) is 27, so the inner curve stays inside
        // the outer one and the ring keeps its width at the corners.
        val circlePromo = CustomCornerRadius.customCorner(cornerType, 30f, context)
        circlePromo.setFillColor(ColorStateList.valueOf(color))

        /** MAIN */
        val geantText = findViewById<MaterialCardView>(R.id.sales_card)
        // With shadow, the main card gets 15dp side and bottom margins and a 5dp top margin, and
        // both the card and its drawable get elevation 10; without shadow, earlier margins and
        // elevation stay as they were.
        if (shadow) {
            val paramsMain = geantText.layoutParams as FrameLayout.LayoutParams
            paramsMain.setMargins(15.dp, 5.dp, 15.dp, 15.dp)
            geantText.layoutParams = paramsMain

            circlePromo.elevation = 10f
            geantText.elevation = 10f
        }
        geantText.background = circlePromo
        geantText.invalidate()

        /** FRONT background */
        val circlePromoBack = CustomCornerRadius.customCorner(cornerType, 27f, context)
        circlePromoBack.setFillColor(ColorStateList.valueOf(context.resources.getColor(R.color.white)))
        // Looks up the same sales_card_front id as front above, so this restyles that same inner
        // card with the white fill.
        val back = findViewById<MaterialCardView>(R.id.sales_card_front)
        back.background = circlePromoBack
        back.invalidate()
    }
}
