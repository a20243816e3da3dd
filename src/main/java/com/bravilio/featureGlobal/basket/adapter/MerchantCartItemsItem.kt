/*
 * Shows one cart line as a row of a recycled list, filled from a CartItem: a heading of vintage
 * year and wine name, winery, appellation, country and region, a colour badge and a sweetness
 * badge, a promo band, the first product image, and the price, volume, price per litre, quantity
 * and total. Because the holder is reused for other items, bind first resets the fields it may
 * later fill, then shows or hides each view by whether its data is present. The delete and edit
 * clicks tag the clicked view with this holder, while the card click tags it with the CartItem, so
 * each listener must read the tag as that type.
 */
package com.bravilio.featureGlobal.basket.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.google.android.material.card.MaterialCardView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.basket.ui.ImageGalleryActivity
import com.bravilio.featureGlobal.common.models.purchase.CartItem
import com.bravilio.featureGlobal.common.ui.customview.sales.PromoBandView
import com.bravilio.ui.AbstractActivity
import com.bravilio.utils.convertToBottleQuantity
import com.bravilio.utils.convertToPriceFormat
import com.bravilio.utils.convertToPricePerLiterFormat
import com.bravilio.utils.convertToPriceUnity
import com.bravilio.utils.convertVolume
import com.bravilio.utils.formatYear

/**
 * The three listeners come from the owning adapter and may be null, in which case the matching
 * click does nothing; activity is only passed on to the promo band.
 */
