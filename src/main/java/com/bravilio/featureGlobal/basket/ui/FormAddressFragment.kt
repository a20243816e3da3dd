/*
 * Shows a full-screen form for one postal address, checks its required fields, and saves it either
 * as a delivery address in the user's profile or as the billing address handed back to the payment
 * screen. onViewCreated takes the address list from the host PurchaseActivity's profile and, when
 * a delivery address is edited, the entry at position from the DeliveryFragment callback. initView
 * then fills and limits the fields and wires the buttons. A save click runs checkFields, which
 * sets formOk, and only when formOk is true calls saveAddressDelivery or saveAddressBilling
 * according to typeAddress. The delivery path sends a whole new address list through
 * clientReachFive.updateProfile and refreshes the delivery screen on success, while the billing
 * path edits allAddresses in place and passes it to PaymentFragment.changeBillingAddress;
 * isDefault and isSelected, set while the view is built, travel into the saved address and the
 * success handler.
 */
package com.bravilio.featureGlobal.basket.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.InputFilter.LengthFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.reach5.identity.sdk.core.models.Profile
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.reach5.identity.sdk.core.models.ProfileAddressType
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText
import com.bravilio.utils.convertAsciiToQuote
import com.bravilio.utils.convertQuoteToAscii
import com.bravilio.utils.convertToTotalBottles

import org.json.JSONObject

/**
 * mode and typeAddress choose the prefill branch in initView and which save method runs; position
 * is the rank of the edited address among delivery entries and is read only on the delivery EDIT
 * paths; nbBottles only feeds quantity_text.
 */
