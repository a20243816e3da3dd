/*
 * Shows a fullscreen form for adding a scanned wine to the user's cellar and sends the choices to
 * the cellar view model. onCreateView reads the scan and source from the arguments and builds one
 * colour chip per wine type. onViewCreated then wires the listeners through setData and preselects
 * the scanned wine's type. Vintage, capacity and location are picked in one shared bottom sheet
 * whose choice comes back through onValueSelected, while colour and quantity are kept in fields
 * that the chip and text listeners update. onClickValidate builds an EditCellarPayload from those
 * fields, and the save result decides whether the fragment dismisses itself or finishes the host
 * activity.
 */
package com.bravilio.featureGlobal.cellar.ui

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.google.android.material.chip.Chip
import com.bravilio.callback.GenericItemCallback
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.callback.RateCallback
import com.bravilio.featureGlobal.common.callback.RateCommentCallback
import com.bravilio.featureGlobal.common.callback.RefreshScanCallback
import com.bravilio.featureGlobal.common.models.cellar.CellarSource
import com.bravilio.featureGlobal.common.models.cellar.EditCellarPayload
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.scan.ScanEvent
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView
import com.bravilio.featureGlobal.common.ui.fragment.EditWineFragment
import com.bravilio.featureGlobal.common.viewmodels.CellarViewModel
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.databinding.AddCellarFragmentBinding
import com.bravilio.featureGlobal.utils.ValueUtils
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.models.GenericItem
import com.bravilio.models.scan.productSummary.vintage.Millesime
import com.bravilio.models.scan.productSummary.vintage.wine.WineCapacity
import com.bravilio.models.scan.productSummary.vintage.wine.WineType
import com.bravilio.ui.customfragment.GenericItemFragment
import com.bravilio.ui.customview.Toasts
import com.bravilio.utils.color
import com.bravilio.utils.convertVolume
import com.bravilio.utils.hideKeyboard
import com.bravilio.utils.spannable
import com.bravilio.utils.ScanContext
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCellarFragment : BasicFullscreenFragment(), GenericItemCallback<GenericItem>, RateCallback, RefreshScanCallback {

    /**
     * Decides where the user goes after saving and on dismissal: CAMERA finishes the host activity
     * on success and reports onCancel when dismissed, while ELSEWHERE only dismisses.
     */
    enum class Source {
        CAMERA,
        ELSEWHERE
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter below throws if used
     * outside the view's lifetime.
     */
    var _binding: AddCellarFragmentBinding? = null

    val binding get() = _binding!!

    /**
     * Only onCancel is called on it, and only when a CAMERA-sourced fragment is dismissed.
     */
    var callback: RateCommentCallback? = null

    /**
     * Told to refresh after the save request finishes, whether it succeeds or fails.
     */
    var callbackRefreshScan: RefreshScanCallback? = null

    var scan : Scan? = null

    private val scanViewModel: ScanViewModel by viewModel()

    private val cellarViewModel: CellarViewModel by viewModel()

    /**
     * Holds -1 when no quantity chip is checked and the "other" field is empty, and the validate
     * button is disabled in that state.
     */
    private var quantitySelected: Int = 1

    /**
     * Maps each generated chip view id to its wine type. addChip fills it, and both the chip group
     * listener and the preselection in onViewCreated read it.
     */
    private val colors = HashMap<Int, WineType>()

    private var wineTypeSelected: WineType? = null

    /**
     * The Int in these pairs comes from ValueUtils. Only the second element, the selected object,
     * goes into the payload, except for the vintage, whose first element is sent as the year.
     */
    var capacitySelected: Pair<Int, WineCapacity?>? = null

    var millesimeSelected: Pair<Int, Millesime>? = null

    /**
     * Stays null until a location is picked, in which case the payload is sent with no cellar
     * source.
     */
    var locationSelected: Pair<Int, CellarSource?>? = null

    var source = Source.ELSEWHERE

    var editMode = WineDetailsView.Mode.NONE

    /**
     * Must be set before the view is created, because setData reads it to decide whether the wine
     * details view is shown at all.
     */
    var showBIV = false

    companion object {
        const val SCAN = "scan"
        const val SOURCE = "source"
        const val TAG = "AddCellarFragment"

        /**
         * Puts the scan and the source into the arguments bundle as serializable values, which
         * onCreateView reads back under the same keys.
         */
        fun newInstance(
            scan: Scan,
            source: Source
        ): AddCellarFragment {
            val fragment = AddCellarFragment()

            fragment.arguments = bundleOf(
                SCAN to scan,
                SOURCE to source
            )

            return fragment
        }
    }

    /**
     * The vintage, location and capacity pickers share one bottom sheet under the
     * "GenericItemFragment" tag. An existing instance is reused and its fields are overwritten,
     * and it is only shown again if it is not already added.
     */
    fun onClickMillesime(){
        val genericBottomFragment: GenericItemFragment<GenericItem> = childFragmentManager.findFragmentByTag("GenericItemFragment") as GenericItemFragment<GenericItem>?
            ?: GenericItemFragment()

        genericBottomFragment.title = "Millésime"
        // Here the current pair is passed directly, while the location and capacity pickers
        // rebuild it through getPair from the selected object.
        genericBottomFragment.itemSelected = millesimeSelected
        genericBottomFragment.genericItemCallback = this
        genericBottomFragment.items = ArrayList(ValueUtils.Vintage.vintageValues())

        if (!genericBottomFragment.isAdded) {
            genericBottomFragment.show(childFragmentManager, "GenericItemFragment")
        }
    }

    fun onClickLocation(){
        val genericBottomFragment: GenericItemFragment<GenericItem> = childFragmentManager.findFragmentByTag("GenericItemFragment") as GenericItemFragment<GenericItem>?
            ?: GenericItemFragment()

        genericBottomFragment.title = context?.getString(R.string.mouvement_location)
        genericBottomFragment.itemSelected = ValueUtils.Location.getPair(locationSelected?.second)
        genericBottomFragment.genericItemCallback = this
        genericBottomFragment.items = ArrayList(ValueUtils.Location.locationToDisplay(preferenceManager.cellarSources))

        if (!genericBottomFragment.isAdded) {
            genericBottomFragment.show(childFragmentManager, "GenericItemFragment")
        }
    }

    fun onClickCapacity(){
        val genericBottomFragment: GenericItemFragment<GenericItem> = childFragmentManager.findFragmentByTag("GenericItemFragment") as GenericItemFragment<GenericItem>?
            ?: GenericItemFragment()

        genericBottomFragment.title = "Contenant"
        genericBottomFragment.itemSelected = ValueUtils.Capacity.getPair(capacitySelected?.second)
        genericBottomFragment.genericItemCallback = this
        genericBottomFragment.items = ArrayList(ValueUtils.Capacity.capacitiesToDisplay(preferenceManager.wineCapacities))

        if (!genericBottomFragment.isAdded) {
            genericBottomFragment.show(childFragmentManager, "GenericItemFragment")
        }
    }

    /**
     * The progress dialog opens first. The request itself is only made when both the scan and its
     * scanId are present.
     */
    fun onClickValidate(){
        showProgressDialog()

        scan?.let { scan ->
            scan.scanId?.let { scanId ->
                EventUtils.eventCellarItemAdded(
                    scan.vintageId,
                    scan.wineId,
                    scan.scanId,
                    scan.regionId,
                    scan.docId,
                    basicActivity
                )

                // Price and currency are set only when the price field has text. A comma is turned
                // into a dot before parsing, so "12,5" gives 12.5f, and text that does not parse
                // leaves the price null. Notes are sent only when the field is non-empty.
                val editCellarPayload = EditCellarPayload(
                    typeId = wineTypeSelected?.id,
                    year = millesimeSelected?.first,
                    capacityId = capacitySelected?.second?.id,
                    quantity = quantitySelected,
                    price = requireView().findViewById<EditText>(R.id.et_price).text?.length?.takeIf { it > 0 }?.let { requireView().findViewById<EditText>(R.id.et_price).text.toString().replace(',', '.').toFloatOrNull() },
                    priceCurrencyCode = requireView().findViewById<EditText>(R.id.et_price).text?.length?.takeIf { it > 0 }?.let { "EUR" },
                    notes = requireView().findViewById<EditText>(R.id.et_notes).text.takeIf { it.isNotEmpty() }?.let { requireView().findViewById<EditText>(R.id.et_notes).text.toString() },
                    cellarSource = locationSelected?.second
                )

                // The observer is bound to viewLifecycleOwner, so responses that arrive after the
                // view is destroyed are not delivered.
                cellarViewModel.addCellarItem(scanId, editCellarPayload, scanViewModel).observe(
                    viewLifecycleOwner
                ) { response ->
                    when (response.status) {
                        DataResult.Status.SUCCESS -> {
                            // A success with null data is ignored, which leaves the progress
                            // dialog showing.
                            response.data?.let {
                                makeToastSuccess()

                                when(source){
                                    Source.CAMERA -> {
                                        // The sticky event is posted before the activity finishes
                                        // so that a subscriber registered later still receives it.
                                        refreshLauncher()
                                        activity?.finish()
                                    }
                                    Source.ELSEWHERE -> {
                                        dismiss()
                                    }
                                }

                                hideProgressDialog()

                                callbackRefreshScan?.refreshScan()
                            }
                        }

                        // The form is dismissed before the error dialog is shown, and the scan is
                        // refreshed just as in the success case.
                        DataResult.Status.ERROR -> {
                            dismiss()
                            hideProgressDialog()
                            showErrorDialog(response.message)
                            callbackRefreshScan?.refreshScan()
                        }

                        else -> {}
                    }
                }
            }
        }

    }

    /**
     * Both sources simply dismiss. The CAMERA-specific onCancel is sent from onDismiss instead.
     */
    fun onClickDismiss(){
        when(source){
            Source.CAMERA -> { dismiss() }
            Source.ELSEWHERE -> { dismiss() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On API 33 and above the typed getSerializable is used; older versions cast the result. A
        // missing or wrongly typed value leaves the field at its default: scan null, source
        // ELSEWHERE.
        requireArguments().let {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(SCAN, Scan::class.java)?.let { argScan -> scan = argScan }
            } else {
                (it.getSerializable(SCAN) as? Scan)?.let { argScan -> scan = argScan }
            }
        }

        requireArguments().let {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(SOURCE, Source::class.java)?.let { argSource -> source = argSource }
            } else {
                (it.getSerializable(SOURCE) as? Source)?.let { argSource -> source = argSource }
            }
        }

        _binding = AddCellarFragmentBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.millesimeTextfield.setOnClickListener { onClickMillesime() }
        binding.etLocation.setOnClickListener { onClickLocation() }
        binding.sizeTextfield.setOnClickListener { onClickCapacity() }
        binding.topButton.setOnClickListener { onClickValidate() }
        binding.closeView.setOnClickListener { onClickDismiss() }

        // Only wine types with a short description get a chip. Missing colours fall back to white
        // selected text, black unselected text and a black background.
        for(wineType in preferenceManager.wineTypes){
            if(wineType.shortDescription != null) {
                binding.colorsChipgroup.addView(
                    addChip(
                        wineType = wineType,
                        chipLabel = wineType.shortDescription,
                        textColorSelected = wineType.color?.textColorSelected ?: "FFFFFF",
                        textColorUnselected = wineType.color?.textColorUnselected ?: "000000",
                        backgroundColor = wineType.color?.backgroundColor ?: "000000",
                    )
                )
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

        // setData must run before the type preselection below. It installs the colour chip
        // listener that sets wineTypeSelected, and it checks the "one" chip while no type is
        // selected yet, so that check leaves the button disabled.
        setData(scan)

        binding.topButton.isEnabled = false

        // Checking the chip whose mapped type has the scan's type id fires the colour listener,
        // which records the type and enables the button because quantity is 1 by then. The button
        // is also enabled explicitly. If no chip matches, the button stays disabled.
        scan?.product?.vintage?.wine?.type?.let { wineType ->
            if(wineType.shortDescription != null){
                wineTypeSelected = wineType

                colors.filter { it.value.id == wineTypeSelected?.id }.takeIf { it.isNotEmpty() }?.let {
                    binding.colorsChipgroup.check(
                        it.keys.first()
                    )

                    binding.topButton.isEnabled = true
                }
            }
        }

        // Runs after the vintage has been set by setData, so the lookup uses the scan's own year.
        getQuantity()
    }

    /**
     * Also called again from refreshScan with the reloaded scan. Each call resets capacity to the
     * default, sets the vintage from the scan's year and checks the "one" chip again.
     */
    fun setData(scan: Scan?){
        binding.colorsChipgroup.setOnCheckedChangeListener { _, checkedId ->
            if(checkedId != View.NO_ID) {
                // The validate button needs both a colour and a positive quantity.
                wineTypeSelected = colors[checkedId]
                binding.topButton.isEnabled = quantitySelected > 0
            } else {
                wineTypeSelected = null
                binding.topButton.isEnabled = false
            }
        }

        binding.quantitiesChipgroup.setOnCheckedChangeListener { _, checkedId ->
            quantitySelected = when(checkedId){
                R.id.one -> 1
                R.id.two -> 2
                R.id.three -> 3
                R.id.four -> 4
                R.id.six -> 6
                R.id.twelve -> 12
                else -> -1
            }

            if(checkedId != View.NO_ID) {
                // Picking a chip takes focus away from the free-quantity field so that the two
                // inputs never both appear active.
                hideKeyboard()
                binding.other.clearFocus()

                if (wineTypeSelected != null) {
                    binding.topButton.isEnabled = true
                }
            } else {
                binding.topButton.isEnabled = false
            }
        }

        binding.one.isChecked = true

        // Focusing the free-quantity field unchecks every chip, which briefly sets the quantity to
        // -1 until digits are typed.
        binding.other.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                binding.quantitiesChipgroup.clearCheck()
            }
        }
        binding.other.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Typed digits become the quantity, so "24" gives 24. When a colour is chosen, the
                // button is enabled only for values above zero. Emptying the field resets the
                // quantity to -1 and disables the button.
                binding.other.text.toString().length.takeIf { it > 0 }?.let {
                    quantitySelected = binding.other.text.toString().toInt()

                    if(wineTypeSelected != null) {
                        binding.topButton.isEnabled = quantitySelected > 0
                    }
                } ?: run {
                    quantitySelected = -1

                    binding.topButton.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The default capacity comes from the stored capacity list. The label joins the converted
        // volume and the name with " - ".
        capacitySelected = ValueUtils.Capacity.getDefaultPair(preferenceManager.wineCapacities)

        binding.sizeTextfield.text = capacitySelected?.second?.volume?.convertVolume() + " - " + capacitySelected?.second?.name

        // A scan with no vintage year is passed as 0.
        millesimeSelected = ValueUtils.Vintage.getPair(
            vintage = scan?.product?.vintage?.year ?: 0
        )

        binding.millesimeTextfield.text = millesimeSelected?.second?.name

        if(showBIV){
            binding.view.visibility = View.VISIBLE

            // Only EDIT mode registers this fragment as the view's callback, so its edit action
            // reaches edit() below.
            when(editMode){
                WineDetailsView.Mode.EDIT -> {
                    binding.view.bindData(scan, editMode)
                    binding.view.callback = this
                }

                WineDetailsView.Mode.NONE -> {
                    binding.view.bindData(scan, editMode)
                }

                else -> {}
            }
        } else {
            binding.view.visibility = View.GONE
        }
    }

    /**
     * Builds a checkable chip with a fresh view id and records that id in the colours map before
     * any styling. A chip without colour data returns early, still registered in the map.
     */
    private fun addChip(wineType: WineType, chipLabel: String?, textColorSelected: String?, textColorUnselected: String?, backgroundColor: String?): Chip {
        val chip = Chip(requireContext())

        chip.id = View.generateViewId()
        // This writes to the field map. The local colours array declared further down shadows that
        // name only for the rest of this method.
        colors[chip.id] = wineType
        chip.text = chipLabel?.spannable(11, true)
        // The dimension is already in pixels, as minWidth expects.
        chip.minWidth = resources.getDimension(R.dimen.chip_min_width).toInt()
        chip.isCloseIconVisible = false
        chip.isCheckedIconVisible = false
        chip.isCheckable = true

        // Without colour data the chip keeps its default colours.
        if (backgroundColor == null || textColorSelected == null || textColorUnselected == null) {
            chip.typeface = ResourcesCompat.getFont(requireContext(), R.font.gotham_medium)
            return chip
        }

        // A ColorStateList uses the first matching state set. Checked therefore wins over
        // pressed, and an unchecked, unpressed chip is white with a grey stroke.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_pressed)
        )

        // The colour strings must be bare hex without '#'. Color.parseColor throws on any other
        // format.
        val colors = intArrayOf(
            Color.parseColor("#$backgroundColor"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#$backgroundColor")
        )

        // Each array lines up index by index with the state sets above. Checked or pressed chips
        // use the selected text colour and the type's background, and the other states use the
        // unselected text colour.
        val textColors = intArrayOf(
            Color.parseColor("#$textColorSelected"),
            Color.parseColor("#$textColorUnselected"),
            Color.parseColor("#$textColorUnselected"),
            Color.parseColor("#$textColorSelected")
        )

        val strokeColors = intArrayOf(
            Color.parseColor("#$backgroundColor"),
            Color.parseColor("#DDE0E6"),
            Color.parseColor("#DDE0E6"),
            Color.parseColor("#$backgroundColor")
        )

        chip.chipStrokeWidth = resources.getDimension(R.dimen.stroke_width)
        chip.chipStrokeColor = ColorStateList(states, strokeColors)
        chip.chipBackgroundColor = ColorStateList(states, colors)
        chip.chipStartPadding = resources.getDimension(R.dimen.padding_xlarge)
        chip.setTextColor(ColorStateList(states, textColors))
        chip.typeface = ResourcesCompat.getFont(requireContext(), R.font.gotham_medium)

        return chip
    }

    /**
     * The shared picker reports its choice here. The dispatch goes by the runtime type of the
     * item, and value is passed to ValueUtils to look up the matching capacity, vintage or
     * location.
     */
    override fun onValueSelected(value: Int, item: GenericItem) {
        when(item){
            is WineCapacity -> {
                capacitySelected = ValueUtils.Capacity.getPair(
                    capacities = preferenceManager.wineCapacities,
                    capacityId = value
                )

                binding.sizeTextfield.text = capacitySelected?.second?.volume?.convertVolume() + " - " + capacitySelected?.second?.name
            }

            is Millesime -> {
                millesimeSelected = ValueUtils.Vintage.getPair(
                    vintage = value
                )

                binding.millesimeTextfield.text = millesimeSelected?.second?.name

                // The old bottle count is hidden before a new lookup, because getQuantity only
                // shows the label again when the cellar holds a non-zero count for this vintage.
                binding.typeYearBottleCount.visibility = View.GONE

                getQuantity()
            }

            is CellarSource -> {
                locationSelected = ValueUtils.Location.getPair(
                    locations = preferenceManager.cellarSources,
                    locationId = value
                )

                binding.etLocation.text = locationSelected?.second?.name
            }
        }
    }

    /**
     * Looks up how many bottles of this scan, vintage and wine type are already in the cellar,
     * using 0 for a missing vintage or type id. Nothing is requested without a non-blank scanId
     * and a wine type.
     */
    private fun getQuantity() {
        scan?.let {
            val scanId = it.scanId
            val wineType = it.wineType

            if (!scanId.isNullOrBlank() && wineType != null) {
                cellarViewModel.getQuantity(scanId, millesimeSelected?.second?.id ?: 0, wineType.id ?: 0)
                    .observe(viewLifecycleOwner, Observer { response ->
                        when (response.status) {
                            DataResult.Status.SUCCESS -> {
                                response.data?.let { cellarQuantity ->
                                    if (cellarQuantity.quantity != 0) {
                                        binding.typeYearBottleCount.visibility = View.VISIBLE

                                        // A vintage id of 0 uses the no-vintage plural. Otherwise
                                        // the id is printed as the year: a count of 3 with id 2015
                                        // reads "Déjà 3 … de 2015 en cave."
                                        millesimeSelected?.second?.let { millesime ->
                                            if (millesime.id == 0)
                                                binding.typeYearBottleCount.text =
                                                    "Déjà ${cellarQuantity.quantity} ${
                                                        resources.getQuantityString(
                                                            R.plurals.no_millesime,
                                                            cellarQuantity.quantity
                                                        )
                                                    } en cave."
                                            else
                                                binding.typeYearBottleCount.text =
                                                    "Déjà ${cellarQuantity.quantity} ${
                                                        resources.getQuantityString(
                                                            R.plurals.bottles_count,
                                                            cellarQuantity.quantity
                                                        )
                                                    } de ${millesime.id} en cave."
                                        }
                                    }
                                }
                            }

                            else -> {}
                        }
                    })
            }
        }
    }

    /**
     * Runs on every dismissal, including the one after an ELSEWHERE save or an error, but only
     * CAMERA notifies the callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        when(source){
            Source.CAMERA -> { callback?.onCancel() }
            Source.ELSEWHERE -> {}
        }
    }

    /**
     * Opens the wine editor with this fragment as both of its callbacks, so a refresh requested by
     * the editor comes back to refreshScan here.
     */
    override fun edit() {
        val fragment: EditWineFragment = childFragmentManager.findFragmentByTag("EditWineFragment") as EditWineFragment?
            ?: EditWineFragment()

        fragment.scan = scan
        fragment.callback = this
        fragment.callbackRefreshScan = this

        if(!fragment.isAdded){
            fragment.show(childFragmentManager, "EditWineFragment")
        }
    }

    /**
     * Reloads the scan and runs setData again on success, which resets the capacity, vintage and
     * quantity choices. On error only the progress dialog is closed.
     */
    override fun refreshScan() {
        scan?.let {
            val scanId = it.scanId

            if(scanId != null) {
                showProgressDialog()

                scanViewModel.getScan(scanId = scanId, fromScreen = "MY_CELLAR").observe(
                    viewLifecycleOwner
                ) { response ->
                    when (response.status) {
                        DataResult.Status.SUCCESS -> {
                            response.data?.let { refreshedScan ->
                                scan = refreshedScan

                                setData(scan = scan)

                                hideProgressDialog()
                            }
                        }

                        DataResult.Status.ERROR -> {
                            hideProgressDialog()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun makeToastSuccess(){
        Toasts.makeToast(
            requireContext(),
            "Vin ajouté à votre cave !",
            icon = com.bravilio.R.drawable.ic_validate_picture,
            textColor = Color.WHITE,
            tintColor = context?.color(R.color.pickled_bluewood),
            duration = Toast.LENGTH_LONG
        ).show()
    }

    private fun refreshLauncher(){
        // The event is posted as sticky, so a subscriber that registers after the activity
        // finishes still receives the last CELLAR_SCAN event.
        EventBus.getDefault().postSticky(
            ScanEvent(
                ScanContext.CELLAR_SCAN
            )
        )
    }
}
