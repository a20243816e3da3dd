/*
 * Shows the settings screen: it inflates the binding, fills the version text and last-session
 * label, and attaches a SettingsAdapter whose taps come back to onClick. onClick sends each
 * SettingsScreens entry to one of three places: the host-supplied callback, the OneTrust
 * preference center on the host BasicActivity, or a WebViewActivity loaded with a URL from the
 * session config. The binding exists only between onCreateView and onDestroyView, so all view
 * access must stay inside that window.
 */
package com.bravilio.featureGlobal.settings.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.databinding.SettingsMainFragmentBinding
import com.bravilio.featureGlobal.settings.adapter.SettingsAdapter
import com.bravilio.featureGlobal.settings.callback.SettingsCallback
import com.bravilio.featureGlobal.settings.callback.SettingsListCallback
import com.bravilio.featureGlobal.utils.SettingsScreens

class SettingsMainFragment : BasicFragment(), SettingsListCallback {

    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view hierarchy.
     */
    var _binding: SettingsMainFragmentBinding? = null
    private lateinit var adapter: SettingsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SettingsMainFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        Log.d("WAD", "preferenceses user : ${preferenceManager.user}")
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.versionTv.text = "Version 6.2.3"

        Log.d("WAD", "user last session : ${preferenceManager.user?.account}")
        // The label is made visible and filled only when the user, account, last session and its
        // display text all exist; otherwise it keeps its state from the layout.
        preferenceManager.user?.account?.lastSession?.displayText?.let {
            binding.lastSessionLabel.visibility = View.VISIBLE
            binding.lastSessionLabel.text = it
        }

        adapter = SettingsAdapter().apply { callback = this@SettingsMainFragment }
        binding.list.adapter = adapter
    }

    /**
     * Supplied by the host; while it is null, the entries routed through it do nothing when
     * tapped.
     */
    var callback: SettingsCallback? = null

    override fun onClick(settingsScreens: SettingsScreens) {
        when (settingsScreens) {
            SettingsScreens.LOGOUT -> callback?.onLogout()
            SettingsScreens.PERSONAL_INFOS -> callback?.onPersonalInfosShown()
            SettingsScreens.COM_PREFERENCES -> callback?.onPreferencesShown()
            // Requires the host activity to be a BasicActivity; the cast throws otherwise.
            SettingsScreens.ONETRUST -> {
                (requireActivity() as BasicActivity).otPublishersHeadlessSDK.showPreferenceCenterUI(requireActivity())
            }

            SettingsScreens.TRUSTBADGE -> callback?.onTrustbadge()
            SettingsScreens.RATE -> callback?.onRate()
            SettingsScreens.CONTACT -> callback?.contactUs()
            // Opens the terms URL from the session config in a WebViewActivity. If any link in
            // that chain is null, the extra is null. When the fragment is detached, context is
            // null, so nothing starts.
            SettingsScreens.CGU -> {
                val intent = Intent(context, WebViewActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("URL", getBasicActivity()?.sessionManager?.config?.cguUrl)
                context?.startActivity(intent)
            }
            SettingsScreens.CHARTE -> {
                val intent = Intent(context, WebViewActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("URL", getBasicActivity()?.sessionManager?.config?.charte)
                context?.startActivity(intent)
            }
            else -> {
                print("Not implemented")
            }
        }
    }

    companion object {
        const val TAG = "SettingsMainFragment"
    }

}
