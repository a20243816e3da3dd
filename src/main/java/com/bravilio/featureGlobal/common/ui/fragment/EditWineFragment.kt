/*
 * Edits the details of a scanned wine: cuvée, winery, wine type, vintage, appellation, region and
 * country. onCreateView reads the Scan argument and builds one checkable chip per wine type from
 * preferences, recording each chip id in the colors map; onViewCreated then prefills every field
 * from the scan. The picker dialogs report choices back through onValueSelected, which updates the
 * selection pairs and their text fields. onClickValidate turns those pairs and the text fields
 * into an EditWinePayload, sends it through ScanViewModel and, when the request finishes, closes
 * the screen. Each selection is a pair of id and item, where an id of -1 means no choice.
 */
package com.bravilio.featureGlobal.common.ui.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.google.android.material.chip.Chip
import com.bravilio.callback.GenericItemCallback
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.callback.RateCallback
import com.bravilio.featureGlobal.common.callback.RefreshScanCallback
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.viewmodels.CellarViewModel
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.databinding.EditWineFragmentBinding
import com.bravilio.featureGlobal.utils.ValueUtils
import com.bravilio.models.GenericItem
import com.bravilio.models.scan.productSummary.vintage.Millesime
import com.bravilio.models.scan.productSummary.vintage.wine.Country
import com.bravilio.models.scan.productSummary.vintage.wine.Doc
import com.bravilio.models.scan.productSummary.vintage.wine.EditWinePayload
import com.bravilio.models.scan.productSummary.vintage.wine.Region
import com.bravilio.models.scan.productSummary.vintage.wine.WineType
import com.bravilio.ui.customfragment.GenericItemFragment
import com.bravilio.utils.spannable
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditWineFragment : BasicFullscreenFragment(), GenericItemCallback<GenericItem> {

    companion object {
        const val TAG = "EditWineFragment"
        const val SCAN = "scan"
        const val MILLESIME_TAG = "MillesimeItemFragment"
        const val DOC_TAG = "DocItemFragment"
        const val REGION_TAG = "RegionItemFragment"
        const val COUNTRY_TAG = "CountryItemFragment"


        /**
         * The Scan travels as a Serializable argument, so onCreateView can read it back after the
         * fragment is recreated.
         */
        fun newInstance(scan: Scan) = EditWineFragment().apply {
            arguments = bundleOf(
                SCAN to scan
            )
        }

    }


    private val scanViewModel : ScanViewModel by viewModel()
    private val cellarViewModel : CellarViewModel by viewModel()

    /**
     * Set by the host; on a successful edit, refreshScan is called before the fragment dismisses.
     */
    var callbackRefreshScan: RefreshScanCallback? = null
    var callback: RateCallback? = null

    var scan: Scan? = null


    /**
     * The Int is the id sent to the server and the item supplies the displayed name;
     * onClickValidate sends null instead of the id when it is -1.
     */
    var vintageSelected: Pair<Int, Millesime>? = null
    var docSelected: Pair<Int, Doc>? = null
    var regionSelected: Pair<Int, Region>? = null
    private var wineTypeSelected: WineType? = null
    private var cuveeState = false
    private var domaineState = false
    var countrySelected: Pair<Int, Country>? = null

    /**
     * Only compared with -1 when a chip is checked, so with its value of 1 checking a chip enables
     * the validate button.
     */
    private var quantitySelected = 1

    var _binding: EditWineFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    val binding get() = _binding!!
    private var colors = HashMap<Int, WineType>() // Associe l'id de chaque chip à son type de vin


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = EditWineFragmentBinding.inflate(inflater, container, false)
        val view = binding.root

        // The type check runs first, so a missing or wrong argument leaves scan null instead of
        // failing a cast. From Android 13 the typed getSerializable overload is used because the
        // untyped one is deprecated there.
        if (requireArguments().getSerializable(SCAN) is Scan) {
            scan =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getSerializable(
                    SCAN, Scan::class.java
                ) else requireArguments().getSerializable(SCAN) as? Scan
        }

        binding.millesimeTextfield.setOnClickListener { onClickMillesime() }
        binding.aocTextfield.setOnClickListener { onClickDoc() }
        binding.regionTextfield.setOnClickListener { onClickRegion() }
        binding.countryTextfield.setOnClickListener { onClickCountry() }
        binding.topButton.setOnClickListener { onClickValidate() }
        binding.bottomButton.setOnClickListener { onClickHelp() }

        // Wine types without a shortDescription get no chip. Missing colours fall back to white
        // selected text, black unselected text and a black background.
        for (wineType in preferenceManager.wineTypes) {

            wineType.shortDescription?.let { shortDescription ->
                val textColorSelected = wineType.color?.textColorSelected ?: "FFFFFF"
                val textColorUnselected = wineType.color?.textColorUnselected ?: "000000"
                val backgroundColor = wineType.color?.backgroundColor ?: "000000"
                val chip =
                    addChip(wineType, shortDescription, textColorSelected, textColorUnselected, backgroundColor)
                binding.colorsChipgroup.addView(chip)
            }



        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Checking a chip looks up its WineType in colors; clearing the group clears the type and
        // disables the validate button.
        binding.colorsChipgroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != View.NO_ID) {
                wineTypeSelected = colors[checkedId]
                binding.topButton.isEnabled = quantitySelected != -1

            } else {
                wineTypeSelected = null
                binding.topButton.isEnabled = false


            }
        }


        // The listener is registered before this point, so the check below also runs it and
        // enables the validate button. Chips were created in onCreateView, so colors is already
        // filled here.
        wineTypeSelected = scan?.product?.vintage?.wine?.type
        // The match is on id, not on object identity, because the scan's WineType is a different
        // instance from the one held in preferences.
        val filteredEntries = colors.filterValues { it.id == wineTypeSelected?.id }
        if (filteredEntries.isNotEmpty()) {
            val chipId = filteredEntries.keys.first()
            binding.colorsChipgroup.check(chipId)
        }


        binding.domaineTextfield.setText(scan?.product?.vintage?.wine?.winery?.name)
        // True when the winery field is empty or only whitespace; cuveeState below follows the
        // same rule for the cuvée field.
        domaineState = binding.domaineTextfield.text.toString().trim().count() == 0

        binding.cuveeTextfield.setText(scan?.product?.vintage?.wine?.name)
        cuveeState = binding.cuveeTextfield.text.toString().trim().isEmpty()

        // A scan without a year passes 0.
        vintageSelected = ValueUtils.Vintage.getPair(scan?.product?.vintage?.year ?: 0)
        binding.millesimeTextfield.setText(vintageSelected?.second?.name)

        // The three lookup fields are prefilled only when the scan has a wine. Otherwise their
        // pairs stay null, and onClickValidate then sends null ids for them.
        if (scan?.product?.vintage?.wine != null) {
            docSelected =
                if (scan?.product?.vintage?.wine?.doc != null)
                    // A wine without an appellation gets a placeholder pair whose first value is
                    // -1, so its name is shown while no appellation id is sent. Region and country
                    // below follow the same rule.
                    Pair(scan?.product?.vintage?.wine?.doc?.id!!, scan?.product?.vintage?.wine?.doc!!)
                else Pair(
                    -1, Doc(1, "Appellation non spécifiée", null, null)
                )
            binding.aocTextfield.setText(docSelected?.second?.name)

            regionSelected = if (scan?.product?.vintage?.wine?.region != null) Pair(
                scan?.product?.vintage?.wine?.region?.id!!, scan?.product?.vintage?.wine?.region!!
            )
            else Pair(-1, Region(-1, "Région non spécifiée", null))
            binding.regionTextfield.setText(regionSelected?.second?.name)

            countrySelected = if (scan?.product?.vintage?.wine?.country != null) Pair(
                scan?.product?.vintage?.wine?.country?.id!!, scan?.product?.vintage?.wine?.country!!
            )
            else Pair(-1, Country(-1, "Pays non spécifié"))
            binding.countryTextfield.setText(countrySelected?.second?.name)
        }





        // Runs after the text field has been set. When the scan has no year this leaves
        // vintageSelected null, so validating sends year 0.
        vintageSelected = scan?.product?.vintage?.year?.let { ValueUtils.Vintage.getPair(it) }

    }



    /**
     * Builds one chip for a wine type and registers the chip's new id in the fragment's colors
     * map.
     */
    private fun addChip(
        wineType: WineType,
        chipLabel: String?,
        textColorSelected: String?,
        textColorUnselected: String?,
        backgroundColor: String?
    ) = Chip(context).apply {
        id = View.generateViewId()
        // This is the fragment's map, because the local colors array further down is only in scope
        // after its declaration. Moving this line below that array would make it refer to the
        // array.
        colors[id] = wineType
        text = chipLabel?.spannable(
            size = 11
        )

        minWidth = resources.getDimension(R.dimen.chip_min_width).toInt()

        isCloseIconVisible = false
        isCheckedIconVisible = false
        isCheckable = true

        // ColorStateList uses the first row that matches. Every view is either checked or not, so
        // the first two rows decide the colour. The four colour arrays below must keep this row
        // order.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_pressed)
        )

        // Colours are hex strings without '#', for example "7B1E3A". The caller gives black and
        // white for a type without colours.
        val strokeColors = intArrayOf(
            Color.parseColor("#${backgroundColor}"),
            Color.parseColor("#DDE0E6"),
            Color.parseColor("#DDE0E6"),
            Color.parseColor("#${backgroundColor}")
        )

        // Background colours for the states rows: filled with the type colour when checked, white
        // otherwise.
        val colors = intArrayOf(
            Color.parseColor("#${backgroundColor}"),
            Color.WHITE,
            Color.WHITE,
            Color.parseColor("#${backgroundColor}")
        )

        val textColors = intArrayOf(
            Color.parseColor("#${textColorSelected}"),
            Color.parseColor("#${textColorUnselected}"),
            Color.parseColor("#${textColorUnselected}"),
            Color.parseColor("#${textColorSelected}"),
        )

        chipStrokeWidth =
            resources.getDimension(R.dimen.stroke_width)
        chipStrokeColor = ColorStateList(states, strokeColors)
        chipBackgroundColor = ColorStateList(states, colors)

        chipStartPadding =
            resources.getDimension(R.dimen.padding_xlarge)

        setTextColor(ColorStateList(states, textColors))
        typeface = ResourcesCompat.getFont(requireContext(), R.font.gotham_medium)
    }

 
    fun onClickMillesime() {
        // Reusing the dialog found by tag, together with the isAdded check, keeps repeated taps
        // from stacking copies. The same pattern is used for the other pickers and for help.
        val millesimeItemFragment =
            (childFragmentManager.findFragmentByTag(MILLESIME_TAG) as GenericItemFragment<GenericItem>?)
                ?: GenericItemFragment()

        millesimeItemFragment.title = "Millésime"
        // Passes the current pair so the picker can mark the current choice.
        millesimeItemFragment.itemSelected = vintageSelected
        millesimeItemFragment.genericItemCallback = this
        // Rebuilt from ValueUtils on every open, so the list is always a fresh copy.
        millesimeItemFragment.items = ArrayList(ValueUtils.Vintage.vintageValues())

        if (!millesimeItemFragment.isAdded) millesimeItemFragment.show(childFragmentManager, MILLESIME_TAG)
    }

 
    /**
     * Opens the appellation lookup. Its result comes back through onValueSelected as a Doc and can
     * also fill region and country.
     */
    fun onClickDoc() {
        val docItemFragment =
            (childFragmentManager.findFragmentByTag(DOC_TAG) as DocItemLookupFragment?)
                ?: DocItemLookupFragment()

        docItemFragment.title = "Appellation (AOC)"
        docItemFragment.itemSelected = docSelected
        docItemFragment.searchFieldHint = "Rechercher par appellation"
        docItemFragment.genericItemCallback = this
        docItemFragment.preFill = true

        if (!docItemFragment.isAdded) docItemFragment.show(childFragmentManager, DOC_TAG)
    }

  
    fun onClickRegion() {
        val regionItemFragment =
            (childFragmentManager.findFragmentByTag(REGION_TAG) as RegionItemLookupFragment?)
                ?: RegionItemLookupFragment()

        regionItemFragment.title = "Région"
        regionItemFragment.itemSelected = regionSelected
        regionItemFragment.searchFieldHint = "Rechercher par région"
        regionItemFragment.genericItemCallback = this
        regionItemFragment.preFill = true
        if (!regionItemFragment.isAdded) regionItemFragment.show(childFragmentManager, REGION_TAG)
    }

 
    fun onClickCountry() {
        val countryItemFragment =
            (childFragmentManager.findFragmentByTag(COUNTRY_TAG) as CountryItemLookupFragment?)
                ?: CountryItemLookupFragment()

        countryItemFragment.title = "Pays"
        countryItemFragment.itemSelected = countrySelected
        countryItemFragment.searchFieldHint = "Rechercher par pays"
        countryItemFragment.genericItemCallback = this
        countryItemFragment.preFill = true
        if (!countryItemFragment.isAdded) countryItemFragment.show(childFragmentManager, COUNTRY_TAG)
    }

  


    // EditWine

    fun onClickValidate() {
        // The progress dialog stays visible until the observer below receives SUCCESS with data,
        // or ERROR.
        showProgressDialog()


        scan?.let { scan ->
            val cuvee = binding.cuveeTextfield.text.toString().trim()
            val winery = binding.domaineTextfield.text.toString().trim()

            val wineTypeId = wineTypeSelected?.id
            // Placeholder pairs carry -1 and become null, for example (-1, "Région non spécifiée")
            // gives regionId null while (12, region) gives 12. A null pair also gives null.
            val docId = if (docSelected?.first != -1) docSelected?.first else null
            val regionId = if (regionSelected?.first != -1) regionSelected?.first else null
            val countryId = if (countrySelected?.first != -1) countrySelected?.first else null

            // With no vintage pair the payload carries year 0.
            val year = vintageSelected?.first ?: 0

            // Each tap creates a new request and a new observer tied to the view lifecycle, so the
            // observer goes away when the view is destroyed.
            scanViewModel.editWine(
                scanId = scan.scanId,
                payload = EditWinePayload(
                    wineName = cuvee,
                    wineryName = winery,
                    wineTypeId = wineTypeId,
                    docId = docId,
                    regionId = regionId,
                    countryId = countryId,
                    year = year
                ),
                cellarViewModel = cellarViewModel
            )
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        DataResult.Status.SUCCESS -> {
                            // Only a success carrying data hides the progress dialog, asks the
                            // host to refresh the scan and closes the screen.
                            if (it.data != null) {
                                hideProgressDialog()
                                callbackRefreshScan?.refreshScan()
                                dismissAllowingStateLoss()
                            }
                        }

                        // On error the screen closes without calling refreshScan, so the caller's
                        // scan stays as it was.
                        DataResult.Status.ERROR -> {

                            hideProgressDialog()
                            // dismissAllowingStateLoss lets the dialog close even if the result
                            // arrives after the host's state has been saved.
                            dismissAllowingStateLoss()

                        }

                        else -> {

                        }
                    }
                }


        }
    }

    fun onClickHelp() {
        val helpDialogFragment =
            (childFragmentManager.findFragmentByTag("HelpDialogFragment") as HelpDialogFragment?)
                ?: HelpDialogFragment()
        // The help dialog receives only the scan id, or null when there is no scan.
        helpDialogFragment.scanId = scan?.scanId

        if (!helpDialogFragment.isAdded) helpDialogFragment.show(
            childFragmentManager, "HelpDialogFragment"
        )
    }

    /**
     * Receives every picker result and branches on the item's runtime type. Picking an item also
     * fills the broader fields: an appellation sets its region and that region's country, and a
     * region sets its country. Picking a country leaves region and appellation untouched.
     */
    override fun onValueSelected(value: Int, item: GenericItem) {
        when (item) {
        
            is Country -> {
                countrySelected = Pair(value, item)
                binding.countryTextfield.setText(countrySelected?.second?.name)

            }

            is Region -> {
                regionSelected = Pair(value, item)
                binding.regionTextfield.setText(regionSelected?.second?.name)

                // The region's own id is used as the pair key, since value is the region's id, not
                // the country's.
                item.country?.let {
                    countrySelected = Pair(it.id!!, it)
                    binding.countryTextfield.setText(countrySelected?.second?.name)
                }
            }

            is Doc -> {
                docSelected = Pair(value, item)
                binding.aocTextfield.setText(docSelected?.second?.name)

                // Example: picking an appellation whose region has a country overwrites all three
                // fields in one call. A missing nested region or country leaves the older choice
                // in place.
                item.region?.let {
                    regionSelected = Pair(it.id!!, it)
                    binding.regionTextfield.setText(regionSelected?.second?.name)

                    it.country?.let {
                        countrySelected = Pair(it.id!!, it)
                        binding.countryTextfield.setText(countrySelected?.second?.name)
                    }
                }


            }

            is Millesime -> {
                vintageSelected = Pair(value, item)
                binding.millesimeTextfield.setText(vintageSelected?.second?.name)
            }

        }
    }


}