class MerchantCartItemsItem(
    itemView: View, val context: Context,val activity:AbstractActivity?,private val editClickListener: View.OnClickListener?,
    private val deleteClickListener: View.OnClickListener?,
    private val onClickItemListener: View.OnClickListener?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Holds the item from the last bind; the nested lookups below read through it, and a listener
     * given this holder as a tag can read it back.
     */
    var cartItem: CartItem? = null
    fun bind(item: CartItem) {
        cartItem = item
        // Reset before filling, so a row without a vintage or year does not keep the year and
        // heading of the item it showed before.
        itemView.findViewById<TextView>(R.id.year).setText("")
        itemView.findViewById<TextView>(R.id.wine_name_tv).visibility = View.GONE
        cartItem?.product?.vintage?.let { vintage ->
            vintage.year?.let { year ->
                itemView.findViewById<TextView>(R.id.year)
                    .setText(year.formatYear())

                itemView.findViewById<TextView>(R.id.wine_name_tv).visibility =
                    View.VISIBLE
                // Worked cases: year 2015 with a wine name gives "2015 - name" and with no name
                // gives "2015"; a year of 1850 or lower is left out, so the name shows alone or,
                // with no name, the heading is hidden.
                if (cartItem?.product?.vintage?.wine?.name.isNullOrEmpty()) {
                    if (year > 1850) {
                        itemView.findViewById<TextView>(R.id.wine_name_tv)
                            .setText(
                                year.toString()
                            )
                    } else {
                        itemView.findViewById<TextView>(R.id.wine_name_tv).visibility = View.GONE
                    }

                } else {
                    if (year > 1850) {
                        itemView.findViewById<TextView>(R.id.wine_name_tv)
                            .setText(
                                "$year - ${cartItem?.product?.vintage?.wine?.name}"
                            )
                    } else {
                        itemView.findViewById<TextView>(R.id.wine_name_tv)
                            .setText(cartItem?.product?.vintage?.wine?.name)

                    }

                }
            }
        }

        cartItem?.product?.vintage?.wine?.let { wine ->
            if (!wine.winery?.name.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.winery_name_tv).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.winery_name_tv)
                    .setText(wine.winery?.name)

            } else {
                itemView.findViewById<TextView>(R.id.winery_name_tv).visibility = View.GONE
            }

            // Both views are made visible first and hidden below only when their text is empty,
            // which undoes a hide left by an earlier item.
            itemView.findViewById<TextView>(R.id.appelation_name_tv).visibility =
                View.VISIBLE

            itemView.findViewById<TextView>(R.id.country_name_tv).visibility =
                View.VISIBLE
            if (wine.doc?.name.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.appelation_name_tv).visibility = View.GONE

            } else {
                itemView.findViewById<TextView>(R.id.appelation_name_tv)
                    .setText(wine.doc?.name)

            }
            // Country and region both present give "country - region"; only one of them gives that
            // one alone; neither hides the view.
            if (wine.country?.name.isNullOrEmpty()) {
                if (!wine.region?.name.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.country_name_tv)
                        .setText(wine.region?.name)
                } else {
                    itemView.findViewById<TextView>(R.id.country_name_tv).visibility = View.GONE
                }

            } else {
                if (wine.region?.name.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.country_name_tv)
                        .setText(wine.country?.name)
                } else {
                    itemView.findViewById<TextView>(R.id.country_name_tv)
                        .setText("${wine.country?.name} - ${wine.region?.name}")
                }


            }

            // Both badges start hidden; the colour badge shows only when the wine has a type, and
            // the sweetness badge only when that type also carries a colour object.
            itemView.findViewById<TextView>(R.id.wine_color_tv).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.sweetness_tv).visibility = View.GONE
            wine.type?.let { color ->
                itemView.findViewById<TextView>(R.id.wine_color_tv).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.wine_color_tv)
                    .setText(color.shortDescription)
                // Defaults of a black background and white text stay in place when the type has no
                // colour object.
                itemView.findViewById<TextView>(R.id.wine_color_tv).background.setTint(Color.BLACK)
                itemView.findViewById<TextView>(R.id.wine_color_tv).setTextColor(Color.WHITE)

                color.color?.let {
                    // The stored colours are hex digits without a leading '#', which is added
                    // before parsing; white text and a black background are the fallbacks.
                    val textColor = it.textColorSelected ?: "FFFFFF"
                    val backgroundColor = it.backgroundColor ?: "000000"
                    itemView.findViewById<TextView>(R.id.wine_color_tv)
                        .background
                        .setTint(Color.parseColor("#$backgroundColor"))

                    itemView.findViewById<TextView>(R.id.wine_color_tv)
                        .setTextColor(Color.parseColor("#$textColor"))

                    // The sweetness badge uses the unselected text colour and a 1-pixel outline in
                    // the type's background colour; the cast needs the view's background to be a
                    // GradientDrawable.
                    if (wine.sweetness?.label.isNullOrBlank()) {
                        itemView.findViewById<TextView>(R.id.sweetness_tv).visibility = View.GONE

                    } else {
                        itemView.findViewById<TextView>(R.id.sweetness_tv).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.sweetness_tv)
                            .setTextColor(
                                Color.parseColor(
                                    "#${it.textColorUnselected ?: "FFFFFF"}")
                            )

                        (itemView.findViewById<TextView>(R.id.sweetness_tv).background as GradientDrawable).setStroke(
                            1,
                            Color.parseColor("#${it.backgroundColor ?: "FFFFFF"}")
                        )

                        itemView.findViewById<TextView>(R.id.sweetness_tv)
                            .setText(wine.sweetness?.label)

                    }

                }

            }


        }

        // The promo band gets the regular price, its text and the promo title and text from the
        // item, plus the activity.
        itemView.findViewById<PromoBandView>(R.id.promo_band_view)
            .bind(
                activity = activity,
                priceRegular = item.priceRegular,
                priceRegularText = item.priceRegularText,
                promoText = item.promoText,
                promoTitle = item.promoTitle
            )



        // Clears the image count, the click handler and the loaded picture, so a recycled row
        // shows no leftover image and opens no other item's gallery.
        itemView.findViewById<TextView>(R.id.nb_image).visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.wine_picture).setOnClickListener(null)
        itemView.findViewById<ImageView>(R.id.wine_picture).load(null as String?)
        item.imageUrls?.let { imageUrls ->
            if (imageUrls.isNotEmpty()) {
                itemView.findViewById<ImageView>(R.id.wine_picture).load(
                    imageUrls[0]
                )
                // With two or more URLs the count badge shows and a tap opens ImageGalleryActivity
                // with the whole list under the extra key IMAGE_URLS_LIST; a single image gets no
                // handler.
                if (imageUrls.size>1){
                    itemView.findViewById<TextView>(R.id.nb_image).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.wine_picture).setOnClickListener {
                        val intent = Intent(context, ImageGalleryActivity::class.java)
                        // Passer la liste des URLs au ImageGalleryActivity
                        intent.putExtra("IMAGE_URLS_LIST", imageUrls as ArrayList<*>)
                        context.startActivity(intent)
                    }
                }else{
                    itemView.findViewById<TextView>(R.id.nb_image).visibility = View.GONE
                }
            }
        }

        // Each value is formatted by its own extension from the shared utils module; quantity
        // needs the context for its text.
        itemView.findViewById<TextView>(R.id.price_item)
            .setText(item.price.convertToPriceUnity())

        itemView.findViewById<TextView>(R.id.capacity)
            .setText(item.capacityVolume.convertVolume())

        itemView.findViewById<TextView>(R.id.price_per_liter)
            .setText(item.pricePerLiter.convertToPricePerLiterFormat())

        itemView.findViewById<TextView>(R.id.quantity)
            .setText(item.quantity.convertToBottleQuantity(context))

        itemView.findViewById<TextView>(R.id.total_price)
            .setText(item.totalPrice.convertToPriceFormat())


        // The clicked view carries this holder as its tag, so the delete listener can reach
        // cartItem and the row.
        itemView.findViewById<ImageView>(R.id.delete_item).setOnClickListener {
            it.tag=this
            deleteClickListener?.onClick(it)
        }
        itemView.findViewById<LinearLayout>(R.id.edit_item_layout).setOnClickListener {
            it.tag=this
            editClickListener?.onClick(it)
        }


        // Unlike delete and edit, the card click tags the view with the CartItem itself.
        itemView.findViewById<MaterialCardView>(R.id.card_details).setOnClickListener {
            it.tag=item
            onClickItemListener?.onClick(it)
        }

    }
}
