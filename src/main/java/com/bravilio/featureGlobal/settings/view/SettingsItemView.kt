/*
 * A settings row that inflates its own layout into itself and fills the title, picture and chevron
 * in one of two ways. Values come from XML attributes when the view is inflated, or from a
 * SettingsScreens entry passed to bindData later.
 */
package com.bravilio.featureGlobal.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import coil.load
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.databinding.SettingsItemViewBinding
import com.bravilio.featureGlobal.utils.SettingsScreens

class SettingsItemView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {
	private lateinit var binding: SettingsItemViewBinding

	init {
		// Passing this with attachToRoot true puts the inflated children directly inside this
		// LinearLayout.
		binding = SettingsItemViewBinding.inflate(LayoutInflater.from(context), this, true)
		// Attributes exist only for XML inflation; a view built in code keeps layout defaults
		// until bindData runs.
		attributeSet?.let { attrs ->
			val typedArray =
				context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView)
			val text = typedArray.getString(R.styleable.SettingsItemView_settingitemview_text)
			val image =
				typedArray.getDrawable(R.styleable.SettingsItemView_settingitemview_image)
			val chevron =
				typedArray.getBoolean(R.styleable.SettingsItemView_settingitemview_chevron, false)

			text?.let { binding.settingsTitle.text = text }
			image?.let { drawable ->
				binding.settingsPicto.load(drawable)
			}
			binding.chevron.isVisible = chevron
			typedArray.recycle()
		}
	}

	/**
	 * Overwrites any values taken from XML attributes, so the same view can be rebound to another
	 * entry.
	 */
	fun bindData(settingsItem: SettingsScreens) {
		binding.settingsTitle.text = settingsItem.title

		binding.settingsPicto.load(settingsItem.resId)

		binding.chevron.isVisible = settingsItem.chevron
	}
}
