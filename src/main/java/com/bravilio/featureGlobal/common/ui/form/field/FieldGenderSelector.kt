/*
 * Offers a choice between two genders drawn as radio-style images. Bind sets the initial selection
 * and wires taps on each box. Every select or unselect call updates selection and both icons
 * together. checkValidation reports whether a gender is chosen and shows or hides the error text
 * and validator icon to match.
 */
package com.bravilio.featureGlobal.common.ui.form.field

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.utils.Gender
import com.bravilio.ui.customview.BraviLioTextView

class FieldGenderSelector@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Read by getSelection and checkValidation. Null means no gender is chosen.
     */
    private var selection: Gender? = null

    @BindView(R.id.male_checkbox)
    lateinit var maleCheckbox: ImageView;

    @BindView(R.id.male_box)
    lateinit var maleBox: LinearLayout;

    @BindView(R.id.female_checkbox)
    lateinit var femaleCheckbox: ImageView;

    @BindView(R.id.female_box)
    lateinit var femaleBox: LinearLayout;

    @BindView(R.id.validator)
    lateinit var validator :ImageView;

    @BindView(R.id.error_textview)
    lateinit var errorTextview :BraviLioTextView;

    init {
        val view = inflate(context, R.layout.field_gender_selector, this)

        ButterKnife.bind(this, view)
    }


    fun bind(gender:Gender? = null) {
        this.selection = gender
        // Any value other than MALE or FEMALE, including null, falls to unselectAll. That resets
        // selection to null, so such a Gender is not kept.
        when (selection) {
            Gender.MALE -> selectMale()
            Gender.FEMALE -> selectFemale()
            else -> unselectAll()
        }

        // A tap changes only the selection and the icons. An error already shown stays until
        // checkValidation runs again.
        femaleBox.setOnClickListener {
            selectFemale()
        }
        maleBox.setOnClickListener {
            selectMale()
        }

    }

    private fun selectFemale() {
        selection = Gender.FEMALE
        femaleCheckbox.setImageResource(R.drawable.radio_button_checked)
        maleCheckbox.setImageResource(R.drawable.radio_button_unchecked)
    }

    private fun selectMale() {
        selection = Gender.MALE
        maleCheckbox.setImageResource(R.drawable.radio_button_checked)
        femaleCheckbox.setImageResource(R.drawable.radio_button_unchecked)
    }

    private fun unselectAll() {
        selection = null
        femaleCheckbox.setImageResource(R.drawable.radio_button_unchecked)
        maleCheckbox.setImageResource(R.drawable.radio_button_unchecked)
    }

    fun getSelection():String? {
        return selection?.label
    }

    private fun setError() {
        errorTextview.visibility = VISIBLE
        validator.visibility = VISIBLE
    }

    /**
     * The error text collapses with GONE, while the validator keeps its layout space with
     * INVISIBLE.
     */
    private fun clearError() {
        errorTextview.visibility = GONE
        validator.visibility = INVISIBLE
    }


    fun checkValidation(): Boolean {
        return if (selection != null) {
            clearError()
            true
        } else {
            setError()
            false
        }
    }
}
