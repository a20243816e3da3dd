/*
 * Shows the scans held by the comparator activity as a list the user can remove entries from, and
 * switches to an empty-state view when none are left. The fragment adds itself to the activity's
 * back stack when its view is created and removes itself in back(). All data comes from
 * ComparatorActivity.scansList. onResume calls updateScreen, which binds the adapter again, loads
 * the list and runs updateProgress. Removing a row changes the activity's list first, then
 * refreshes the adapter, the empty state and the activity's miniature image.
 */
package com.bravilio.featureComparator.ui.comparator.comparedProducts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import coil.imageLoader
import coil.request.ImageRequest

import com.google.android.gms.common.wrappers.InstantApps
import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.databinding.FragmentComparedProductsBinding
import com.bravilio.featureComparator.ui.comparator.ComparatorActivity
import com.bravilio.featureComparator.ui.view.InstantFragment
import com.bravilio.models.scan.Comparator
import com.bravilio.utils.Popstack

class ComparedProductsFragment : InstantFragment(), Popstack {

    var _binding: FragmentComparedProductsBinding? = null
    lateinit var currentActivity: ComparatorActivity

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!

    var adapter: ComparedProductsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentComparedProductsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        (requireActivity() as ComparatorActivity).addToBackStack(this)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails if the host is not a ComparatorActivity, and every later method relies on
        // this field being set here.
        currentActivity = activity as ComparatorActivity

        if(InstantApps.isInstantApp(requireContext())){
            binding.logoWad.visibility = View.VISIBLE
        }

        binding.comparedProductsList.layoutManager = LinearLayoutManager(requireContext())

        // The adapter is built again for each new view, using the wine types stored in
        // preferences.
        adapter = ComparedProductsAdapter(removeOnClickListener, preferenceManager.getWineTypes())

        binding.comparedProductsList.adapter = adapter

        binding.exitComparatorButton.setOnClickListener {
            currentActivity.finish()
        }

    }

    override
    fun onResume() {
        super.onResume()
        updateScreen()
    }

    /**
     * Needs onViewCreated to have run first, because it reads both binding and currentActivity.
     */
    fun updateScreen(){
        binding.comparedProductsList.adapter = adapter
        adapter?.setData(currentActivity.scansList)
        updateProgress()
    }

    override fun back() {
        currentActivity.removeFromBackStack(this)
    }

    private val removeOnClickListener: View.OnClickListener =
            View.OnClickListener { view ->


                val position = view.tag as Int

                currentActivity.removeToCompared(position)

                adapter?.setData(currentActivity.scansList)
                adapter?.notifyDataSetChanged()

                // With no scans left, the miniature gets a request with null data, so it stops
                // showing the removed scan's image.
                if(currentActivity.scansList.size == 0){
                    binding.listEmpty.visibility = View.VISIBLE
                    binding.comparedProductsList.visibility = View.GONE

                    val view = currentActivity.findViewById<ImageView>(R.id.compare_miniature)
                    val requestBuilder = ImageRequest.Builder(view.context)
                            .data(null)
                            .target(view)
                    view.context.imageLoader.enqueue(requestBuilder.build())
                }else{
                    binding.listEmpty.visibility = View.GONE
                    binding.comparedProductsList.visibility = View.VISIBLE

                    val view = currentActivity.findViewById<ImageView>(R.id.compare_miniature)
                    // The miniature shows the last entry of scansList, which is the most recently
                    // added scan.
                    val img = currentActivity.scansList.get(currentActivity.scansList.size-1).image
                    val requestBuilder = ImageRequest.Builder(view.context)
                            .data(img)
                            .target(view)
                    view.context.imageLoader.enqueue(requestBuilder.build())
                }

            }


    /**
     * Refreshes the list and empty state, then shows or hides the activity's progress dialog based
     * on how many scans are still expected.
     */
    fun updateProgress() {
        // Does nothing unless the activity's own fragment field is attached, so earlier calls skip
        // every UI update.
        if(currentActivity.fragment.isAdded) {
            val comparator: Comparator? = preferenceManager.getComparator()
            val totalComparating: Int? = comparator?.totalComparating
            val current = currentActivity.scansList.size

            adapter?.setData(currentActivity.scansList)

            if(current == 0){
                binding.listEmpty.visibility = View.VISIBLE
                binding.comparedProductsList.visibility = View.GONE
            }else{
                binding.listEmpty.visibility = View.GONE
                binding.comparedProductsList.visibility = View.VISIBLE
            }

            // Progress stays visible while fewer scans are present than the comparator expects.
            // With a total of 3 and 1 present, the dialog shows 1 of 3. A null total, or 3 of 3,
            // hides the dialog.
            if (totalComparating != null && totalComparating > current) {
                currentActivity.showProgressDialog()
                currentActivity.showComparatingInProgress(current, totalComparating)
            } else {
                currentActivity.hideProgressDialog()
            }

        }
    }


    companion object {
        const val TAG = "ComparedProductsFragment"

        @JvmStatic
        fun newInstance(): ComparedProductsFragment {
            return ComparedProductsFragment()
        }
    }
}
