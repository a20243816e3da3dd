/*
 * A full-screen dialog that edits one cellar movement. onViewCreated fills the form from the
 * movement, shows the location picker only for positive quantities, and wires cancel and save. The
 * picker is a GenericItemFragment in the child fragment manager that reports back through
 * onValueSelected, which updates locationSelected. Saving builds a new CellarMouvement, sends it
 * to CellarViewModel.updateMouvement, and on a successful result with data asks the calling
 * MouvementsFragment to reload its movements before closing.
 */
package com.bravilio.featureGlobal.cellar.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravilio.callback.GenericItemCallback
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.cellar.CellarMouvement
import com.bravilio.featureGlobal.common.models.cellar.CellarSource
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.viewmodels.CellarViewModel
import com.bravilio.featureGlobal.databinding.EditMouvementFragmentBinding
import com.bravilio.featureGlobal.utils.ValueUtils
import com.bravilio.models.GenericItem
import com.bravilio.ui.customfragment.GenericItemFragment
import com.bravilio.utils.toDateMedium
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditMouvementFragment(
    val mouvement: CellarMouvement,
    private val callback: MouvementsFragment
) : BasicFullscreenFragment(), GenericItemCallback<GenericItem> {

    var _binding: EditMouvementFragmentBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Reading it outside that window
     * throws because of the !! on the cleared field.
     */
    val binding get() = _binding!!
    /**
     * Holds the current location as the pair built by ValueUtils.Location.getPair. It stays null
     * when no location is set, and save then sends a null source.
     */
    var locationSelected: Pair<Int, CellarSource>? = null
    private val cellarViewModel: CellarViewModel  by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = EditMouvementFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if the fragment is not running as a dialog. It sets the enter and exit
        // animation on the dialog window.
        dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etNotes.setText(mouvement.notes)
        binding.titleEdit.setText(mouvement.title)
        binding.dateEdit.setText(mouvement.createdAt.toDateMedium())
        binding.etPrice.setText(mouvement.price.toString())
        // Only positive quantities offer a location. For zero or negative quantities the card is
        // hidden and locationSelected is never filled, so saving clears the location.
        if (mouvement.quantity > 0) {
            binding.icEditLocation.visibility = View.VISIBLE
            binding.titleLocation.visibility = View.VISIBLE
            binding.locationCard.visibility = View.VISIBLE
            // The selection is seeded from the movement's own source, so saving without opening
            // the picker keeps it.
            locationSelected = ValueUtils.Location.getPair(mouvement.cellarSource)
            binding.etLocation.setText(mouvement.cellarSource?.name)
            binding.locationCard.setOnClickListener {
                Log.d("WAD", "click location")
                // An already attached picker is reused by its tag, and the isAdded check below
                // keeps a second click from showing it twice.
                val fragment = childFragmentManager.findFragmentByTag("GenericItemFragment")
                        as GenericItemFragment<GenericItem>?
                        ?: GenericItemFragment()
                fragment.title = context?.getString(R.string.mouvement_location)
                // The picker opens with the current choice preselected, not the original one.
                fragment.itemSelected = ValueUtils.Location.getPair(locationSelected?.second)
                fragment.genericItemCallback = this
                // onValueSelected resolves the picked value against
                // preferenceManager.cellarSources, so the displayed list is built from that same
                // source.
                fragment.items = ArrayList(ValueUtils.Location.locationToDisplay(preferenceManager.cellarSources))
                if (!fragment.isAdded)
                    fragment.show(childFragmentManager, "GenericItemFragment")
            }
        } else {
            binding.icEditLocation.visibility = View.GONE
            binding.titleLocation.visibility = View.GONE
            binding.locationCard.visibility = View.GONE
        }
        binding.cancelEditMouvement.setOnClickListener {
            dismiss()
        }
        binding.saveEditMouvement.setOnClickListener {
            updateMouvement()
        }

    }

    fun updateMouvement() {
        // Id, quantity, title, currency and creation date come from the original movement. Only
        // price (0 when left empty), notes and location come from the form.
        val newMouvement = CellarMouvement(
            mouvement.mouvementId,
            mouvement.quantity,
            mouvement.title,
            binding.etPrice.text.toString().toFloatOrNull() ?: 0f,
            mouvement.priceCurrencyCode,
            binding.etNotes.text.toString(),
            locationSelected?.second,
            mouvement.createdAt
        )
        Log.d("WAD", "mouvement id : $newMouvement")
        // The result is observed with viewLifecycleOwner, so the observer is dropped when the
        // dialog's view is destroyed.
        cellarViewModel.updateMouvement(mouvement.mouvementId.toString(), newMouvement)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    DataResult.Status.SUCCESS -> {
                        // Only a success that carries data refreshes the caller and closes.
                        // Errors, other statuses and an empty success leave the dialog open with
                        // no message.
                        if (it.data != null) {
                            callback.getMouvements()
                            dismiss()
                        }
                    }
                    else -> {

                    }
                }
            }
    }

    /**
     * Only CellarSource items are handled. Any other item type is ignored.
     */
    override fun onValueSelected(value: Int, item: GenericItem) {
        when (item) {
            is CellarSource -> {
                // The pair is rebuilt from the stored sources and the picked value. If no pair
                // results, the location field is cleared.
                locationSelected = ValueUtils.Location.getPair(preferenceManager.cellarSources, value)
                binding.etLocation.setText(locationSelected?.second?.name)
            }
        }
    }

    companion object {
        const val TAG = "EditMouvementFragment"
    }

}
