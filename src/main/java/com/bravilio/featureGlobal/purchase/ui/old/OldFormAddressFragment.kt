/*
 * Shows a full-screen form for creating or editing a delivery or billing address inside the
 * purchase flow. The caller passes a mode and type and, as needed, the delivery or payment screen.
 * In onViewCreated the fragment loads the profile's address list and, when editing, the address
 * being edited; initView then fills and configures the form. On save, checkFields validates the
 * input and the matching save method builds a ProfileAddress. A delivery save sends the whole list
 * to the identity client. A billing save hands the updated list to the payment screen instead.
 */
package com.bravilio.featureGlobal.purchase.ui.old

import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.reach5.identity.sdk.core.models.Profile
import com.reach5.identity.sdk.core.models.ProfileAddress
import com.reach5.identity.sdk.core.models.ProfileAddressType
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.databinding.OldFormAddressFragmentBinding
import com.bravilio.utils.convertAsciiToQuote
import com.bravilio.utils.convertQuoteToAscii
import com.bravilio.utils.convertToTotalBottles

import org.json.JSONObject

/**
 * The constructor arguments decide the whole flow: mode and typeAddress pick the branches in
 * initView and on save, position identifies the edited delivery address, and only the callback
 * matching typeAddress is used.
 */
class OldFormAddressFragment(
    var mode: FormAddressMode,
    var nbBottles: Int,
    var position: Int? = null,
    var callbackDelivery: OldDeliveryFragment? = null,
    var typeAddress: FormAddressType = FormAddressType.DELIVERY,
    var callbackBilling: OldPaymentFragment? = null
    ) : BasicFullscreenFragment() {


    var _binding: OldFormAddressFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because onDestroyView clears _binding and
     * any later access throws.
     */
    val binding get() = _binding!!
    /**
     * Set to true by checkFields once every field passes, and read by the save button before
     * anything is saved.
     */
    var formOk: Boolean = false
    /**
     * Written into the saved address. The checkbox toggles it, and it is forced to true when the
     * checkbox is hidden for a first or billing address.
     */
    var isDefault: Boolean = false
    /**
     * Lets a successful delivery save move the adapter's selection onto the rewritten address
     * object.
     */
    var isSelected: Boolean = false
    /**
     * Assigned only in EDIT mode when callbackDelivery has addresses and a position. Delivery code
     * that reads it without that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var originalDeliveryAddress: ProfileAddress
    /**
     * The profile's own list, cast to MutableList, so additions here also change the list held by
     * the activity's profile.
     */
    lateinit var allAddresses: MutableList<ProfileAddress>
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OldFormAddressFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the host activity to be OldPurchaseActivity. A null address list becomes an
        // empty list so later isEmpty checks and additions work.
        allAddresses = if ((activity as OldPurchaseActivity).profile.addresses == null) {
            mutableListOf()
        } else {
             (activity as OldPurchaseActivity).profile.addresses as MutableList<ProfileAddress>
        }

        if (mode == FormAddressMode.EDIT) {
            if(callbackDelivery?.addresses?.isNullOrEmpty() == false && position != null) {
                // Here position indexes callbackDelivery.addresses. When saving, the same number
                // is read as a count of delivery-type entries in allAddresses.
                originalDeliveryAddress = callbackDelivery?.addresses!![position!!]
                if(originalDeliveryAddress.isDefault == true) {
                    isDefault = true
                }
                // Compares with the adapter's current selection so the edit can keep that
                // selection after the save.
                if (originalDeliveryAddress == callbackDelivery?.addressesAdapter?.selectedElement) {
                    isSelected = true
                }
            }
        }
        // initView must run after the fields above are set, because its branches read
        // originalDeliveryAddress, isDefault and allAddresses.
        initView()
        setIndicatorView()
    }

    /**
     * Chains the keyboard action of each field to the next field in form order, ending on the save
     * button. Each lambda returns the result of requestFocus, so the action counts as handled only
     * when focus actually moved.
     */
    private fun setIndicatorView() {

        binding.addressName.getEditable().setOnEditorActionListener { v, actionId, event ->
            binding.firstname.getEditable().requestFocus()
        }

        binding.firstname.getEditable().setOnEditorActionListener { v, actionId, event ->
            binding.lastname.getEditable().requestFocus()
        }

        binding.lastname.getEditable().setOnEditorActionListener { v, actionId, event ->
            binding.streetNumber.getEditable().requestFocus()
        }

        binding.streetNumber.getEditable().setOnEditorActionListener { v, actionId, event ->
            binding.streetName.getEditable().requestFocus()
        }

        binding.streetName.getEditable().setOnEditorActionListener { v, actionId, event ->
            binding.additionnal.getEditable().requestFocus()
        }

        binding.additionnal.getEditable().setOnEditorActionListener { v, actionId, event ->
            binding.postalCode.getEditable().requestFocus()
        }

        binding.postalCode.getEditable().setOnEditorActionListener { v, actionId, event ->
            binding.city.getEditable().requestFocus()
        }

        binding.city.getEditable().setOnEditorActionListener { v, actionId, event ->
            binding.phoneNumber.getEditable().requestFocus()
        }

        binding.phoneNumber.getEditable().setOnEditorActionListener { v, actionId, event ->
            binding.saveAddress.requestFocus()
        }

    }

    fun initView() {
        // Shows the bottle count, formatted by convertToTotalBottles.
        binding.quantityText.setText(nbBottles.convertToTotalBottles())

        // These length caps are applied at input time, so checkFields only needs to test for empty
        // fields and allowed characters.
        binding.addressName.getEditable().filters = arrayOf(InputFilter.LengthFilter(20))
        binding.firstname.getEditable().filters = arrayOf(InputFilter.LengthFilter(100))
        binding.lastname.getEditable().filters = arrayOf(InputFilter.LengthFilter(100))
        binding.phoneNumber.getEditable().filters = arrayOf(InputFilter.LengthFilter(16))
        binding.streetNumber.getEditable().filters = arrayOf(InputFilter.LengthFilter(80))
        binding.streetName.getEditable().filters = arrayOf(InputFilter.LengthFilter(80))
        binding.additionnal.getEditable().filters = arrayOf(InputFilter.LengthFilter(80))
        binding.postalCode.getEditable().filters = arrayOf(InputFilter.LengthFilter(100))
        binding.city.getEditable().filters = arrayOf(InputFilter.LengthFilter(100))

        // si mode d'ajout d'une nouvelle adresse de livraison, ou facturation sans adresse existante

      if ((mode == FormAddressMode.ADD && typeAddress != FormAddressType.BILLING) || (typeAddress == FormAddressType.BILLING && callbackBilling?.billingAddress == null)) {
            // si l'utilisateur n'a pas d'adresse enregistré, on check par défaut la case et on cache cette dernière
            if(allAddresses.isEmpty() || typeAddress == FormAddressType.BILLING) {
                // Reached for ADD of a delivery address, or for billing when no billing address
                // exists yet. With no saved addresses, or for billing, the new address must become
                // the default, so the box is hidden and isDefault is forced to true.
                binding.checkboxIsDefault.visibility = View.GONE
                isDefault = true
            } else {
                binding.checkboxIsDefault.visibility = View.VISIBLE
            }
        } else if (mode == FormAddressMode.EDIT || (typeAddress == FormAddressType.BILLING && callbackBilling?.billingAddress != null) ){
          // An existing billing address takes priority. Otherwise the delivery address loaded in
          // onViewCreated is used.
          val addressToEdit = if (typeAddress == FormAddressType.BILLING && callbackBilling?.billingAddress != null) callbackBilling?.billingAddress!! else originalDeliveryAddress
            if(addressToEdit != null) {
                binding.addressName.getEditable().setText(addressToEdit.title)
                if (addressToEdit.recipient != null){
                    // Recipient and street are stored as JSON strings. Each key is read only if
                    // present, and values go through convertAsciiToQuote, the reverse of the
                    // conversion applied when saving.
                    val recipient = JSONObject(addressToEdit.recipient)
                    if(recipient.has("firstname")) {
                        binding.firstname.getEditable().setText((recipient.get("firstname").toString()).convertAsciiToQuote())
                    }
                    if(recipient.has("lastname")) {
                        binding.lastname.getEditable().setText((recipient.get("lastname").toString()).convertAsciiToQuote())
                    }
                }
                if (addressToEdit.streetAddress != null){
                    val streetAddress = JSONObject(addressToEdit.streetAddress)
                    if(streetAddress.has("street_number")) {
                        binding.streetNumber.getEditable().setText((streetAddress.get("street_number").toString()).convertAsciiToQuote())
                    }
                    if(streetAddress.has("street")) {
                        binding.streetName.getEditable().setText((streetAddress.get("street").toString()).convertAsciiToQuote())
                    }

                    if(streetAddress.has("additional_address")) {
                        binding.additionnal.getEditable().setText((streetAddress.get("additional_address").toString()).convertAsciiToQuote())
                    }

                }
                binding.phoneNumber.getEditable().setText(addressToEdit.phoneNumber)
                binding.postalCode.getEditable().setText(addressToEdit.postalCode)
                binding.city.getEditable().setText(addressToEdit.locality)

                // The checkbox is offered only for a delivery address that is not yet default
                // (isDefault null or false). An address that is already default cannot be unset
                // from here.
                if(typeAddress == FormAddressType.DELIVERY) {
                    // check déjà coché
                    if(originalDeliveryAddress.isDefault == null) {
                        binding.checkboxIsDefault.visibility = View.VISIBLE
                    } else if (originalDeliveryAddress.isDefault == false){
                        binding.checkboxIsDefault.visibility = View.VISIBLE
                    } else {
                        binding.checkboxIsDefault.visibility = View.GONE
                    }
                } else {
                  binding.checkboxIsDefault.visibility = View.GONE
                }
            }
        }

        // fermer cette vue
        binding.closeView.setOnClickListener {
            dismiss()
        }

        // checkFields runs on every tap and shows per-field errors. Nothing is saved unless formOk
        // ends up true.
        binding.saveAddress.setOnClickListener {
            checkFields()
            if (formOk) {
                when (typeAddress) {
                    FormAddressType.DELIVERY -> {
                        saveAddressDelivery()
                    }
                    FormAddressType.BILLING -> {
                        saveAddressBilling()
                    }
                }
            }
        }

        // The flag and the visual checked state are set together explicitly, so isDefault always
        // matches what the box shows.
        binding.checkboxIsDefault.setOnClickListener {
            if(isDefault) {
                isDefault = false
                binding.checkboxIsDefault.isChecked = false
            } else {
                isDefault = true
                binding.checkboxIsDefault.isChecked = true
            }

        }
    }

    private fun checkFields() {
        // Allows only ASCII letters, the À–ÿ range, spaces, hyphens and apostrophes, tested on the
        // trimmed text. For example, "Jean-Luc" passes and "J3an" fails.
        val patt = Regex("^[A-Za-zÀ-ÿ \\-']*")
        // Every field is checked, not just the first failing one, so all errors and vibrations
        // appear at once. Any failure leaves resultFields false.
        var resultFields = true

        if (binding.firstname.getString().isEmpty()) {
            resultFields = false
            vibrate(binding.firstname)
            binding.firstname.setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            if(patt.matches(binding.firstname.getString().trim())){
                binding.firstname.clearError()
                resultFields =  true
            } else{
                vibrate(binding.firstname)
                binding.firstname.setError(getString(R.string.form_address_fields_firstname_error))
                resultFields =  false
            }
        }

        if (binding.lastname.getString().isEmpty()) {
            resultFields = false
            vibrate(binding.lastname)
            binding.lastname.setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            if(patt.matches(binding.lastname.getString().trim())){
                binding.lastname.clearError()
            } else{
                vibrate(binding.lastname)
                binding.lastname.setError(getString(R.string.form_address_fields_lastname_error))
                resultFields =  false
            }
        }
        if (binding.phoneNumber.getString().isEmpty()) {
            resultFields = false
            vibrate(binding.phoneNumber)
            binding.phoneNumber.setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            binding.phoneNumber.clearError()
        }
        if (binding.addressName.getString().isEmpty()) {
            resultFields = false
            vibrate(binding.addressName)
            binding.addressName.setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            binding.addressName.clearError()
        }
        if (binding.streetNumber.getString().isEmpty()) {
            resultFields = false
            vibrate(binding.streetNumber)
            binding.streetNumber.setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            binding.streetNumber.clearError()
        }
        if (binding.streetName.getString().isEmpty()) {
            resultFields = false
            vibrate(binding.streetName)
            binding.streetName.setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            binding.streetName.clearError()
        }
        if (binding.postalCode.getString().isEmpty()) {
            resultFields = false
            vibrate(binding.postalCode)
            binding.postalCode.setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            binding.postalCode.clearError()
        }
        if (binding.city.getString().isEmpty()) {
            resultFields = false
            vibrate(binding.city)
            binding.city.setError(getString(R.string.form_address_fields_cant_empty))
        } else {
            binding.city.clearError()
        }
        if(resultFields) {
            formOk = true
        }

    }
    /**
     * Accepts a number that starts with "+" only at exactly 12 characters, for example
     * "+33612345678". Otherwise the number must start with "06" or "07", so "0612345678" passes
     * and "0112345678" fails. The input must be non-empty, and at least two characters long unless
     * it starts with "+", or the indexing throws.
     */
    private fun checkPhoneNumber(number: String): Boolean {
        var resultPhone = true
        Log.d("WAD", "phone : " + number[0])
        Log.d("WAD", "phone len : " + number.length)
        Log.d("WAD", "phone equal : " + (number[0].toString() == "+"))
        if((number[0].toString() == "+" && number.length != 12)) {
            resultPhone = false
        } else {
            if((number[0].toString() == "+" || number.subSequence(0,2) == "06" || number.subSequence(0,2) == "07")) {
                resultPhone = true
            } else {
                resultPhone = false
            }
        }
        Log.d("WAD", "return phone : " + resultPhone)

        return resultPhone
    }

    private fun saveAddressDelivery() {
        // Builds single-quoted JSON by hand. org.json's JSONObject reads single quotes, which is
        // how initView parses it back. Each value is passed through convertQuoteToAscii before
        // being placed between the quotes.
        val recipient = "{'firstname':'" +binding.firstname.getEditable().text.toString().convertQuoteToAscii() + "','lastname':'"+binding.lastname.getEditable().text.toString().convertQuoteToAscii() +"'}"
        val streetAddress = "{'street_number':'" + binding.streetNumber.getEditable().text.toString().convertQuoteToAscii() + "','street':'" +binding.streetName.getEditable().text.toString().convertQuoteToAscii() +"','additional_address':'" + binding.additionnal.getEditable().text.toString().convertQuoteToAscii() + "'}"
        // The country is always "FRA" for addresses saved from this form.
        val address = ProfileAddress(
            title = binding.addressName.getEditable().text.toString(),
            isDefault = isDefault,
            addressType = ProfileAddressType.delivery,
            streetAddress = streetAddress,
            locality = binding.city.getEditable().text.toString(),
            postalCode = binding.postalCode.getEditable().text.toString(),
            country =  "FRA",
            recipient = recipient,
            phoneNumber = binding.phoneNumber.getEditable().text.toString()
        )

        var addressesToUpdate: MutableList<ProfileAddress> = mutableListOf()

        // checkbox isDefault coché - on va décocher toutes les adresses par défaut
        if (isDefault && allAddresses.isNotEmpty()) {
            // decocher toutes les adresses par défaut pour cocher l'adresse que nous enregistrons
            allAddresses.forEach {
                val addressDer = ProfileAddress(
                    title = it.title,
                    isDefault = false,
                    addressType = it.addressType,
                    streetAddress = it.streetAddress,
                    locality = it.locality,
                    region = it.region,
                    postalCode = it.postalCode,
                    country =  it.country ?: "FRA",
                    deliveryNote = it.deliveryNote,
                    company = it.company,
                    recipient = it.recipient,
                    phoneNumber = it.phoneNumber
                )
                addressesToUpdate.add(addressDer)
            }
        }
        else {
            // Without a default change the list is not copied, so the edits below also change
            // allAddresses and the profile's list.
            addressesToUpdate = allAddresses
        }

        when (mode) {
            // ajout sur la liste de l'utilisateur
            FormAddressMode.ADD -> {
                // ADD appends the new address to the end of the list that is sent.
                addressesToUpdate.add(address)
            }
            FormAddressMode.EDIT -> {
                // Walks the list, counting only delivery entries, until the count equals position.
                // For [billing, delivery A, delivery B] with position 1: index 0 is skipped, index
                // 1 raises the count to 1, and index 2 matches, so found is 2 and B is replaced.
                // If nothing matches, the list is sent unchanged.
                var found: Int? = null
                // position est l'index parmi les seules adresses de livraison
                var deliveryIndex = 0
                addressesToUpdate.forEachIndexed index@{ index, it  ->
                   if (it.addressType == ProfileAddressType.delivery && found == null) {
                        if (position == deliveryIndex) {
                            found = index
                        } else {
                            deliveryIndex++
                        }
                   }
                }

                if (found != null){
                    addressesToUpdate[found!!] = address
                }
            }
        }
        // The profile sent carries only the address list, which holds every address, not just the
        // changed one.
        val profile = Profile(addresses = addressesToUpdate)

        Log.d("WAD", "profile updated : " + profile)
        // on met à jour le profil
        preferenceManager.user?.account?.ccuAuthToken?.let {
            showProgressDialog()
            clientReachFive?.updateProfile(
                authToken = preferenceManager.user?.account?.ccuAuthToken!!,
                profile = profile,
                onSuccess =  { it ->
                    Log.d("WAD", "profile updated ok : " +it)
                    if(isSelected) {
                        // The adapter still holds the old object, so the new one is selected
                        // before the delivery screen reloads the profile.
                        callbackDelivery?.addressesAdapter?.selectedElement = address
                    }
                    callbackDelivery?.getProfile()

                    hideProgressDialog()

                    dismiss()
                },
                onError =  { it ->
                    Log.d("WAD", "error updated profile : " + it)
                }
            )
        }

    }

    /**
     * Unlike a delivery save, no profile update is sent from here. The new list goes to the
     * payment screen through changeBillingAddress.
     */
    private fun saveAddressBilling() {

        val recipient = "{'firstname':'" +binding.firstname.getEditable().text.toString().convertQuoteToAscii() + "','lastname':'"+binding.lastname.getEditable().text.toString().convertQuoteToAscii() +"'}"
        val streetAddress = "{'street_number':'" + binding.streetNumber.getEditable().text.toString().convertQuoteToAscii() + "','street':'" +binding.streetName.getEditable().text.toString().convertQuoteToAscii() +"','additional_address':'" + binding.additionnal.getEditable().text.toString().convertQuoteToAscii() + "'}"
        val address = ProfileAddress(
            title = binding.addressName.getEditable().text.toString(),
            isDefault = isDefault,
            addressType = ProfileAddressType.billing,
            streetAddress = streetAddress,
            locality = binding.city.getEditable().text.toString(),
            postalCode = binding.postalCode.getEditable().text.toString(),
            country =  "FRA",
            recipient = recipient,
            phoneNumber = binding.phoneNumber.getEditable().text.toString()
        )

        var changeAddress = false

        when (mode) {
            // ajout sur la liste de l'utilisateur
            FormAddressMode.ADD -> {
                changeAddress = true
                allAddresses.add(address)
            }
            FormAddressMode.EDIT -> {
                // Only the first billing-type entry counts as the billing address, and it is
                // replaced in place at the same index.
                val primaryBillingAddressBefore =  allAddresses.firstOrNull {
                    it.addressType == ProfileAddressType.billing
                }
                if(primaryBillingAddressBefore != null) {
                        // If the form produced an address equal to the stored one, nothing changes
                        // and the callback is skipped.
                        if (primaryBillingAddressBefore != address) {
                            val index = allAddresses.indexOf(primaryBillingAddressBefore)
                            allAddresses.removeAt(index)
                            allAddresses.add(index, address)
                            changeAddress = true
                        }
                    } else {
                        // EDIT with no billing entry in the list behaves like ADD.
                        allAddresses.add(address)
                        changeAddress = true
                }
            }
        }
        // The callback is skipped when nothing changed, but the form is dismissed in every case.
        if (callbackBilling != null && changeAddress) {
            callbackBilling?.changeBillingAddress(allAddresses, address)
        }
        dismiss()
    }


    /**
     * ADD creates a new entry. EDIT rewrites the address chosen by position, or the billing
     * address.
     */
    enum class FormAddressMode {
        ADD, EDIT
    }

    /**
     * Selects the address type written on save and which callback receives the result.
     */
    enum class FormAddressType {
        DELIVERY, BILLING
    }


    companion object {
        const val TAG = "FormAddressFragment"
    }
}
