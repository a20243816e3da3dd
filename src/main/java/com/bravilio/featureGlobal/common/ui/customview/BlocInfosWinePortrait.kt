package com.bravilio.featureGlobal.common.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.databinding.BlocInfosWinePortraitBinding
import com.bravilio.ui.AbstractActivity
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.utils.CustomCornerRadius
import com.bravilio.utils.convertToPriceFormat
import com.bravilio.utils.convertToPricePerLiterFormat
import com.bravilio.utils.convertToYearWineName

/**
 * A custom view that displays information about a wine in portrait mode.
 * It includes details such as the wine type, vintage, price, promotional offers, and an image.
 */
class BlocInfosWinePortrait @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout's root as a child of this view, so the
     * binding's views are already in the hierarchy.
     */
    private val binding: BlocInfosWinePortraitBinding =
        BlocInfosWinePortraitBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Binds the provided [scan] object to the view, displaying its details.
     *
     * @param scan The [Scan] object containing wine data.
     * @param activity The hosting [AbstractActivity], used for displaying dialogs.
     * @param addCartListener A callback to be invoked when the "add to cart" button is clicked.
     */
    fun setData(scan: Scan, activity: AbstractActivity?, addCartListener: ((scan: Scan) -> Unit)? = null) {
        // Configure wine type badge, winery, and DOC/region/country info
        scan.product?.vintage?.wine?.let { wine ->
            wine.type?.let {
                binding.slugBadge.bindSelect(
                    textColor = it.color?.textColorSelected,
                    backgroundColor = it.color?.backgroundColor,
                    text = it.shortDescription
                )
                binding.slugBadge.visibility = VISIBLE
            } ?: run {
                binding.slugBadge.visibility = GONE
            }

            binding.wineryName.text = wine.winery?.name

            // Only one origin line is shown, taking the first non-null of DOC, region, then
            // country.
            when {
                wine.doc?.name != null -> {
                    binding.docName.visibility = VISIBLE
                    binding.docName.text = wine.doc?.name
                }

                wine.region?.name != null -> {
                    binding.docName.visibility = VISIBLE
                    binding.docName.text = wine.region?.name
                }

                wine.country?.name != null -> {
                    binding.docName.visibility = VISIBLE
                    binding.docName.text = wine.country?.name
                }

                else -> {
                    binding.docName.visibility = GONE
                }
            }

            // Display community rating if available
            if (wine.communityRating != null && wine.communityRating!!.count != 0) {
                // A rating with zero votes is hidden rather than shown as empty.
                binding.ratingView.visibility = VISIBLE
                binding.ratingView.bindRating(wine.communityRating)
            } else {
                binding.ratingView.visibility = GONE
            }
        }

        // Display price and sales information if sales data exists
        scan.product?.sales?.takeIf { it.isNotEmpty() }?.let { sales ->
            visibility = VISIBLE
            // Only the first sale is displayed. The rest of this block runs only when the sales
            // list is non-empty.
            val sale = sales.first()

            // Set vintage year
            scan.product?.vintage?.wine?.let { wine ->
                sale.year.convertToYearWineName(wine.name)?.let { wineName ->
                    binding.millesime.text = wineName
                    binding.millesime.visibility = VISIBLE
                } ?: run {
                    // Hidden when the year and name can't be combined. If the wine itself is null,
                    // the previous state is left as is.
                    binding.millesime.visibility = GONE
                }
            }

            // Display pricing details, handling promotional pricing
            val merchant = sale.firstMerchant
            val priceRegular = merchant?.priceRegular
            val priceRegularText = merchant?.priceRegularText
            // A missing merchant or price shows a formatted 0.0 instead of a blank field.
            binding.price.text = (merchant?.price ?: 0.0).convertToPriceFormat()
            binding.pricePerLiter.text = (merchant?.pricePerLiter ?: 0.0).convertToPricePerLiterFormat()
            // The struck-through regular price appears only when there is also text to explain it.
            // Tapping it shows that text in a dialog.
            if (priceRegular != null && !priceRegularText.isNullOrBlank()) {
                binding.priceOriginalLayout.visibility = VISIBLE
                // OR-ing keeps the existing paint flags, and repeated binds leave the
                // strike-through flag set just once.
                binding.priceOriginal.paintFlags = binding.priceOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.priceOriginal.text = priceRegular.convertToPriceFormat()
                binding.priceOriginalLayout.setOnClickListener {
                    showDialogInfos(activity, priceRegularText)
                }
            } else {
                binding.priceOriginalLayout.visibility = GONE
            }

            // Set up add-to-cart button
            binding.addToCartCard.setOnClickListener { addCartListener?.invoke(scan) }

            // Style the promotional label background
            val shapeDrawable = CustomCornerRadius.customCorner(
                CustomCornerRadius.CornerType.ONLY_TOP,
                30.0f,
                this.context
            )
            // Only the top corners are rounded, with a 30f radius, an accent fill and an 8f
            // elevation.
            shapeDrawable.fillColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this.context,
                    R.color.color_accent
                )
            )
            shapeDrawable.elevation = 8.0F
            binding.promoLabelCard.background = shapeDrawable

            // Display promotional text and badges
            val label = scan.product?.firstMerchant?.promoText
            // Promo fields come from the product's first merchant, not from the sale's merchant
            // used for the prices above.
            val promoTitle = scan.product?.firstMerchant?.promoTitle

            if (!label.isNullOrBlank()) {
                binding.promoBadge.visibility = VISIBLE
                binding.promoBadge.setData(label)
            } else {
                binding.promoBadge.visibility = GONE
            }

            if (!promoTitle.isNullOrBlank()) {
                binding.promoLabelCard.visibility = VISIBLE
                binding.promoTitle.visibility = VISIBLE
                binding.promoTitle.text = promoTitle
            } else {
                // INVISIBLE rather than GONE keeps the card's space, so the surrounding layout
                // doesn't shift.
                binding.promoLabelCard.visibility = INVISIBLE
            }

        }

        // Load wine image
        scan.image?.let {
            val imageView = findViewById<ImageView>(R.id.preview)
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(it)
                .target(imageView)
                .build()
            // Loading is asynchronous, and the image shows up in the preview once Coil finishes.
            imageLoader.enqueue(request)
        }

    }

    /**
     * Displays an informational dialog.
     *
     * @param activity The host activity to show the dialog from.
     * @param message The message to display in the dialog.
     */
    fun showDialogInfos(activity: AbstractActivity?, message: String) {
        // With no host activity, no dialog is shown.
        activity?.let {
            val dialogFragment = BraviLioDialogFragment()
                .setMessage(message)
                .setButtonValidateText(context.getString(R.string.ok_text).uppercase())
            // Allowing state loss lets the dialog be added even after the activity has saved its
            // state, but the dialog may then be missing after a restore.
            it.supportFragmentManager.beginTransaction()
                .add(dialogFragment, BraviLioDialogFragment().tag)
                .commitAllowingStateLoss()
        }
    }

}
