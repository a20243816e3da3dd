/*
 * Shows the game rules as a swipeable carousel with a tab indicator and a close button. The init
 * block inflates the layout into this card, and bind fills it: it builds four fixed rules from
 * string resources, attaches a new adapter, links the tabs to the pager, forwards close taps to
 * the caller and replaces any earlier page-change listener.
 */
package com.bravilio.featureGlobal.gamification.global.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Rule
import com.bravilio.featureGlobal.databinding.RulesCarouselCardBinding
import com.bravilio.featureGlobal.gamification.global.adapter.RulesCarouselAdapter
import com.bravilio.ui.AbstractActivity

class RulesCarouselCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: RulesCarouselCardBinding

    init {
        binding = RulesCarouselCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private lateinit var rulesCarouselAdapter: RulesCarouselAdapter

    private var rulesPageChangeListener: ViewPager.OnPageChangeListener? = null

    fun bind(
        activity: AbstractActivity,
        actionClose: () -> Unit
    ) {

        // Rule numbers 1 to 4 pair with their matching description strings. The list is rebuilt on
        // every bind, so the carousel always shows these four pages in this order.
        val rules = ArrayList<Rule>()
        rules.add(Rule(1, context.getString(R.string.rule_1_description)))
        rules.add(Rule(2, context.getString(R.string.rule_2_description)))
        rules.add(Rule(3, context.getString(R.string.rule_3_description)))
        rules.add(Rule(4, context.getString(R.string.rule_4_description)))

        rulesCarouselAdapter = RulesCarouselAdapter(context, rules)
        binding.rulesViewpager.adapter = rulesCarouselAdapter
        // This runs after the adapter is set so the tabs are built from its pages. Passing true
        // makes the tabs refresh when the adapter's data changes.
        binding.tablayoutRules.setupWithViewPager(binding.rulesViewpager, true)

        binding.closeRules.setOnClickListener {
            actionClose.invoke()
        }


        // This flag is local to each bind call, so it starts false again whenever the card is
        // rebound.
        var logPageOne = false

        // Removing the listener from the previous bind stops repeated bind calls from stacking
        // several listeners on the same pager.
        rulesPageChangeListener?.let { binding.rulesViewpager.removeOnPageChangeListener(it) }
        rulesPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // State 1 is ViewPager's dragging state, so the flag is set only on the first user
                // drag.
                if (state == 1 && !logPageOne) {
                    logPageOne = true
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

            }
        }.also { binding.rulesViewpager.addOnPageChangeListener(it) }
    }

}
