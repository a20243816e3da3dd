/*
 * Lists the visible SettingsScreens entries as settings rows: each row is inflated from the item
 * binding and filled by its view holder, and a tap forwards that row's entry to the optional
 * callback.
 */
package com.bravilio.featureGlobal.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.databinding.ProfileSettingsItemBinding
import com.bravilio.featureGlobal.settings.callback.SettingsListCallback
import com.bravilio.featureGlobal.utils.SettingsScreens

class SettingsAdapter : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {

    /**
     * Filtered once at construction, in enum declaration order, and never changed afterwards.
     */
    private val settingsItems = SettingsScreens.values().filter { it.visible }.toMutableList()
    var callback: SettingsListCallback? = null

    class SettingsViewHolder(val binding: ProfileSettingsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(settingsItem: SettingsScreens) {
            binding.settingsView.bindData(settingsItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        return SettingsViewHolder(
                ProfileSettingsItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        )
    }

    override fun getItemCount(): Int {
        return settingsItems.size
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val screens = settingsItems[position]
        holder.bind(screens)
        // The listener is set on every bind so a recycled row reports its current entry; with no
        // callback set, taps do nothing.
        holder.itemView.setOnClickListener { callback?.onClick(screens) }
    }
}
