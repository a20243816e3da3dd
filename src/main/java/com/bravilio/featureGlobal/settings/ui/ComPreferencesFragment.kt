/*
 * Lets the user review and change opt-in settings: two switches and three rows of email and
 * notification checkboxes. The controls are filled from the stored user when the view is created,
 * and any change enables the save button. Saving copies the stored user with a new Optins built
 * from the controls and sends it through UserViewModel. On success, the server's reply replaces
 * the stored user. Turning location on goes through a runtime permission check, and the switch
 * stays on only once the permission is held.
 */
package com.bravilio.featureGlobal.settings.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.Optins
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.databinding.FragmentComPreferencesBinding
import com.bravilio.featureGlobal.settings.callback.SettingsCallback
import com.bravilio.utils.makeLinks
import org.koin.androidx.viewmodel.ext.android.viewModel

class ComPreferencesFragment : BasicFullscreenFragment() {

    /* ** ****************************************
    **                                             Members
    ** ****************************************
    * */

    private val userViewModel: UserViewModel by viewModel()
    /**
     * Holds the binding only between onCreateView and onDestroyView, and is null outside that
     * window so the fragment does not keep a destroyed view hierarchy.
     */
    var _binding: FragmentComPreferencesBinding? = null
    /**
     * Sets the save button's starting state, because onViewCreated ends by copying this value into
     * saveOptinBtn.isEnabled. With the default false, the button stays off until a control
     * changes.
     */
    var resumed : Boolean = false


    /**
     * Non-null access to _binding that throws if used before onCreateView or after onDestroyView,
     * for example from a callback that arrives late.
     */
    val binding get() = _binding!!
    var callback: SettingsCallback? = null
    fun onClickSaveButton() {
        // With no stored user, copy yields null and nothing is sent. Optins receives its arguments
        // by position: profiling, then location, then the email and notification pair for rows 1
        // to 3. That order must match its constructor.
        val user = preferenceManager.user
        val optins = user?.copy(
            optins = Optins(
                binding.allowProfilingSwitch.isChecked,
                binding.allowLocationSwitch.isChecked,
                binding.emailCheckbox1.isChecked,
                binding.notifCheckbox1.isChecked,
                binding.emailCheckbox2.isChecked,
                binding.notifCheckbox2.isChecked,
                binding.emailCheckbox3.isChecked,
                binding.notifCheckbox3.isChecked
            )
        )
        optins?.let {
            updateUser(it)
        }
    }

    fun onClickCGU() {
        // A null activity, session manager or config leaves url null, and the intent is still
        // started with that null under the "URL" key.
        val url = basicActivity?.sessionManager?.config?.cguUrl
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("URL", url)
        startActivity(intent)
    }

    fun onClickCharte() {
        val url = basicActivity?.sessionManager?.config?.charte
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("URL", url)
        startActivity(intent)
    }

