/*
 * A LinearLayout that inflates the product_infos_view layout and shows a product's details as a
 * row of cards inside a horizontal scroll view. ButterKnife binds the cards and text fields once,
 * in init. After that, bindProductInfos can be called again for each ProductInfos. It hides the
 * whole root when no field has content. Otherwise it shows or hides each card on its own and fills
 * in its text. Grape names are the only content built at runtime: they are added as new text views
 * into docContainer.
 */
package com.bravilio.featureGlobal.common.ui.customview.product

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.card.MaterialCardView
import com.bravilio.R
import com.bravilio.models.local.scan.ProductInfos
import com.bravilio.ui.customview.BraviLioTextView
import com.bravilio.utils.color
import com.bravilio.utils.convertToAlcoholLevel
import com.bravilio.utils.makeStyle
import com.bravilio.utils.FontsRes

class ProductInfosView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.root_view)
    lateinit var view: LinearLayout

    @BindView(R.id.scrollview_container)
    lateinit var scrollView: HorizontalScrollView

    @BindView(R.id.doc_container)
    lateinit var docContainer: LinearLayout
    @BindView(R.id.culture_type_layout)
    lateinit var cultureTypeLayout: MaterialCardView
    @BindView(R.id.culture_type_tv)
    lateinit var cultureType: TextView


    @BindView(R.id.peek_year_layout)
    lateinit var peekYearLayout: MaterialCardView
    @BindView(R.id.aging_potential_tv)
    lateinit var agingPotential: TextView
    @BindView(R.id.peek_year_tv)
    lateinit var peekYear: TextView

    @BindView(R.id.grapes_layout)
    lateinit var grapesLayout: MaterialCardView
    @BindView(R.id.sweetness_layout)
    lateinit var sweetnessLayout: MaterialCardView
    @BindView(R.id.temperature_layout)
    lateinit var temperatureLayout: MaterialCardView

    @BindView(R.id.award_layout)
    lateinit var awardLayout: MaterialCardView
    @BindView(R.id.year_award_tv)
    lateinit var yearAward: TextView
    @BindView(R.id.description_award_tv)
    lateinit var descriptionAward: TextView
    @BindView(R.id.note_award_tv)
    lateinit var noteAward: TextView


    @BindView(R.id.nutritional_values_layout)
    lateinit var nutritionalValuesLayout: MaterialCardView
    @BindView(R.id.nutritional_values_tv)
    lateinit var nutritionalValuesTv: TextView


    @BindView(R.id.ingredients_layout)
    lateinit var ingredientsLayout: MaterialCardView
    @BindView(R.id.ingredients_tv)
    lateinit var ingredientsTv: TextView

    @BindView(R.id.alcohol_level_layout)
    lateinit var alcoholLevelLayout: MaterialCardView
    @BindView(R.id.alcohol_level_tv)
    lateinit var alcoholLevel: TextView

    //sweetness
    @BindView(R.id.sweetness_tv)
    lateinit var sweetnessTv: TextView

    //serviceTemp
    @BindView(R.id.service_temperature_tv)
    lateinit var serviceTemperature: TextView

    @BindView(R.id.allergenes_layout)
    lateinit var allergenesLayout: MaterialCardView

    @BindView(R.id.pregnant_warning)
    lateinit var pregnantWarning: ImageView

    init {
        // Inflating with this as the root attaches the layout to this view, and binding then fills
        // every lateinit field. Any access to those fields before this point throws
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this, View.inflate(context, R.layout.product_infos_view, this))
    }

    // Scroll events come from the inner HorizontalScrollView, not from this layout, so the
    // listener is passed on to it.
    fun setOnScrollListener(listener: View.OnScrollChangeListener){
        scrollView.setOnScrollChangeListener(listener)
    }

    fun bindProductInfos(infos: ProductInfos) {
        // The grape views are cleared before the early return. This stops repeated binds from
        // stacking duplicates and leaves no stale grapes behind a hidden root.
        docContainer.removeAllViews()
        // Each condition matches the hide test of one card below, so the root is hidden only when
        // every card would be hidden. Temperature counts as empty if either bound is missing. A
        // sale item alone keeps the view visible. Keep this list in step with the per-card checks
        // when adding a card.
        if (infos.wine?.winery?.viticulture == null &&
            infos.agingPotentialFrom == null &&
            infos.agingPotentialTo == null &&
            infos.peakYear == null &&
            infos.grapes.isNullOrEmpty() &&
            infos.wine?.sweetness?.label.isNullOrBlank() &&
            (infos.temperatureFrom == null || infos.temperatureTo == null) &&
            infos.award == null &&
            infos.nutritionalValues.isNullOrEmpty() &&
            infos.ingredients.isNullOrBlank() &&
            infos.alcoholLevel == null &&
            !infos.isSale
        ) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE

        if(infos.wine?.winery?.viticulture == null){
            cultureTypeLayout.visibility = View.GONE
        } else {
            cultureTypeLayout.visibility = View.VISIBLE
            // The culture text is the viticulture's name.
            cultureType.text = infos.wine?.winery?.viticulture?.name
        }

        if (infos.agingPotentialFrom == null && infos.agingPotentialTo == null && infos.peakYear == null){
            peekYearLayout.visibility = View.GONE
        } else {
            peekYearLayout.visibility = View.VISIBLE
            // Missing bounds are dropped before joining. For example, from 5 and to 10 gives "5 -
            // 10", and only from 5 gives "5". When both are null and only peakYear is set, this
            // text is empty.
            agingPotential.text = listOfNotNull(infos.agingPotentialFrom, infos.agingPotentialTo).joinToString(" - ")
            // A null peak year shows as an empty string, not "null".
            peekYear.text = "${infos.peakYear ?: ""}"
        }

        infos.grapes?.let {
            if (it.isNotEmpty()) {
                grapesLayout.visibility = View.VISIBLE
                for (grape in it) {
                    // Only the first five grapes are listed. When the sixth is reached, a grey
                    // summary line with the remaining count is added and the loop stops. For
                    // example, 8 grapes give five names and then "& 3 autres".
                    if (it.indexOf(grape) < 5) {
                        docContainer.addView(BraviLioTextView(context).apply {
                            text = grape.name
                            setTypeface(
                                ResourcesCompat.getFont(
                                    context,
                                    FontsRes.GOTHAM_BOOK.resId
                                ), Typeface.BOLD
                            )
                            // This adds a bottom padding of 5 pixels between the stacked grape
                            // names.
                            setPadding(0, 0, 0, 5)
                        })
                    } else {
                        docContainer.addView(BraviLioTextView(context).apply {
                            text = String.format("& %d autres", it.size - 5)
                            setTextColor(context.color(R.color.dark_gray))
                        })
                        break
                    }
                }
            } else {
                grapesLayout.visibility = View.GONE
            }
        } ?: kotlin.run {
            grapesLayout.visibility = View.GONE
        }
        if (infos.wine?.sweetness?.label.isNullOrBlank()){
            sweetnessLayout.visibility = View.GONE
        } else {
            sweetnessLayout.visibility = View.VISIBLE
            sweetnessTv.text = infos.wine?.sweetness?.label
        }

        // The card needs both bounds because the format has two %d fields. For example, 8 and 10
        // give "8 - 10°C".
        if(infos.temperatureFrom == null || infos.temperatureTo == null){
            temperatureLayout.visibility = View.GONE
        } else {
            temperatureLayout.visibility = View.VISIBLE
            serviceTemperature.text = String.format("%d - %d°C", infos.temperatureFrom, infos.temperatureTo)
        }

        // The year is formatted through a string template, while the name and note are set as they
        // are.
        infos.award?.let {
            awardLayout.visibility = View.VISIBLE
            yearAward.text = "${it.year}"
            descriptionAward.text = it.name
            noteAward.text = it.note
        } ?: kotlin.run {
            awardLayout.visibility = View.GONE
        }
        if (infos.nutritionalValues.isNullOrEmpty()){
            nutritionalValuesLayout.visibility = View.GONE
        } else {
            nutritionalValuesLayout.visibility = View.VISIBLE
            // The full text is built while each label is collected for styling. For example, the
            // entries (Energy, 300kJ) and (Fat, 2g) give "Energy 300kJ; Fat 2g; " with the labels
            // Energy and Fat. The trailing "; " is kept.
            val listNV = mutableListOf<String>()
            var nutritionalValuesString = ""
            infos.nutritionalValues?.let {
                it.forEach {
                    listNV.add(it.label)
                    nutritionalValuesString += it.label  + " " + it.value + "; "
                }
            }
            // The label typeface is Gotham Medium asked for in bold, built with Typeface.create.
            val typeFace = Typeface.create(
                ResourcesCompat.getFont(
                    context,
                    FontsRes.GOTHAM_MEDIUM.resId
                ), Typeface.BOLD
            )
            // The text is set before makeStyle is called, and makeStyle receives the collected
            // labels, the pickled_bluewood colour and the bold typeface.
            nutritionalValuesTv.text = nutritionalValuesString
            nutritionalValuesTv.makeStyle(listNV.toTypedArray(),
                com.bravilio.featureGlobal.R.color.pickled_bluewood, typeFace)
        }

        if (infos.ingredients.isNullOrBlank()){
            ingredientsLayout.visibility = View.GONE
        } else {
            ingredientsLayout.visibility = View.VISIBLE
            ingredientsTv.text = infos.ingredients
        }
        if (infos.alcoholLevel == null){
            alcoholLevelLayout.visibility = View.GONE
        } else {
            alcoholLevelLayout.visibility = View.VISIBLE
            // The !! relies on the null check just above.
            alcoholLevel.text = infos.alcoholLevel!!.convertToAlcoholLevel()
        }
        // The pregnancy warning and the allergens card are both shown or both hidden, based only
        // on isSale.
        if (!infos.isSale){
            pregnantWarning.visibility = View.GONE
            allergenesLayout.visibility = View.GONE
        } else {
            pregnantWarning.visibility = View.VISIBLE
            allergenesLayout.visibility = View.VISIBLE
        }
    }

}
