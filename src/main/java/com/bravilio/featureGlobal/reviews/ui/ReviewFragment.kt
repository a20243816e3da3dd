/*
 * Shows a fullscreen list of reviews for one scan, split by vintage. onCreateView reads the scan
 * and vintage ids from the arguments and wires the adapter. onViewCreated then loads the vintages,
 * builds one checkable chip per vintage through addChip and records each chip id in the vintages
 * map. Checking a chip drops the previous reviews observer, loads that year's reviews and pushes
 * them into the adapter. A chip is checked once the chips are laid out. Tapping a reviewer opens
 * either the public profile or the user's own profile.
 */
package com.bravilio.featureGlobal.reviews.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.review.ReviewVintage
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.databinding.FragmentReviewBinding
import com.bravilio.featureGlobal.profile.ui.ProfileFragment
import com.bravilio.featureGlobal.profile.ui.PublicProfileFragment
import com.bravilio.featureGlobal.reviews.ReviewCallback
import com.bravilio.featureGlobal.reviews.adapter.ReviewAdapter
import com.bravilio.utils.color
import com.bravilio.utils.format
import com.bravilio.utils.formatYear
import com.bravilio.utils.spannable
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReviewFragment : BasicFullscreenFragment(), ReviewCallback {

    companion object {
        const val TAG = "ReviewFragment"
        const val SCAN_ID = "scan_id"
        const val VINTAGE_ID = "vintage_id"

        /**
         * Both values go into the arguments bundle even when null, so onCreateView always finds
         * the keys.
         */
        fun newInstance(scanId: String? = null, vintageId: Int? = null) = ReviewFragment().apply {
            arguments = bundleOf(
                SCAN_ID to scanId,
                VINTAGE_ID to vintageId,
            )
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that
     * window.
     */
    var _binding: FragmentReviewBinding? = null
    val binding get() = _binding!!

    private val scanViewModel by viewModel<ScanViewModel>()
    lateinit var adapter: ReviewAdapter

    var scanId: String? = null
    var vintageId: Int? = null

    // Maps generated chip view ids to the vintage each chip represents
    private var vintages = LinkedHashMap<Int, ReviewVintage>()

    // Reviews source of the currently selected vintage
    private var reviewsLiveData: LiveData<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReviewBinding.inflate(inflater, container, false)
        scanId = requireArguments().getString(SCAN_ID)
        // Bundle.getInt returns 0 when no int is stored under the key, so the result is an Int
        // rather than null.
        vintageId = requireArguments().getInt(VINTAGE_ID)


        adapter = ReviewAdapter(activity)
        adapter.callback = this
        binding.list.adapter = adapter
        binding.toolbarTitle.text = context?.resources?.getQuantityString(R.plurals.comment_count, 0, 0)
        // With selection required, the group always keeps one chip checked, so the checked-change
        // listener always gets a real chip id.
        binding.vintageChipgroup.isSelectionRequired = true
        binding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Nothing is loaded without a scan id; the screen then keeps its initial state.
        scanId?.let { currentScanId ->
            scanViewModel.getVintages(currentScanId).observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    DataResult.Status.LOADING -> Unit
                    DataResult.Status.SUCCESS -> {
                        result.data?.let { vintageList ->
                            if (vintageList.globalRatings.count != 0) {
                                // The main content appears only when there is at least one global
                                // rating.
                                binding.mainView.visibility = View.VISIBLE
                            }
                            vintageList.vintages.forEach { vintage ->
                                val chip = addChip(vintage)
                                if (chip != null) {
                                    binding.vintageChipgroup.addView(chip)
                                }
                            }
                            // Placeholder rating and hidden message until the reviews of the first
                            // checked chip arrive.
                            binding.rating.text = ".."
                            binding.vintageMessage.visibility = View.GONE
                            binding.toolbarTitle.text = context?.resources?.getQuantityString(R.plurals.comment_count, vintageList.globalRatings.count, vintageList.globalRatings.count)
                            binding.vintageChipgroup.setOnCheckedChangeListener { _, id ->
                                reviewsLiveData?.removeObservers(viewLifecycleOwner)
                                // Chip ids come from the vintages map filled by addChip; an id
                                // missing from it falls back to year "0".
                                scanViewModel.getReviews(
                                    year = vintages[id]?.year ?: "0",
                                    scanId = currentScanId,
                                ).also { reviewsLiveData = it }.observe(
                                    viewLifecycleOwner
                                ) { result ->
                                    when (result.status) {
                                        DataResult.Status.LOADING -> Unit
                                        DataResult.Status.SUCCESS -> {
                                            result.data?.let { wapper ->
                                                binding.rating.text = wapper.vintageRatings.rating.format()
                                                binding.vintageMessage.text = wapper.vintageRatings.message
                                                binding.vintageMessage.visibility = View.VISIBLE
                                                // The list, the vintage rating and the full refresh
                                                // go together so each row is rebound with the new
                                                // rating.
                                                adapter.setValues(wapper.items)
                                                adapter.vintageRating = wapper.vintageRatings
                                                adapter.notifyDataSetChanged()
                                            }
                                        }
                                        DataResult.Status.ERROR -> Unit
                                    }
                                }
                            }
                            if (vintages.isNotEmpty()) {
                                // Picks the chip whose vintage id matches vintageId as text, else
                                // the first chip. For example, vintageId 12 selects the chip of
                                // the vintage with id "12"; no match selects the first inserted
                                // chip, since LinkedHashMap keeps insertion order.
                                val selectedChipId = if (vintageId == null) {
                                    vintages.keys.first()
                                } else {
                                    vintages.filter { it.value.id == vintageId.toString() }.let {
                                        if (it.isNotEmpty()){
                                            it.keys.first()
                                        } else vintages.keys.first()
                                    }
                                }
                                // Posted so the chips are laid out before left and top are read
                                // for the scroll. Checking fires the listener above, which loads
                                // that vintage's reviews.
                                binding.vintageChipgroup.post {
                                    val chip = binding.vintageChipgroup.findViewById<Chip>(selectedChipId)
                                    binding.vintageChipgroup.check(selectedChipId)
                                    binding.scrollView.smoothScrollTo(chip.left - chip.paddingLeft, chip.top)
                                }
                            }
                        }
                    }
                    DataResult.Status.ERROR -> Unit
                }
            }
        }
    }

    /**
     * Returns null when the fragment has no context. Otherwise it builds a styled checkable chip
     * and maps its generated id to the vintage in vintages before the caller adds it to the group.
     */
    private fun addChip(item: ReviewVintage): Chip? {
        context?.let {
            val chip = Chip(it)
            chip.id = View.generateViewId()
            vintages[chip.id] = item
            chip.text = item.year.formatYear().spannable(
                size = 11,
            )
            // getDimension returns pixels, and dividing by density gives the dp number, which is
            // then used as pixels. For example, 144px at density 3.0 becomes 48.
            chip.minHeight = (resources.getDimension(R.dimen.chip_min_width) / resources.displayMetrics.density).toInt()
            chip.minWidth = (resources.getDimension(R.dimen.chip_min_width) / resources.displayMetrics.density).toInt()
            chip.isCloseIconVisible = false
            chip.isCheckedIconVisible = false
            chip.isCheckable = true
            // ColorStateList uses the first spec that matches. The checked entry comes first, so a
            // checked chip takes the first color of each array below and an unchecked one the
            // second.
            val states = arrayOf(
                intArrayOf(
                    android.R.attr.state_checked
                ),
                intArrayOf(
                    -android.R.attr.state_checked
                ),
                intArrayOf(
                    -android.R.attr.state_pressed
                ),
                intArrayOf(
                    android.R.attr.state_pressed
                )
            )
            // Each resolved color int is turned into a hex string and parsed back into a color.
            val fillColors = intArrayOf(
                Color.parseColor("#${Integer.toHexString(it.color(R.color.color_primary_deprecated))}"),
                Color.WHITE,
                Color.WHITE,
                Color.parseColor("#${Integer.toHexString(it.color(R.color.color_primary_deprecated))}")
            )

            val fillTextColors = intArrayOf(
                Color.WHITE,
                Color.parseColor("#${Integer.toHexString(it.color(R.color.pickled_bluewood))}"),
                Color.parseColor("#${Integer.toHexString(it.color(R.color.pickled_bluewood))}"),
                Color.WHITE
            )

            val fillsStroke = intArrayOf(
                Color.parseColor("#${Integer.toHexString(it.color(R.color.color_primary_deprecated))}"),
                Color.parseColor("#DDE0E6"),
                Color.parseColor("#DDE0E6"),
                Color.parseColor("#${Integer.toHexString(it.color(R.color.color_primary_deprecated))}")
            )

            // Corner size is in pixels and does not scale with density.
            val shapeAppearanceModel = ShapeAppearanceModel()
                .withCornerSize(10f)
            chip.shapeAppearanceModel = shapeAppearanceModel
            chip.chipStrokeWidth = resources.getDimension(R.dimen.stroke_width) / resources.displayMetrics.density
            chip.chipStrokeColor = ColorStateList(states, fillsStroke)
            chip.chipBackgroundColor = ColorStateList(states, fillColors)
            chip.chipStartPadding = resources.getDimension(R.dimen.padding_large) / resources.displayMetrics.density
            chip.chipEndPadding = resources.getDimension(R.dimen.padding_large) / resources.displayMetrics.density

            chip.setTextColor(ColorStateList(states, fillTextColors))
            // Applied after setTextColor; the font comes from app resources.
            chip.typeface = ResourcesCompat.getFont(requireContext(), R.font.gotham_medium)
            return chip
        }
        return null
    }

    override fun onShowProfile(userId: String) {
        // Compares with the signed-in account id; any other user opens the public profile dialog.
        if (userId != preferenceManager.user?.account?.userId) {
            // Reuses a dialog already shown under the tag, updating its userId before showing it
            // again.
            val fragment = (childFragmentManager.findFragmentByTag("PublicProfileFragment") as PublicProfileFragment?) ?: PublicProfileFragment()
            fragment.userId = userId
            fragment.show(childFragmentManager, "PublicProfileFragment")
        } else {
            val fragment = (childFragmentManager.findFragmentByTag("ProfileFragment") as ProfileFragment?) ?: ProfileFragment()
            // The own profile is added only when not already attached, which prevents a second
            // copy on repeated taps. commitAllowingStateLoss lets the transaction go through even
            // after state has been saved.
            if (!fragment.isAdded) {
                val ft = childFragmentManager.beginTransaction()
                ft.add(fragment, "ProfileFragment")
                ft.commitAllowingStateLoss()
            }
        }
    }
}
