/*
 * Shows a wine's vintage label, bottle price and price per liter in an inflated layout, filled
 * either from a scan result or from an add-to-cart record. Each bind method writes straight into
 * the binding's views, so the latest call decides what is shown.
 */
package com.bravilio.featureGlobal.common.ui.customview.sales

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bravilio.featureGlobal.common.models.purchase.AddCart
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.databinding.AddCartViewBinding
import com.bravilio.utils.convertToPriceFormat
import com.bravilio.utils.convertToPricePerLiterFormat

class AddCartView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private lateinit var binding: AddCartViewBinding

    init {
        binding = AddCartViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindFromScan(scan: Scan?) {
        // A null scan or a scan without a product returns early and leaves every view unchanged.
        val product = scan?.product ?: return
        // Takes the sale that firstSaleByYear returns for the product's vintage year, and falls
        // back to firstSale when that lookup gives null.
        val sale = product.firstSaleByYear(product.vintage?.year) ?: product.firstSale
        // If there is no sale or it has no first merchant, both prices show a formatted 0.0, but
        // the vintage label keeps its earlier text.
        sale?.firstMerchant?.let { merchant ->
            if (sale!!.year == 0) {
                binding.millesime.text = "NM"
            } else {
                binding.millesime.text = sale.year.toString()
            }
            binding.price.text = merchant.price.convertToPriceFormat()
            binding.priceLiter.text = merchant.pricePerLiter.convertToPricePerLiterFormat()
        } ?: run {
            // The formatters run on the literal 0.0, so the empty case looks like the other price
            // strings rather than a blank view.
            binding.priceLiter.text = 0.0.convertToPricePerLiterFormat()
            binding.price.text = 0.0.convertToPriceFormat()
        }
    }

    /**
     * Fields are updated one by one, so a null millesime, price or priceLiter leaves that view
     * with its earlier text.
     */
    fun bindFromAddCart(addCart: AddCart?) {
        // The vintage arrives as a string here, so the string "0" marks no year, like year 0 in
        // bindFromScan; both show "NM".
        addCart?.millesime?.let { vintage ->
            if (vintage == "0") {
                binding.millesime.text = "NM"
            } else {
                binding.millesime.text = vintage
            }
        }
        addCart?.price?.let { price ->
            binding.price.text = price.convertToPriceFormat()
        }
        addCart?.priceLiter?.let { priceLiter ->
            binding.priceLiter.text = priceLiter.convertToPricePerLiterFormat()
        }
    }
}
