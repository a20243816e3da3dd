/*
 * Renders an agreement checkbox whose label carries two tappable links, each opening a
 * WebViewActivity. Bind stores the host activity, draws the links and flips isChecked on each tap
 * of the box image. checkValidation then reads that flag and switches the box, label and links
 * between the error colour and the normal checked look. The box is an ImageView, so its checked
 * state lives only in isChecked and in the drawable and tint that checkCase and uncheckCase set.
 */
package com.bravilio.featureGlobal.common.ui.form.field

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.utils.makeLinks
import com.bravilio.utils.setTint

class FieldCGU@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    @BindView(R.id.agree_checkbox)
    lateinit var agreeCheckbox: ImageView

    @BindView(R.id.agree_checkbox_text)
    lateinit var agreeCheckboxText: TextView

    private var isChecked: Boolean = false

    /**
     * Bind sets this field. A link tap before bind reads an uninitialised lateinit property and
     * throws.
     */
    private lateinit var activity: BasicActivity

    init {
        val view = inflate(context, R.layout.field_cgu, this)

        ButterKnife.bind(this, view)

    }

    fun getValue() = isChecked

    fun bind(activity: BasicActivity) {
        this.activity = activity
        makeLinks(R.color.primary)

        agreeCheckbox.setOnClickListener {
            // The flag flips first so the branch below draws the new state. True clears any error
            // and shows the checked box, and false shows the unchecked box.
            isChecked = !isChecked
            if (isChecked) {
                clearError()
            } else {
                uncheckCase()
            }
        }

    }

    /**
     * Bind, setError and clearError call this with a colour resource id. The URL is read from the
     * session config at tap time, so a null config or null field puts a null URL extra.
     */
    private fun makeLinks(color: Int) {
        agreeCheckboxText.makeLinks(
            Pair(
                context.getString(R.string.cgu),
                View.OnClickListener {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("URL", activity.sessionManager.config?.cguUrl)
                    activity.startActivity(intent)
                }
            ),
            color = color
        )

        agreeCheckboxText.makeLinks(
            Pair(
                context.getString(R.string.charte),
                View.OnClickListener {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("URL", activity.sessionManager.config?.charte)
                    activity.startActivity(intent)
                }
            ),
            color = color
        )
    }

    fun checkValidation(): Boolean {
        val validation = getValue()
        if (validation) {
            clearError()
        } else {
            setError()
        }

        return validation

    }

    /**
     * Turns the box tint, label and links red but keeps the current drawable. When checkValidation
     * calls this, that drawable is the unchecked one.
     */
    fun setError() {

        val errorColor = ContextCompat.getColor(context, R.color.error_red)

        agreeCheckbox.setTint(errorColor)
        agreeCheckboxText.setTextColor(errorColor)

        makeLinks(R.color.error_red)
    }

    /**
     * Clears the error look and redraws the checked box. Both callers shown reach it only when
     * isChecked is true.
     */
    fun clearError() {
        makeLinks(R.color.primary)

        val secondaryColor = ContextCompat.getColor(this.context, R.color.secondary)

        checkCase()

        agreeCheckboxText.setTextColor(secondaryColor)
    }

    private fun checkCase() {
        val primaryColor = ContextCompat.getColor(context, R.color.primary)
        agreeCheckbox.setTint(primaryColor)
        agreeCheckbox.setImageResource(R.drawable.ic_checkbox_checked)
    }

    private fun uncheckCase() {
        val secondaryColor = ContextCompat.getColor(this.context, R.color.secondary)
        agreeCheckbox.setTint(secondaryColor)
        agreeCheckbox.setImageResource(R.drawable.ic_checkbox_unchecked)
    }

}