class FormAddressFragment(
    var mode: FormAddressMode,
    var nbBottles: Int,
    var position: Int? = null,
    var callbackDelivery: DeliveryFragment? = null,
    var typeAddress: FormAddressType = FormAddressType.DELIVERY,
    var callbackBilling: PaymentFragment? = null
) : BasicFullscreenFragment() {

    /**
     * Outcome of the latest checkFields run; the save click reads it directly after calling
     * checkFields, so at that point it always matches the current input.
     */
    var formOk = false
    /**
     * Written into the saved address. It starts true when the edited delivery address is already
     * default, is forced true in initView when the checkbox is hidden for a first delivery address
     * or a new billing address, and is toggled by the checkbox otherwise.
     */
    var isDefault = false
    /**
     * True when the edited delivery address equals the delivery list's selected element, so the
     * success handler of saveAddressDelivery can point the selection at the rewritten address.
     */
    var isSelected = false
    /**
     * Set only in onViewCreated for a delivery EDIT with a position and a non-empty list; initView
     * reads it on the delivery EDIT branch, where an unset lateinit would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var originalDeliveryAddress: ProfileAddress
    /**
     * When the profile has addresses this is the profile's own list, since an as cast does not
     * copy, so the in-place add and replace in saveAddressBilling change the host's profile list;
     * when it has none it is a fresh empty list.
     */
    lateinit var allAddresses: MutableList<ProfileAddress>

    enum class FormAddressMode {
        ADD, EDIT
    }

    enum class FormAddressType {
        DELIVERY, BILLING
    }

    companion object {
        const val TAG = "FormAddressFragment"
    }

    // UI elements
    @BindView(R.id.drop_off_settings_address_name)
    lateinit var addressName: BraviLioEditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.form_address_fragment, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity must be a PurchaseActivity; any other host fails this cast with
        // ClassCastException.
        allAddresses = if ((activity as PurchaseActivity).profile.addresses == null) {
            mutableListOf()
        } else {
            (activity as PurchaseActivity).profile.addresses as MutableList<ProfileAddress>
        }

        // Only a delivery edit launched with callbackDelivery and a position loads the original
        // address; a billing form takes its data from callbackBilling in initView instead.
        if (mode == FormAddressMode.EDIT) {
            if (callbackDelivery != null) {
                if (!callbackDelivery?.addresses.isNullOrEmpty() && position != null) {
                    // position indexes callbackDelivery.addresses directly, so it has to be within
                    // that list's bounds.
                    originalDeliveryAddress = callbackDelivery?.addresses!![position!!]
                    if (originalDeliveryAddress.isDefault == true) {
                        isDefault = true
                    }

                    val selected = callbackDelivery?.addressesAdapter?.selectedElement

                    // Compared with ==, so the flag depends on ProfileAddress equality against the
                    // adapter's current selection; a null selection leaves it false.
                    if (originalDeliveryAddress == selected) {
                        isSelected = true
                    }
                }
            }
        }
        // initView reads allAddresses and originalDeliveryAddress, so both must be set above
        // first; setIndicatorView only needs the inflated fields.
        initView()
        setIndicatorView()
    }

    private fun setIndicatorView() {
        // Each field's keyboard action moves focus to the next field in form order, from address
        // name through phone number. The lambda's value is the Boolean from requestFocus, so the
        // action counts as handled only when the focus move succeeds.
        requireView().findViewById<BraviLioEditText>(R.id.address_name).getEditable().setOnEditorActionListener { _, _, _ ->
            requireView().findViewById<BraviLioEditText>(R.id.firstname).getEditable().requestFocus()
        }
        requireView().findViewById<BraviLioEditText>(R.id.firstname).getEditable().setOnEditorActionListener { _, _, _ ->
            requireView().findViewById<BraviLioEditText>(R.id.lastname).getEditable().requestFocus()
        }
        requireView().findViewById<BraviLioEditText>(R.id.lastname).getEditable().setOnEditorActionListener { _, _, _ ->
            requireView().findViewById<BraviLioEditText>(R.id.street_number).getEditable().requestFocus()
        }
        requireView().findViewById<BraviLioEditText>(R.id.street_number).getEditable().setOnEditorActionListener { _, _, _ ->
            requireView().findViewById<BraviLioEditText>(R.id.street_name).getEditable().requestFocus()
        }
        requireView().findViewById<BraviLioEditText>(R.id.street_name).getEditable().setOnEditorActionListener { _, _, _ ->
            requireView().findViewById<BraviLioEditText>(R.id.additionnal).getEditable().requestFocus()
        }
        requireView().findViewById<BraviLioEditText>(R.id.additionnal).getEditable().setOnEditorActionListener { _, _, _ ->
            requireView().findViewById<BraviLioEditText>(R.id.postal_code).getEditable().requestFocus()
        }
        requireView().findViewById<BraviLioEditText>(R.id.postal_code).getEditable().setOnEditorActionListener { _, _, _ ->
            requireView().findViewById<BraviLioEditText>(R.id.city).getEditable().requestFocus()
        }
        requireView().findViewById<BraviLioEditText>(R.id.city).getEditable().setOnEditorActionListener { _, _, _ ->
            requireView().findViewById<BraviLioEditText>(R.id.phone_number).getEditable().requestFocus()
        }
        // The last field moves focus onto the save button instead of clicking it, so saving still
        // needs a tap.
        requireView().findViewById<BraviLioEditText>(R.id.phone_number).getEditable().setOnEditorActionListener { _, _, _ ->
            requireView().findViewById<TextView>(R.id.save_address).requestFocus()
        }
    }

    fun initView() {
        // The label text comes from the bottle count passed to the constructor.
        requireView().findViewById<TextView>(R.id.quantity_text).text = nbBottles.convertToTotalBottles()

        // Assigning filters replaces any filters already on the field with a single length cap;
        // for example the address name stops accepting characters after 20, the phone number after
        // 16.
        requireView().findViewById<BraviLioEditText>(R.id.address_name).getEditable().filters = arrayOf(LengthFilter(20))
        requireView().findViewById<BraviLioEditText>(R.id.firstname).getEditable().filters = arrayOf(LengthFilter(100))
        requireView().findViewById<BraviLioEditText>(R.id.lastname).getEditable().filters = arrayOf(LengthFilter(100))
        requireView().findViewById<BraviLioEditText>(R.id.phone_number).getEditable().filters = arrayOf(LengthFilter(16))
        requireView().findViewById<BraviLioEditText>(R.id.street_number).getEditable().filters = arrayOf(LengthFilter(80))
        requireView().findViewById<BraviLioEditText>(R.id.street_name).getEditable().filters = arrayOf(LengthFilter(80))
        requireView().findViewById<BraviLioEditText>(R.id.additionnal).getEditable().filters = arrayOf(LengthFilter(80))
        requireView().findViewById<BraviLioEditText>(R.id.postal_code).getEditable().filters = arrayOf(LengthFilter(100))
        requireView().findViewById<BraviLioEditText>(R.id.city).getEditable().filters = arrayOf(LengthFilter(100))

        // && binds tighter than ||, so this reads as (adding a delivery address) or (a billing
        // form with no stored billing address). Example: BILLING in EDIT mode with billingAddress
        // null still lands here and shows an empty form, while DELIVERY in EDIT mode goes to the
        // else branch.
        if (mode == FormAddressMode.ADD && typeAddress != FormAddressType.BILLING || typeAddress == FormAddressType.BILLING && callbackBilling?.billingAddress == null)  {
            // With existing addresses the user may choose to make the new delivery address
            // default; with none, or for billing, the checkbox is hidden and the address is saved
            // as default.
            if (allAddresses.isNotEmpty() && typeAddress != FormAddressType.BILLING) {
                requireView().findViewById<CheckBox>(R.id.checkbox_is_default).visibility = View.VISIBLE
            } else {
                requireView().findViewById<CheckBox>(R.id.checkbox_is_default).visibility = View.GONE
                isDefault = true
            }
        } else {
            var addressToModify: ProfileAddress? = null
            // A stored billing address is used first; otherwise a delivery edit uses the address
            // loaded in onViewCreated.
            if (typeAddress == FormAddressType.BILLING && callbackBilling?.billingAddress != null) addressToModify = callbackBilling?.billingAddress else if (mode == FormAddressMode.EDIT) addressToModify = originalDeliveryAddress else if (typeAddress == FormAddressType.BILLING) addressToModify = callbackBilling?.billingAddress

            if (addressToModify != null) {
                requireView().findViewById<BraviLioEditText>(R.id.address_name).getEditable().setText(addressToModify.title)
                if (addressToModify.recipient != null) {
                    // recipient and streetAddress are stored as JSON text; JSONObject throws
                    // JSONException if the text cannot be parsed, and absent keys leave their
                    // fields blank.
                    val recipient = JSONObject(addressToModify.recipient)
                    // Values pass through convertAsciiToQuote here, while both save methods write
                    // them through convertQuoteToAscii.
                    if (recipient.has("firstname")) requireView().findViewById<BraviLioEditText>(R.id.firstname).getEditable().setText((recipient.get("firstname").toString()).convertAsciiToQuote())
                    if (recipient.has("lastname")) requireView().findViewById<BraviLioEditText>(R.id.lastname).getEditable().setText((recipient.get("lastname").toString()).convertAsciiToQuote())
                }
                if (addressToModify.streetAddress != null) {
                    val streetAddress = JSONObject(addressToModify.streetAddress)
                    if (streetAddress.has("street_number")) requireView().findViewById<BraviLioEditText>(R.id.street_number).getEditable().setText((streetAddress.get("street_number").toString()).convertAsciiToQuote())
                    if (streetAddress.has("street")) requireView().findViewById<BraviLioEditText>(R.id.street_name).getEditable().setText((streetAddress.get("street").toString()).convertAsciiToQuote())
                    if (streetAddress.has("additional_address")) requireView().findViewById<BraviLioEditText>(R.id.additionnal).getEditable().setText((streetAddress.get("additional_address").toString()).convertAsciiToQuote())
                }
                // Phone, postal code and city are plain strings on ProfileAddress and are set
                // without conversion.
                requireView().findViewById<BraviLioEditText>(R.id.phone_number).getEditable().setText(addressToModify.phoneNumber)
                requireView().findViewById<BraviLioEditText>(R.id.postal_code).getEditable().setText(addressToModify.postalCode)
                requireView().findViewById<BraviLioEditText>(R.id.city).getEditable().setText(addressToModify.locality)
            }

            // Reached for a delivery EDIT or a billing form with a stored address; the && stops
            // before originalDeliveryAddress for billing, so only delivery forms read it. A
            // delivery address that is already default hides the checkbox and keeps isDefault
            // true.
            if (typeAddress == FormAddressType.DELIVERY && (originalDeliveryAddress.isDefault == null || originalDeliveryAddress.isDefault == false)) {
                requireView().findViewById<CheckBox>(R.id.checkbox_is_default).visibility = View.VISIBLE
            }  else {
                requireView().findViewById<CheckBox>(R.id.checkbox_is_default).visibility = View.GONE
            }
        }
        requireView().findViewById<ImageView>(R.id.close_view).setOnClickListener {
            dismiss()
        }

        // Validation runs on every tap and refreshes the error marks; nothing is saved unless all
        // required fields pass.
        requireView().findViewById<TextView>(R.id.save_address).setOnClickListener {
            checkFields()
            if (formOk) {
                when (typeAddress) {
                    FormAddressType.DELIVERY -> saveAddressDelivery()
                    FormAddressType.BILLING -> saveAddressBilling()
                }
            }
        }

        // The box is forced to mirror isDefault on each click, and the save methods read
        // isDefault, not the box.
        requireView().findViewById<CheckBox>(R.id.checkbox_is_default).setOnClickListener {
            if (isDefault) {
                isDefault = false
                requireView().findViewById<CheckBox>(R.id.checkbox_is_default).isChecked = false
            } else {
                isDefault = true
                requireView().findViewById<CheckBox>(R.id.checkbox_is_default).isChecked = true
            }
        }
    }

    /**
     * Validates the eight required fields one after another, marking each failing field with an
     * error text, a vibration and a shake, and clearing the error on each passing one. The
     * additional address line is never checked. Each pass adds one to countOk, and formOk is true
     * only when all eight passed.
     */
    private fun checkFields() {
        var countOk = 0

        // The whole trimmed value must consist of Latin letters, letters in the À to ÿ range,
        // spaces, hyphens and apostrophes; the * also allows an empty match. Example: "Anne-Marie"
        // passes, "J3an" fails on the digit.
        val nameRegex = "^[A-Za-zÀ-ÿ \\-']*".toRegex()

        // Emptiness is judged on the raw text, so only a zero-length value gets the empty-field
        // message; a value of spaces moves on to the pattern check.
        if (requireView().findViewById<BraviLioEditText>(R.id.firstname).getString().length == 0) {
            // Empty
            vibrate(requireView().findViewById<BraviLioEditText>(R.id.firstname))
            requireView().findViewById<BraviLioEditText>(R.id.firstname).setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            // Trimming applies only to the pattern test, so a value of two spaces trims to an
            // empty string, which the pattern accepts, and the field counts as valid.
            if (nameRegex.matches(requireView().findViewById<BraviLioEditText>(R.id.firstname).getString().trim())) {
                // ok
                countOk++
                requireView().findViewById<BraviLioEditText>(R.id.firstname).clearError()
            } else {
                vibrate(requireView().findViewById<BraviLioEditText>(R.id.firstname))
                requireView().findViewById<BraviLioEditText>(R.id.firstname).setError(getString(R.string.form_address_fields_firstname_error))
            }
        }

        if (requireView().findViewById<BraviLioEditText>(R.id.lastname).getString().length == 0) {
            // Empty
            vibrate(requireView().findViewById<BraviLioEditText>(R.id.lastname))
            requireView().findViewById<BraviLioEditText>(R.id.lastname).setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            if (nameRegex.matches(requireView().findViewById<BraviLioEditText>(R.id.lastname).getString().trim())) {
                // ok
                countOk++
                requireView().findViewById<BraviLioEditText>(R.id.lastname).clearError()
            } else {
                vibrate(requireView().findViewById<BraviLioEditText>(R.id.lastname))
                requireView().findViewById<BraviLioEditText>(R.id.lastname).setError(getString(R.string.form_address_fields_lastname_error))
            }
        }

        if (requireView().findViewById<BraviLioEditText>(R.id.phone_number).getString().length == 0) {
            // Empty
            vibrate(requireView().findViewById<BraviLioEditText>(R.id.phone_number))
            requireView().findViewById<BraviLioEditText>(R.id.phone_number).setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            // The phone number counts on any non-empty text, with no format check at this point.
            countOk++
            requireView().findViewById<BraviLioEditText>(R.id.phone_number).clearError()
        }

        // The address name, street number, street name, postal code and city follow the same rule
        // as the phone: any non-empty text counts.
        if (requireView().findViewById<BraviLioEditText>(R.id.address_name).getString().length == 0) {
            // Empty
            vibrate(requireView().findViewById<BraviLioEditText>(R.id.address_name))
            requireView().findViewById<BraviLioEditText>(R.id.address_name).setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            countOk ++
            requireView().findViewById<BraviLioEditText>(R.id.address_name).clearError()
        }

        if (requireView().findViewById<BraviLioEditText>(R.id.street_number).getString().length == 0) {
            // Empty
            vibrate(requireView().findViewById<BraviLioEditText>(R.id.street_number))
            requireView().findViewById<BraviLioEditText>(R.id.street_number).setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            countOk++
            requireView().findViewById<BraviLioEditText>(R.id.street_number).clearError()
        }

        if (requireView().findViewById<BraviLioEditText>(R.id.street_name).getString().length == 0) {
            // Empty
            vibrate(requireView().findViewById<BraviLioEditText>(R.id.street_name))
            requireView().findViewById<BraviLioEditText>(R.id.street_name).setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            countOk++
            requireView().findViewById<BraviLioEditText>(R.id.street_name).clearError()
        }

        if (requireView().findViewById<BraviLioEditText>(R.id.postal_code).getString().length == 0) {
            // Empty
            vibrate(requireView().findViewById<BraviLioEditText>(R.id.postal_code))
            requireView().findViewById<BraviLioEditText>(R.id.postal_code).setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            countOk++
            requireView().findViewById<BraviLioEditText>(R.id.postal_code).clearError()
        }

        if (requireView().findViewById<BraviLioEditText>(R.id.city).getString().length == 0) {
            // Empty
            vibrate(requireView().findViewById<BraviLioEditText>(R.id.city))
            requireView().findViewById<BraviLioEditText>(R.id.city).setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            countOk++
            requireView().findViewById<BraviLioEditText>(R.id.city).clearError()
        }


        // The eight counted fields are first name, last name, phone, address name, street number,
        // street name, postal code and city. Example: everything filled but the city gives countOk
        // 7 and formOk false.
        if (countOk == 8) {
            formOk = true
        } else {
            formOk = false
        }
    }

    /**
     * Returns false when a number starting with + is not exactly 12 characters long, or when one
     * without + does not start with 06 or 07. Example: a + followed by 11 digits passes,
     * "0512345678" fails. phone[0] is read while logging, so an empty string throws
     * StringIndexOutOfBoundsException, and subSequence(0..1) needs at least two characters.
     */
    private fun checkPhoneNumber(phone: String): Boolean {
        var returnBool = true

        Log.d("WAD", "phone : ${phone[0]}")
        Log.d("WAD", "phone len : ${phone.length}")
        Log.d("WAD", "phone equal : ${phone[0].toString() == "+"}")

        if (phone[0].toString() == "+" && phone.length != 12) {
            returnBool = false
        } else if (phone[0].toString() != "+" && phone.subSequence(0..1) != "06" && phone.subSequence(0..1) != "07") {
            returnBool = false
        }

        Log.d("WAD", "return phone : $returnBool")

        return returnBool

    }

    /**
     * Builds the delivery address from the fields, makes the new full address list for the
     * profile, and sends it through clientReachFive.updateProfile; the form closes only after the
     * server accepts it.
     */
    private fun saveAddressDelivery() {
        // The text is a JSON-like object quoted with single quotes; each value goes through
        // convertQuoteToAscii before it is placed between them, and initView reads these keys back
        // with JSONObject.
        val streetAddress = "{'street_number':'${(requireView().findViewById<BraviLioEditText>(R.id.street_number).getEditable().text.toString()).convertQuoteToAscii()}'," +
                "'street':'${(requireView().findViewById<BraviLioEditText>(R.id.street_name).getEditable().text.toString()).convertQuoteToAscii()}'," +
                "'additional_address':'${(requireView().findViewById<BraviLioEditText>(R.id.additionnal).getEditable().text.toString()).convertQuoteToAscii()}'}"
        val recipient = "{'firstname':'${(requireView().findViewById<BraviLioEditText>(R.id.firstname).getEditable().text.toString()).convertQuoteToAscii()}'," +
                "'lastname':'${(requireView().findViewById<BraviLioEditText>(R.id.lastname).getEditable().text.toString()).convertQuoteToAscii()}'}"

        // Country is always written as "FRA"; title, phone, postal code and city are taken as
        // typed.
        val address = ProfileAddress(
            title =  requireView().findViewById<BraviLioEditText>(R.id.address_name).getEditable().text.toString(),
            isDefault =  isDefault,
            addressType =  ProfileAddressType.delivery,
            streetAddress =  streetAddress,
            locality =  requireView().findViewById<BraviLioEditText>(R.id.city).getEditable().text.toString(),
            postalCode =  requireView().findViewById<BraviLioEditText>(R.id.postal_code).getEditable().text.toString(),
            country =  "FRA",
            recipient =  recipient,
            phoneNumber =  requireView().findViewById<BraviLioEditText>(R.id.phone_number).getEditable().text.toString(),
        )

        var newListAddresses: MutableList<ProfileAddress> = mutableListOf()
        // A new default clears the flag on every existing address by rebuilding each one with
        // isDefault false, so afterwards at most the new or edited address is marked default.
        // Existing addresses without a country get "FRA" in the rebuilt copy.
        if (isDefault && allAddresses.isNotEmpty()) {
            for (address in allAddresses) {
                // Title through country are passed by position, so this call depends on the order
                // of ProfileAddress's constructor parameters.
                newListAddresses.add(ProfileAddress(
                    address.title,
                    false,
                    address.addressType,
                    address.streetAddress,
                    address.locality,
                    address.region,
                    address.postalCode,
                    address.country?: "FRA",
                    deliveryNote = address.deliveryNote,
                    recipient = address.recipient,
                    company = address.company,
                    phoneNumber = address.phoneNumber
                ))
            }
        } else {
            // A copy of allAddresses, so an ADD here leaves the profile's list untouched.
            newListAddresses = allAddresses.toMutableList()
        }

        // ADD appends the new address at the end; EDIT overwrites the entry the form was opened
        // for, keeping its place in the list.
        when (mode) {
            FormAddressMode.ADD -> {
                newListAddresses.add(address)
            }
            FormAddressMode.EDIT -> {
                var index: Int? = null
                // Rank of the current item among the delivery addresses
                var deliveryIndex = 0
                // Finds the full-list index of the position-th delivery entry, skipping other
                // types. Example: [billing, delivery A, delivery B] with position 1: idx 0 is
                // skipped, idx 1 raises deliveryIndex to 1, idx 2 matches and index becomes 2.
                newListAddresses.onEachIndexed { idx, item ->
                    if (item.addressType == ProfileAddressType.delivery && index == null) {
                        if (position == null || position != deliveryIndex) {
                            deliveryIndex++
                        } else {
                            index = idx
                        }
                    }
                }
                // With position null or larger than the number of delivery entries, index stays
                // null, nothing is replaced, and the unchanged list is still sent.
                if (index != null) {
                    newListAddresses[index!!] = address
                }
            }
        }

        // The profile carries only the address list built above.
        val profile = Profile(addresses = newListAddresses)
        Log.d("WAD", "profile updated : $profile")

        // Updated profile call API
        val debugUser = preferenceManager.user
        // Without a stored auth token nothing is sent and the form stays open without any message.
        val currentToken = debugUser?.account?.ccuAuthToken
        if (currentToken != null) {
            showProgressDialog()
            val client = clientReachFive
            if (client != null) {
                // The error callback writes a log line and hides the progress dialog.
                client.updateProfile(preferenceManager.user?.account?.ccuAuthToken!!, profile, { updatedProfile ->
                    Log.d("WAD", "profile updated ok : $updatedProfile")
                    // The adapter's selection still holds the old value, so it is pointed at the
                    // saved address before the list is reloaded.
                    if (isSelected) {
                        callbackDelivery?.addressesAdapter?.selectedElement = address
                    }
                    // Reloads the profile in the delivery screen so its list shows the saved
                    // change, then closes the form.
                    callbackDelivery?.getProfile()
                    hideProgressDialog()
                    dismiss()
                }, { error ->
                    Log.d("WAD", "error updated profile : $error")
                    // dismiss is not called here, so the form stays open with its entries.
                    hideProgressDialog()
                })
            }
        }
    }

    /**
     * Builds the billing address from the same fields and updates allAddresses in place instead of
     * calling the server; the result reaches the payment screen through changeBillingAddress.
     */
    private fun saveAddressBilling() {
        val streetAddress = "{'street_number':'${(requireView().findViewById<BraviLioEditText>(R.id.street_number).getEditable().text.toString()).convertQuoteToAscii()}'," +
                "'street':'${(requireView().findViewById<BraviLioEditText>(R.id.street_name).getEditable().text.toString()).convertQuoteToAscii()}'," +
                "'additional_address':'${(requireView().findViewById<BraviLioEditText>(R.id.additionnal).getEditable().text.toString()).convertQuoteToAscii()}'}"
        val recipient = "{'firstname':'${(requireView().findViewById<BraviLioEditText>(R.id.firstname).getEditable().text.toString()).convertQuoteToAscii()}'," +
                "'lastname':'${(requireView().findViewById<BraviLioEditText>(R.id.lastname).getEditable().text.toString()).convertQuoteToAscii()}'}"

        val address = ProfileAddress(
            title =  requireView().findViewById<BraviLioEditText>(R.id.address_name).getEditable().text.toString(),
            isDefault =  isDefault,
            addressType =  ProfileAddressType.billing,
            streetAddress =  streetAddress,
            locality =  requireView().findViewById<BraviLioEditText>(R.id.city).getEditable().text.toString(),
            postalCode =  requireView().findViewById<BraviLioEditText>(R.id.postal_code).getEditable().text.toString(),
            country =  "FRA",
            recipient =  recipient,
            phoneNumber =  requireView().findViewById<BraviLioEditText>(R.id.phone_number).getEditable().text.toString(),
        )

        // Cleared only when an edit leaves the stored billing address unchanged, which skips the
        // callback.
        var save = true
        when (mode) {
            FormAddressMode.ADD -> {
                // Appends to allAddresses, which is the profile's own list when it had addresses,
                // so the host's profile changes even before the callback runs.
                allAddresses.add(address)
            }
            FormAddressMode.EDIT -> {
                // Only the first billing entry is considered; any others stay untouched.
                val original = allAddresses.firstOrNull { it.addressType == ProfileAddressType.billing }
                if (original == null) {
                    // No billing address yet, add the new one
                    allAddresses.add(address)
                } else if (original != address) {
                    val index = allAddresses.indexOf(original)
                    allAddresses.removeAt(index)
                    allAddresses.add(index, address)
                } else {
                    save = false
                }
            }
        }
        // Without callbackBilling the change above still stays in allAddresses, but nothing is
        // reported.
        if (callbackBilling != null && save) {
            callbackBilling!!.changeBillingAddress(allAddresses, address)
        }

        // Closes in every case, including when nothing changed.
        dismiss()
    }

    /**
     * Vibrates for 200 ms, using VibrationEffect from Android O (API 26) on and the older
     * long-based call below it; a missing context or service just skips the vibration. The view,
     * if given, then plays the shake animation.
     */
    override fun vibrate(view: View?) {
        val vibrator = this.context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator?.vibrate(200)
        }
        // The animation comes from the com.bravilio R class, not the feature module's R imported
        // above.
        view?.startAnimation(AnimationUtils.loadAnimation(context, com.bravilio.R.anim.shake))
    }
}
