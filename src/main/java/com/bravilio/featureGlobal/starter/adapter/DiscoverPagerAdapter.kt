/*
 * Supplies a ViewPager with three fixed pages, each inflated on demand from its own layout, with
 * phrases in its text styled by makeStyle using one bold font and one colour. instantiateItem adds
 * the page to the container and returns that same view as the page key. isViewFromObject compares
 * against that key, and destroyItem removes it. The last page also has a button that triggers back
 * navigation on the hosting StarterActivity.
 */
package com.bravilio.featureGlobal.starter.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.starter.ui.StarterActivity
import com.bravilio.utils.FontsRes
import com.bravilio.utils.makeStyle

class DiscoverPagerAdapter(var context: Context) : PagerAdapter() {

    lateinit var inflater: LayoutInflater

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Keys are the page views themselves, so an equality check is enough. The cast expects
        // every page layout to have a ConstraintLayout root.
        return view == `object` as ConstraintLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The inflater is fetched again on every call and stored in the lateinit field.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var typeface = Typeface.create(ResourcesCompat.getFont(context, FontsRes.GOTHAM_BOOK.resId), Typeface.BOLD)

        // This is a colour resource id, not a resolved colour, and it is passed to makeStyle as
        // is.
        val color =  R.color.secondary_deprecated

        val itemView:View
        // Positions 0 and 1 have their own pages, and any other position (only 2, given getCount)
        // gets the third page.
        when(position) {
            0 -> {
                itemView = inflater.inflate(R.layout.discover_first_page, container, false)

                val text1 = context.getString(R.string.discover_slide_1_text_styled)

                val textVIew = itemView.findViewById<TextView>(R.id.text)
                textVIew.makeStyle(arrayOf(text1), color, typeface)

            }
            1 -> {
                itemView = inflater.inflate(R.layout.discover_second_page, container, false)

                val text1 = context.getString(R.string.discover_slide_2_text_styled)

                val textVIew = itemView.findViewById<TextView>(R.id.text)
                textVIew.makeStyle(arrayOf(text1), color, typeface)
            }
            else -> {
                itemView = inflater.inflate(R.layout.discover_third_page, container, false)

                val text1 = context.getString(R.string.discover_slide_3_text_styled_1)
                val text2 = context.getString(R.string.discover_slide_3_text_styled_2)

                val textVIew = itemView.findViewById<TextView>(R.id.text)
                // This page styles two phrases and is the only one that passes the extra true
                // flag.
                textVIew.makeStyle(arrayOf(text1, text2), color, typeface, true)
                itemView.findViewById<LinearLayout>(R.id.lets_go_button).setOnClickListener {
                    (context as StarterActivity).onBackPressed()
                }
            }
        }
        // PagerAdapter expects instantiateItem to attach the view itself.
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }

    /**
     * This count must match the three cases handled in instantiateItem.
     */
    override fun getCount(): Int = 3
}
