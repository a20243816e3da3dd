/*
 * Builds one card page per ScanLite for a ViewPager. instantiateItem inflates the card layout and
 * fills it with the wine type and sweetness chips, the winery and location text, the community
 * rating, the vintage name, the prices and the promo labels. It then starts an async Coil image
 * load, adds the view to the container and returns that same view as the page key, which
 * isViewFromObject and destroyItem compare against and remove. Card and add-to-cart clicks put the
 * scan in a view tag before calling the constructor's listeners, so those listeners read the scan
 * from the tag.
 */
package com.bravilio.featureGlobal.common.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.card.MaterialCardView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.scan.ScanLite
import com.bravilio.featureGlobal.common.ui.customview.product.ReviewNoteView
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.utils.CustomCornerRadius
import com.bravilio.utils.convertToPriceFormat
import com.bravilio.utils.convertToPricePerLiterFormat
import com.bravilio.utils.convertToYearWineName
import java.util.Locale

class SalesCarouselAdapter(
    var activity: AbstractActivity?,
    var context: Context,
    scans: List<ScanLite>?,
    colorPromoBadge: String? = null,
    private var addCartListener: View.OnClickListener?=null,
    private var onClickItemListener: View.OnClickListener?=null
): PagerAdapter() {
    /**
     * Reassigned on every instantiateItem call, so reading it before the first page is built
     * throws UninitializedPropertyAccessException.
     */
    lateinit var inflater: LayoutInflater
    private var scans: List<ScanLite>?
    private var colorPromoBadge: String?
    init {
        this.scans = scans
        this.colorPromoBadge = colorPromoBadge
    }
    /**
     * The page key is the inflated view itself, so a page matches only its own view; the cast
     * requires every key to be a ConstraintLayout.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj as ConstraintLayout
    }

    override fun getCount(): Int {
        // Precondition: scans must be non-null, because the !! throws on a null list.
        return scans!!.size
    }

    @SuppressLint("UseCompatLoadingForDrawables", "UseCompatLoadingForColorStateLists")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.sales_carousel_view, container, false)!!
        // With a null or empty list the page is still added to the container, but nothing in it is
        // bound.
        if(scans != null && scans!!.isNotEmpty()){
            val scan: ScanLite = scans!!.get(position)
            // The tag is set at click time, so onClickItemListener gets the scan through v.tag
            // rather than through a parameter.
            view.setOnClickListener(View.OnClickListener { v: View ->
                v.tag = scan
                onClickItemListener?.onClick(v)
            })
            val wineType = scan.wineType
            if(wineType != null){
                view.findViewById<TextView>(R.id.wine_color_tv).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.wine_color_tv).text = wineType.shortDescription
                val color = wineType.color
                if(color != null){
                    // Color strings are hex without '#', which is added at parse time, and a
                    // missing value takes the fallback shown; parseColor throws
                    // IllegalArgumentException on a malformed string.
                    val textSelected: String = color.textColorSelected?:"FFFFFF"
                    val background: String = color.backgroundColor?:"000000"
                    view.findViewById<TextView>(R.id.wine_color_tv).background.setTint(android.graphics.Color.parseColor("#${background}"))
                    view.findViewById<TextView>(R.id.wine_color_tv).setTextColor(android.graphics.Color.parseColor("#${textSelected}"))
                    // The sweetness chip is only touched when both wineType and its color are
                    // non-null; otherwise it keeps its layout visibility.
                    val sweetnessLabel = scan.sweetnessLabel
                    if(!sweetnessLabel.isNullOrBlank()){
                        view.findViewById<TextView>(R.id.sweetness_tv).visibility = View.VISIBLE
                        val textColor = color.textColorUnselected?:"FFFFFF"
                        view.findViewById<TextView>(R.id.sweetness_tv).setTextColor(android.graphics.Color.parseColor("#${textColor}"))
                        // The cast requires sweetness_tv's background to be a GradientDrawable;
                        // the border is 1 pixel wide in the wine type's background color.
                        val border = (view.findViewById<TextView>(R.id.sweetness_tv).background as GradientDrawable)
                        val borderColor = color.backgroundColor?:"FFFFFF"
                        border.setStroke(1, android.graphics.Color.parseColor("#${borderColor}"))
                        view.findViewById<TextView>(R.id.sweetness_tv).setText(scan.sweetnessLabel)
                    }
                    else{
                        view.findViewById<TextView>(R.id.sweetness_tv).visibility = View.GONE
                    }
                }
            }
            view.findViewById<TextView>(R.id.title).setText(scan.wineryName)
            // The subtitle takes the first non-null of docName, regionName and countryName; for
            // example, a null docName and a non-null regionName shows the region. Only null is
            // checked, so an empty string still counts as present.
            if(scan.docName != null){
                view.findViewById<TextView>(R.id.subtitle_gray).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.subtitle_gray).text = scan.docName
            }
            else if(scan.regionName != null){
                view.findViewById<TextView>(R.id.subtitle_gray).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.subtitle_gray).text = scan.regionName
            }
            else if(scan.countryName != null){
                view.findViewById<TextView>(R.id.subtitle_gray).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.subtitle_gray).text = scan.countryName
            }
            else{
                view.findViewById<TextView>(R.id.subtitle_gray).visibility = View.GONE
            }
            // The rating view shows only when a rating exists and its count is nonzero; a count of
            // 0 hides it as if there were no rating.
            if(scan.communityRating != null){
                if(scan.communityRating!!.count != 0){
                    view.findViewById<ReviewNoteView>(R.id.review_note_view).visibility = View.VISIBLE
                    view.findViewById<ReviewNoteView>(R.id.review_note_view).bind(scan.communityRating!!.count,
                        scan.communityRating!!.rating)
                }
                else{
                    view.findViewById<ReviewNoteView>(R.id.review_note_view).visibility = View.GONE
                }
            }
            else{
                view.findViewById<ReviewNoteView>(R.id.review_note_view).visibility = View.GONE
            }
            view.visibility = View.VISIBLE
            // When wineName is null the subtitle visibility is left as inflated; when saleYear is
            // null, formattedName is null and the subtitle is hidden.
            scan.wineName?.let {
                var formattedName = scan.saleYear?.let { year -> year.convertToYearWineName(it) }
                if(formattedName != null){
                    view.findViewById<TextView>(R.id.subtitle).text = formattedName
                    view.findViewById<TextView>(R.id.subtitle).visibility = View.VISIBLE
                }
                else{
                    view.findViewById<TextView>(R.id.subtitle).visibility = View.GONE
                }
            }
            // Without a merchant, price and price per liter stay 0.0 and are still displayed
            // formatted, while the regular price and both promo fields stay null and hide their
            // views.
            var price: Double = 0.0
            var pricePerLiter: Double = 0.0
            var priceRegular: Double? = null
            var priceRegularText: String? = null
            var promoText: String? = null
            var promoTitle: String? = null
            scan.merchant?.let {
                price = it.price
                pricePerLiter = it.pricePerLiter
                priceRegular = it.priceRegular
                priceRegularText = it.priceRegularText
                promoText = it.promoText
                promoTitle = it.promoTitle
            }
            view.findViewById<TextView>(R.id.price).setText(
                price.convertToPriceFormat()
            )
            view.findViewById<TextView>(R.id.price_per_liter).setText(
                pricePerLiter.convertToPricePerLiterFormat()
            )
            // The original price block needs both a regular price and a non-blank explanation
            // text; the strike-through flag is ORed into the existing paint flags so other flags
            // are kept.
            if(priceRegular != null){
                if(!priceRegularText.isNullOrBlank()){
                    view.findViewById<LinearLayout>(R.id.price_original_layout).setVisibility(View.VISIBLE)
                    view.findViewById<TextView>(R.id.price_original).setPaintFlags(view.findViewById<TextView>(R.id.price_original).getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                    view.findViewById<TextView>(R.id.price_original).setText(
                        priceRegular!!.convertToPriceFormat()
                    )
                    // Tapping the struck price shows priceRegularText in a dialog, which only
                    // appears when activity is non-null.
                    view.findViewById<LinearLayout>(R.id.price_original_layout).setOnClickListener{
                        showDialogInfos(activity, priceRegularText!!)
                    }
                }
                else{
                    view.findViewById<LinearLayout>(R.id.price_original_layout).setVisibility(View.GONE)
                }
            }
            else{
                view.findViewById<LinearLayout>(R.id.price_original_layout).setVisibility(View.GONE)
            }

            // The tag goes on the whole page view, not on the tapped card, so addCartListener
            // receives the page view carrying the scan.
            view.findViewById<MaterialCardView>(R.id.add_to_cart_card).setOnClickListener{
                view.tag = scan
                addCartListener?.onClick(view)
            }
            // The promo label shape is rebuilt for every page with a 30F bottom-left corner, an
            // accent fill and an elevation of 8, whether or not a promo is present.
            val shape = CustomCornerRadius.customCorner(CustomCornerRadius.CornerType.BOTTOM_LEFT, 30F, context)
            shape.fillColor = ColorStateList.valueOf(ContextCompat.getColor(context,R.color.color_accent))
            shape.elevation = 8F
            view.findViewById<MaterialCardView>(R.id.promo_label_card).setBackground(shape)
            // promo_value and background_promo always share the same visibility.
            if(!promoText.isNullOrBlank()){
                view.findViewById<TextView>(R.id.promo_value).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.background_promo).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.promo_value).text = promoText
            }
            else{
                view.findViewById<TextView>(R.id.promo_value).visibility = View.GONE
                view.findViewById<ImageView>(R.id.background_promo).visibility = View.GONE
            }
            if(!promoTitle.isNullOrBlank()){
                view.findViewById<TextView>(R.id.promo_title).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.promo_title).text = promoTitle
            }
            else{
                view.findViewById<TextView>(R.id.promo_title).visibility = View.GONE
            }

            // Loading is asynchronous and targets the preview ImageView; with a null image the
            // preview keeps whatever the layout defines.
            if(scan.image != null){
                val ivPreview = view.findViewById<ImageView>(R.id.preview)
                val loader = Coil.imageLoader(ivPreview.context)
                val request = ImageRequest.Builder(ivPreview.context)
                    .data(scan.image)
                    .target(ivPreview)
                    .build()
                loader.enqueue(request)
            }
        }

        // The view must be attached before it is returned, because destroyItem later removes this
        // same object from the container.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as ConstraintLayout)
    }

    /**
     * Does nothing when activity is null. The button text is uppercased with Locale.ROOT so the
     * device locale cannot change the case mapping. commitAllowingStateLoss lets the add go
     * through even after the activity state has been saved.
     */
    fun showDialogInfos(activity: AbstractActivity?, message: String){
        if(activity != null)
            BraviLioDialogFragment()
                .setMessage(message)
                .setButtonValidateText(context.getString(R.string.ok_text).uppercase(Locale.ROOT))
                .let { dialog ->
                    activity.supportFragmentManager.beginTransaction().add(dialog, BraviLioDialogFragment().tag)
                        .commitAllowingStateLoss()
                }
    }

}
