/*
 * Feeds a classic ViewPager with one page per rule, each showing the rule's index and description.
 * Pages are inflated and added to the container on demand. The inflated view is also the key
 * object, which isViewFromObject matches and destroyItem removes.
 */
package com.bravilio.featureGlobal.gamification.global.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Rule

class RulesCarouselAdapter(
    var context: Context,
    private var rules: List<Rule>
) : PagerAdapter() {

    lateinit var inflater: LayoutInflater

    /**
     * The cast requires the root of the rules item layout to be a LinearLayout, here and in
     * destroyItem.
     */
    override fun isViewFromObject(view: View, `object`: Any) = (view == `object` as LinearLayout)

    override fun getCount() = rules.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The inflater is fetched again for every page.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.rules_carousel_item, container, false)


        // With no rules the count is 0, so this guard only matters if a page is asked for anyway.
        if (rules.isNotEmpty()) {
            rules[position].let {
                view.findViewById<TextView>(R.id.rule_index).text = it.index.toString()
                view.findViewById<TextView>(R.id.rule_description).text = it.description
            }
        }

        // PagerAdapter leaves attaching the page to the adapter.
        container.addView(view)
        return view
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        container.removeView(`object` as LinearLayout)
    }

}