    /**
     * Shared by all six checkboxes, so any click enables saving, even one that restores the
     * original value.
     */
    fun onCheckChanged() {
        binding.saveOptinBtn.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        _binding = FragmentComPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun openWebView(url: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(
            "URL", url)
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click listeners fire only on user taps, not when isChecked is set from code below.
        binding.emailCheckbox1.setOnClickListener { onCheckChanged() }
        binding.emailCheckbox2.setOnClickListener { onCheckChanged() }
        binding.emailCheckbox3.setOnClickListener { onCheckChanged() }
        binding.notifCheckbox1.setOnClickListener { onCheckChanged() }
        binding.notifCheckbox2.setOnClickListener { onCheckChanged() }
        binding.notifCheckbox3.setOnClickListener { onCheckChanged() }
        binding.settingsCharteTv.setOnClickListener { onClickCharte() }
        binding.settingsCguTv.setOnClickListener { onClickCGU() }
        binding.saveOptinBtn.setOnClickListener { onClickSaveButton() }
        // The controls are filled before the change listeners further down are attached. Loading
        // therefore neither enables save nor starts a permission request. A missing user or
        // missing optins shows every control as off.
        binding.allowLocationSwitch.isChecked = preferenceManager.user?.optins?.allowLocation
                ?: false
        binding.allowProfilingSwitch.isChecked = preferenceManager.user?.optins?.allowProfiling
                ?: false
        binding.emailCheckbox1.isChecked = preferenceManager.user?.optins?.allowBraviLioEmail
                ?: false
        binding.emailCheckbox2.isChecked = preferenceManager.user?.optins?.allowWADCommercialsEmail
                ?: false
        binding.emailCheckbox3.isChecked = preferenceManager.user?.optins?.allowLeclercCommercialsEmail
                ?: false
        binding.notifCheckbox1.isChecked = preferenceManager.user?.optins?.allowBraviLioPush
                ?: false
        binding.notifCheckbox2.isChecked = preferenceManager.user?.optins?.allowWADCommercialsPush
                ?: false
        binding.notifCheckbox3.isChecked = preferenceManager.user?.optins?.allowLeclercCommercialsPush
                ?: false

        // The entity name is inserted into the template and then used again as the link text, so
        // the clickable span matches exactly the inserted words.
        binding.optinText3.text = String.format(getString(R.string.optin_checkbox_text_3), getString(R.string.leclerc_entities))
        binding.optinText3.makeLinks(
            Pair(getString(R.string.leclerc_entities), View.OnClickListener {
                // Hides the edit form and shows the entities panel in its place, and the close
                // button reverses the swap.
                binding.editOptinLayout.visibility = View.GONE
                this@ComPreferencesFragment.view!!.findViewById<View>(R.id.entities_layout).visibility = View.VISIBLE
                // These listeners and links are registered again on every tap of the entity link,
                // so each opening rebuilds them.
                binding.entitiesLayout.closeEntities.setOnClickListener {
                    binding.editOptinLayout.visibility = View.VISIBLE
                    this@ComPreferencesFragment.view!!.findViewById<View>(R.id.entities_layout).visibility = View.GONE
                }

                binding.entitiesLayout.title.makeLinks(Pair("E.Leclerc", View.OnClickListener {
                    openWebView("https://www.store.example")
                }))

                // Each pair ties a piece of the entities text to a page opened through
                // openWebView, and the text must appear in the content for the link to apply.
                val pairsToLink = mutableListOf<Pair<String, View.OnClickListener>>();
                pairsToLink.add(Pair(" E.leclerc, ", View.OnClickListener {
                    openWebView("https://www.store.example")
                }))
                pairsToLink.add(Pair("maisonetloisirs.leclerc", View.OnClickListener {
                    openWebView("https://www.home-leisure.example")
                }))
                pairsToLink.add(Pair("optique.leclerc", View.OnClickListener {
                    openWebView("https://optics.store.example")
                }))
                pairsToLink.add(Pair("photo.leclerc", View.OnClickListener {
                    openWebView("https://www.pictures.example")
                }))
                pairsToLink.add(Pair("e-librairie.leclerc", View.OnClickListener {
                    openWebView("https://books.store.example")
                }))
                pairsToLink.add(Pair("auto.leclerc", View.OnClickListener {
                    openWebView("https://www.cars.example")
                }))
                pairsToLink.add(Pair("leclercvoyages.com", View.OnClickListener {
                    openWebView("https://m.travel.example/")
                }))
                pairsToLink.add(Pair("lemanegeabijoux.com", View.OnClickListener {
                    openWebView("https://www.jewelry.example")
                }))
                pairsToLink.add(Pair("reglomobile.fr", View.OnClickListener {
                    openWebView("https://www.payments.example")
                }))
                // The spread operator turns the list into the vararg that makeLinks expects.
                binding.entitiesLayout.content.makeLinks(* pairsToLink.toTypedArray()
                )
            })
        )
        // Any toggle enables saving. Turning on only requests the permission; the permission code
        // below decides whether the switch stays on.
        binding.allowLocationSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.saveOptinBtn.isEnabled = true
            if (isChecked) {
                requestPermissionLocation()
            }else{
                binding.allowLocationSwitch.isChecked = false
            }
        }

        binding.allowProfilingSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.saveOptinBtn.isEnabled = true
            binding.allowProfilingSwitch.isChecked = isChecked
        }

        // Runs last so it sets the button's final state after all the setup above.
        binding.saveOptinBtn.isEnabled = resumed
    }

    fun requestPermissionLocation() {
        // Only fine location is checked here, although both coarse and fine are requested.
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.d("WAD", "permission is not granted")
            // Switched off first; it is turned back on only from onRequestPermissionsResult.
            // Because the value changes, this re-enters the location listener with false.
            binding.allowLocationSwitch.isChecked = false
            // 456 is the request code that onRequestPermissionsResult must match to handle the
            // answer.
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ),
                456
            )

        } else {
            Log.d("WAD", "permission has already been granted")
            binding.allowLocationSwitch.isChecked = true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes reaching this fragment are ignored here.
        if (requestCode == 456) {
            // If request is cancelled, the result arrays are empty.
            if ((grantResults.isNotEmpty()
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            ) {
                // grantResults follows the order of the requested array, so index 0 is the coarse
                // location result. Setting the switch on re-enters its listener, which now finds
                // fine location granted and stops because the value is already true.
                Log.d("WAD", "Permission has been granted by user")
                binding.allowLocationSwitch.isChecked = true
            } else {
                Log.d("WAD", "Permission has been denied by user")
                binding.allowLocationSwitch.isChecked = false
            }
        }
    }

    /* **
    ** ****************************************
    **                                         ViewModel
    ** ****************************************
    * */

    private fun updateUser(user: User) {
        // The dialog is hidden only on SUCCESS or ERROR, so other statuses leave it showing.
        showProgressDialog()

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // late reply does not touch a null binding.
        userViewModel.updateUser(user).observe(viewLifecycleOwner, { response ->
            when (response.status) {
                DataResult.Status.SUCCESS -> {
                    hideProgressDialog()
                    response.data?.let {
                        // Only a non-null reply replaces the stored user. With no data, the old
                        // user stays even though the call succeeded.
                        preferenceManager.user = it
                    }
                }

                // On failure the stored user is left unchanged, while the controls keep the user's
                // edits.
                DataResult.Status.ERROR -> {
                    hideProgressDialog()
                }
                else -> {}
            }
        })
    }
    companion object {
        /**
         * TAG
         */
        const val TAG = "ComPreferencesFragment"
    }

}
