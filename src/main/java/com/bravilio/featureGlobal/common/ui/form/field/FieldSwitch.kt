package com.bravilio.featureGlobal.common.ui.form.field

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.bravilio.featureGlobal.R

class FieldSwitch  @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    @BindView(R.id.switch_box)
    lateinit var switchBox: SwitchCompat;

    @BindView(R.id.switch_text)
    lateinit var switchText: TextView;

    @BindView(R.id.switch_submessage)
    lateinit var switchSubmessage: TextView;

    private var settingValue = false

    init {
        val view = inflate(context, R.layout.field_switch, this)
        ButterKnife.bind(this, view)
    }

    fun bind(
        value: Boolean = false,
        title: String,
        submessage: String? = null,
        getLocation:((view:FieldSwitch) -> Unit)? = null
    ) {
        settingValue = true
        this.switchBox.isChecked = value
        settingValue = false
        this.switchText.text = title
        // A null submessage hides that line entirely instead of showing empty text.
        if (submessage != null) {
            this.switchSubmessage.visibility = View.VISIBLE
            this.switchSubmessage.text = submessage
        } else {
            this.switchSubmessage.visibility = View.GONE
        }

        // The listener is attached after isChecked is set, so the initial value never triggers
        // getLocation. It fires only when the switch turns on. A later bind without getLocation
        // keeps the earlier listener, which stays silent during that bind's isChecked assignment.
        getLocation?.let {
            switchBox.setOnCheckedChangeListener{
                _, checked -> if (checked && !settingValue) getLocation.invoke(this)
            }
        }

    }

    fun getValue(): Boolean {
        return  switchBox.isChecked
    }

}
