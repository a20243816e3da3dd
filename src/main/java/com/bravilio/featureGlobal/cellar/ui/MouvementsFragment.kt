/*
 * Shows a wine's header and the list of cellar movements for the `Scan` given to the constructor,
 * in a full-screen fragment. `onViewCreated` builds the adapter, wires the list and the back
 * button, binds the scan into the details view, then calls `getMouvements`. `getMouvements` asks
 * `CellarViewModel` for the scan's movements, and the observed result fills the adapter. Tapping
 * an item whose tag is a `MouvementsItem` opens `EditMouvementFragment` in the child fragment
 * manager, reusing one already registered under the same tag.
 */
package com.bravilio.featureGlobal.cellar.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.cellar.adapter.MouvementsAdapter
import com.bravilio.featureGlobal.cellar.adapter.MouvementsItem
import com.bravilio.featureGlobal.common.models.cellar.CellarMouvement
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView
import com.bravilio.featureGlobal.common.viewmodels.CellarViewModel
import com.bravilio.featureGlobal.databinding.MouvementsFragmentBinding
import com.bravilio.ui.customfragment.FullscreenFragment

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.getViewModel

class MouvementsFragment(val scan: Scan) : FullscreenFragment() {
    /**
     * Assigned in `onCreateView`; until then it is null.
     */
    var _binding: MouvementsFragmentBinding? = null


    var scanId: String? = null
    lateinit var adapter: MouvementsAdapter
    /**
     * Throws `NullPointerException` if read while `_binding` is null, such as before
     * `onCreateView`.
     */
    val binding get() = _binding!!

    /**
     * Resolved on first access, with no synchronization because `LazyThreadSafetyMode.NONE` is
     * used.
     */
    private val cellarViewModel: CellarViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CellarViewModel>()
    }

    companion object {
        const val TAG = "MouvementsFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = MouvementsFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `onEditClickListener` is a property set during construction, so it already holds its
        // listener by the time `onViewCreated` runs.
        adapter = MouvementsAdapter(onEditClickListener)
        requireView().findViewById<RecyclerView>(R.id.mouvements_list).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.mouvements_list).layoutManager = LinearLayoutManager(activity)

        requireView().findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            dismiss()
        }
        Log.d("WAD", "on view created mouvement fragment")
        val wineDetailsView = requireView().findViewById<WineDetailsView>(R.id.wine_details)
        wineDetailsView.bindData(scan, WineDetailsView.Mode.NONE)
        // Runs after `adapter` is assigned because the observer calls `adapter.setData`; a call
        // before that would throw on the uninitialized lateinit.
        getMouvements()
    }

    fun getMouvements() {
        showProgressDialog()

        Log.d("WAD", "scan id : $scan")

        // Observed with `viewLifecycleOwner`, so updates stop when the view is destroyed; each
        // call to `getMouvements` registers another observer.
        cellarViewModel.getMouvements(scan.scanId).observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    // The progress dialog is hidden on SUCCESS, with or without data, and on ERROR.
                    hideProgressDialog()
                    // A SUCCESS with null data leaves the list as it was.
                    result.data?.let {
                        Log.d("WAD", "mouvements : $it")
                        adapter.setData(it)
                    }
                }

                DataResult.Status.ERROR -> hideProgressDialog()

                else -> {}
            }
        })
    }


    private val onEditClickListener = View.OnClickListener {
        Log.d("WAD", "onEditClickListener")
        // The clicked view's tag carries its item; views with no tag, or a tag of another type,
        // are ignored.
        it.tag?.let { view ->
            Log.d("WAD", "view tag not null : $view")
            if (view is MouvementsItem) {
                val mouvement = view.mouvement as CellarMouvement
                Log.d("WAD", "it : $view")
                // Looking the dialog up by tag first means a repeated tap reuses the registered
                // instance instead of building a second one.
                var dialog = childFragmentManager.findFragmentByTag("EditMouvementFragment") as EditMouvementFragment?

                if (dialog == null) {
                    // The new dialog receives the movement and this fragment.
                    dialog = EditMouvementFragment(mouvement, this)
                }

                dialog.show(childFragmentManager, "EditMouvementFragment")

            }
        }
    }

}
