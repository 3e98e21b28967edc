/*
 * Collects a delivery address and checks it field by field before passing it on. onCreate reads
 * the opened address and the server's validation result from the arguments, settles the country,
 * and builds addressSpec. onViewCreated, which runs after onCreate, shows only the fields the spec
 * enables and attaches the watchers and listeners that call back into the validate methods,
 * updateValidation and focusNextField. Three pieces of state are shared across these calls:
 * addressSpec stores each field's latest result, missingFields lists the fields still failing, and
 * isSubmitted decides whether a failure is drawn at once. Submitting runs validateAddress and then
 * submitAddress, and enteredAddress yields an address only when no stored result is invalid.
 */
package app.address

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentManufactureAddressBinding
import app.forms.FieldTextWatcher
import app.hilt.HiltFragment
import app.listeners.email.EditorActionListener
import com.app.tgtg.R
import com.app.tgtg.customview.manufactureaddressfragment.AddressEditText
import com.app.tgtg.customview.manufactureaddressfragment.ManufactureAddressFragmentViewModel
import com.app.tgtg.model.remote.ServerKeyboardTypes as KeyboardType
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.AddressField
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import java.util.Locale

/**
 * The address step of the embedded checkout (shown inside AddressDetailsDialog): a form of the
 * fields [addressSpec] enables for the address's country, each validated as it is edited
 * (FieldTextWatcher), styled on focus (FieldFocusListener, AddressFieldFocusListener), moved on
 * by the keyboard's Next (EditorActionListener) and, for Italy, a province picker that the postal
 * code preselects (PostalCodeWatcher, ProvinceAdapter). Submitting validates every field and
 * hands a complete address to the parent dialog.
 */
class ManufactureAddressFragment : HiltFragment(DEFAULT_INT) {

    /** The parent that hosts this form and takes its result (AddressDetailsDialog). */
    interface AddressDetailsListener

    /**
     * Set in onCreateView. focusNextField and markFieldInvalid check isInitialized first, because
     * they can be called before the view exists.
     */
    lateinit var binding: FragmentManufactureAddressBinding

    /**
     * Used here only to read the signed-in user's country.
     */
    val viewModel: ManufactureAddressFragmentViewModel by viewModels()

    /**
     * Replaced as a whole by each refresh, so a reference kept from before a refresh no longer
     * follows the form.
     */
    var addressSpec: AddressSpec = AddressSpec()

    /** The address the form was opened with, and after a submit the one entered. */
    var userAddress: UserAddress? = null

    /** The last two postal-code characters the province lookup ran for. */
    var postalCode: String? = null

    /**
     * Starts as the device locale's country and is overridden in onCreate. The value "IT" switches
     * on the province field and the five-digit postal code rule.
     */
    var countryCode: String = Locale.getDefault().country

    var isKeyboardVisible: Boolean = false
    /**
     * Once true, a failing field is drawn as invalid right away instead of only after it has had
     * focus and lost it. validateAll clears it for the length of a silent run.
     */
    var isSubmitted: Boolean = false
    /**
     * Starts as the fields the server rejected. After validateAddress it holds the currently
     * invalid fields. A field is removed as soon as it passes. After a failed submit, the first
     * entry gets focus.
     */
    var missingFields: MutableList<AddressField>? = null

    var requiredFields: MutableList<AddressField>? = null
    var optionalFields: MutableList<AddressField>? = null
    /**
     * True only for Italy. It controls the picker row's visibility and whether validateState
     * requires a province.
     */
    var hasStateField: Boolean = false
    var pendingStateUpdate: Boolean = true

    /**
     * Null means no province chosen. For Italy the state field is valid only while this is
     * non-null.
     */
    private var provinceAbbreviation: String? = null
    /**
     * The field that had focus when the keyboard's Next was last handled.
     */
    private var focusedField: AddressField? = null

    /** The dialog this form sits in, if any. */
    val dialog: DialogFragment?
        get() = parentFragment as? DialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Android 13 and later use the typed getParcelable; older releases use the deprecated
        // untyped one.
        userAddress = if (Build.VERSION.SDK_INT >= 33) {
            args?.getParcelable("userAddress", UserAddress::class.java)
        } else {
            @Suppress("DEPRECATION") args?.getParcelable("userAddress")
        }
        // The parcel goes to the user's own country, unless the address already names one.
        viewModel.userRepository.getUser().countryIso?.takeIf { it.isNotBlank() }?.let { countryCode = it.uppercase(Locale.ROOT) }
        // Runs after the user's country, so the address wins. For example, a user in "de" with an
        // address in "it" gets countryCode "IT" and the Italian form.
        userAddress?.country?.takeIf { it.isNotBlank() }?.let { countryCode = it.uppercase(Locale.ROOT) }
        val response: UserAddressValidationResponse? = if (Build.VERSION.SDK_INT >= 33) {
            args?.getParcelable("validationResponse", UserAddressValidationResponse::class.java)
        } else {
            @Suppress("DEPRECATION") args?.getParcelable("validationResponse")
        }
        // Copied into a mutable list so that the validators can remove fields as they pass.
        response?.invalidFieldsList?.let { missingFields = it.toMutableList() }
        // Must come after countryCode is final, because buildSpec and specFor both branch on it.
        buildSpec()
    }

    /** The fields a country's form asks for; Italy adds the province (state) picker. */
    private fun buildSpec() {
        // The fields every country's form requires.
        val required = mutableListOf(
            AddressField.NAME, AddressField.EMAIL, AddressField.PHONE_COUNTRY_CODE, AddressField.PHONE_NUMBER,
            AddressField.ADDRESS_LINE1, AddressField.POSTAL_CODE, AddressField.CITY,
        )
        val optional = mutableListOf(AddressField.ADDRESS_LINE2)
        // Italy alone adds the province, as a required field.
        if (countryCode == "IT") {
            required.add(AddressField.STATE)
            hasStateField = true
        }
        requiredFields = required
        optionalFields = optional
        refresh()
    }

    /** Rebuilds [addressSpec] from the required and optional lists, keeping known results. */
    fun refresh() {
        // The previous results are passed into specFor so that rebuilding the spec keeps whether a
        // field has had focus and whether it passed.
        val old = addressSpec.validations
        val validations = linkedMapOf<AddressField, FieldValidation>()
        requiredFields?.forEach { validations[it] = specFor(it, true, old[it]) }
        optionalFields?.forEach { validations[it] = specFor(it, false, old[it]) }
        // buildSpec sets STATE in requiredFields and hasStateField together, so this branch is
        // reached only when the lists are changed afterwards and STATE is missing from them.
        if (hasStateField && AddressField.STATE !in validations) {
            // The state was picked: it stays enabled and valid.
            validations[AddressField.STATE] = specFor(AddressField.STATE, false, old[AddressField.STATE])
                .also { it.isValid = provinceAbbreviation != null }
        }
        // Fields are inserted required first, then optional, and invalidFields reports them in
        // that order.
        addressSpec = AddressSpec(validations)
    }

    private fun specFor(field: AddressField, required: Boolean, old: FieldValidation?): FieldValidation {
        // Each field gets a keyboard, a maximum length and a regex, and validate matches the regex
        // against the whole trimmed text. For example, in Italy the postal code "00184" passes
        // while "0018" fails. Elsewhere a postal code only has to be at most 10 characters. For
        // the country code, "+39" passes and "+3912" fails.
        val (keyboard, max, regex) = when (field) {
            AddressField.EMAIL -> Triple(KeyboardType.EMAIL_ADDRESS, 254, "")
            AddressField.PHONE_COUNTRY_CODE -> Triple(KeyboardType.ONLY_DIGITS, 4, "\\+?[0-9]{1,3}")
            AddressField.PHONE_NUMBER -> Triple(KeyboardType.ONLY_DIGITS, 15, "[0-9 ]{4,15}")
            AddressField.POSTAL_CODE -> Triple(
                if (countryCode == "IT") KeyboardType.ONLY_DIGITS else KeyboardType.NORMAL,
                10,
                if (countryCode == "IT") "[0-9]{5}" else "",
            )
            AddressField.HOUSE_NUMBER -> Triple(KeyboardType.ONLY_DIGITS, 10, "")
            else -> Triple(KeyboardType.NORMAL, 100, "")
        }
        // The carried-over focus flag and result make a rebuilt field look exactly as it did
        // before.
        return FieldValidation(required, keyboard, max, regex).also {
            if (old != null) {
                it.hasHadFocus = old.hasHadFocus
                it.isValid = old.isValid
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment manager adds the root to the container.
        binding = FragmentManufactureAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val address = userAddress
        // Each block is hidden and left without listeners when the spec does not enable its field.
        setUpBlock(binding.nameEtBlock, AddressField.NAME, R.string.address_field_name, address?.name)
        setUpBlock(binding.emailEtBlock, AddressField.EMAIL, R.string.address_field_email, address?.email)
        setUpBlock(binding.address1EtBlock, AddressField.ADDRESS_LINE1, R.string.address_field_line1, address?.address1)
        setUpBlock(binding.address2EtBlock, AddressField.ADDRESS_LINE2, R.string.address_field_line2, address?.address2)
        setUpBlock(binding.nlHouseNumberEtBlock, AddressField.HOUSE_NUMBER, R.string.address_field_house_number, address?.houseNumber)
        setUpBlock(binding.nlHNAdditionEtBlock, AddressField.HOUSE_NUMBER_ADDITION, R.string.address_field_house_number_addition, address?.houseNumberAddition)
        setUpBlock(binding.postalCodeEtBlock, AddressField.POSTAL_CODE, R.string.address_field_postal_code, address?.postalCode)
        setUpBlock(binding.cityEtBlock, AddressField.CITY, R.string.address_field_city, address?.city)

        // The phone parts are plain inputs rather than blocks, so they are always shown. Unlike
        // setUpBlock, their prefilled values are not validated here.
        binding.phoneCountryCodeEditText.setText(address?.phoneCountryCode.orEmpty())
        binding.phoneNumberEditText.setText(address?.phone.orEmpty())
        binding.phoneCountryCodeEditText.onFocusChangeListener = AddressFieldFocusListener(this, 0)
        binding.phoneNumberEditText.onFocusChangeListener = AddressFieldFocusListener(this, 1)
        binding.phoneCountryCodeEditText.addTextChangedListener(FieldTextWatcher(AddressField.PHONE_COUNTRY_CODE, 1, this))
        binding.phoneNumberEditText.addTextChangedListener(FieldTextWatcher(AddressField.PHONE_NUMBER, 1, this))
        binding.phoneCountryCodeEditText.setOnEditorActionListener(EditorActionListener(5, this))
        binding.phoneNumberEditText.setOnEditorActionListener(EditorActionListener(5, this))

        // The postal code preselects the province (kind 0) and every edit revalidates (kind 1).
        binding.postalCodeEtBlock.editText.addTextChangedListener(PostalCodeWatcher(this, 0))
        // Text watchers run in the order they were added, so the province preselection sees each
        // edit before the revalidation does.
        binding.postalCodeEtBlock.editText.addTextChangedListener(PostalCodeWatcher(this, 1))

        binding.checkoutViewModel.visibility = if (hasStateField) View.VISIBLE else View.GONE
        // A prefilled state is shown as the row's text and taken as the abbreviation. Through
        // validateState, this makes STATE valid.
        address?.state?.takeIf { it.isNotBlank() }?.let {
            binding.checkoutViewModel.text = it
            setProvinceAbbreviation(it)
        }
        binding.provinceList.layoutManager = LinearLayoutManager(requireContext())
        binding.provinceList.adapter = ProvinceAdapter(provinceItems(), ProvinceWrapper(this))
        // Each tap on the province row opens or closes the list below it.
        binding.checkoutViewModel.setOnClickListener {
            pendingStateUpdate = true
            binding.provinceList.visibility =
                if (binding.provinceList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding.submitButton.setOnClickListener(ViewClickAction(this, 0))
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(binding, this))

        // An address given back by the server as invalid shows its fields marked at once.
        missingFields?.takeIf { it.isNotEmpty() }?.let {
            // Marking the form as submitted makes the server-reported fields, and any later
            // failures, show as errors right away.
            isSubmitted = true
            it.forEach { field -> markFieldInvalid(field) }
        }
    }

    private fun provinceItems(): ArrayList<ProvinceAdapterItem> {
        val items = ArrayList<ProvinceAdapterItem>()
        // One header row comes first, followed by one content row per province in list order.
        items.add(ProvinceAdapterItem(null, getString(R.string.address_field_state), ProvinceItemType.HEADER))
        @Suppress("UNCHECKED_CAST")
        (Provinces.provinces as List<Province>).forEach {
            items.add(ProvinceAdapterItem(it, null, ProvinceItemType.CONTENT))
        }
        return items
    }

    private fun setUpBlock(block: AddressEditText, field: AddressField, label: Int, value: String?) {
        // A field outside the spec gets no label, text or listeners.
        val validation = addressSpec.validations[field]
        if (validation == null) {
            block.visibility = View.GONE
            return
        }
        block.visibility = View.VISIBLE
        block.setLabel(getString(label))
        block.text = value.orEmpty()
        // For example, the Italian postal code gets a number keyboard, and any other field that is
        // not set to digits, email or all caps gets word capitalisation.
        block.editText.inputType = when (validation.keyboardType) {
            KeyboardType.ONLY_DIGITS -> InputType.TYPE_CLASS_NUMBER
            KeyboardType.EMAIL_ADDRESS -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            KeyboardType.ALL_CAPS -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        }
        block.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        block.editText.onFocusChangeListener = FieldFocusListener(block, this, field)
        block.editText.addTextChangedListener(FieldTextWatcher(field, 1, this))
        block.editText.setOnEditorActionListener(EditorActionListener(5, this))
        // The prefilled value is checked silently: the result is stored for the submit button and
        // submit, but nothing is drawn. With a null value the stored result stays as
        // FieldValidation starts it.
        if (value != null) addressSpec.validate(field, value)
    }

    /**
     * STREET_NAME shares the first address line's block. The phone parts and STATE have no block,
     * so callers that look them up get null and skip them.
     */
    private fun blockFor(field: AddressField): AddressEditText? = when (field) {
        AddressField.NAME -> binding.nameEtBlock
        AddressField.EMAIL -> binding.emailEtBlock
        AddressField.ADDRESS_LINE1, AddressField.STREET_NAME -> binding.address1EtBlock
        AddressField.ADDRESS_LINE2 -> binding.address2EtBlock
        AddressField.HOUSE_NUMBER -> binding.nlHouseNumberEtBlock
        AddressField.HOUSE_NUMBER_ADDITION -> binding.nlHNAdditionEtBlock
        AddressField.POSTAL_CODE -> binding.postalCodeEtBlock
        AddressField.CITY -> binding.cityEtBlock
        else -> null
    }

    /** The form's editable fields in screen order, for Next. */
    private fun inputsInOrder(): List<Pair<AddressField, EditText>> {
        val inputs = mutableListOf<Pair<AddressField, EditText>>()
        listOf(AddressField.NAME, AddressField.EMAIL).forEach { f -> blockFor(f)?.let { inputs.add(f to it.editText) } }
        inputs.add(AddressField.PHONE_COUNTRY_CODE to binding.phoneCountryCodeEditText)
        inputs.add(AddressField.PHONE_NUMBER to binding.phoneNumberEditText)
        listOf(
            AddressField.ADDRESS_LINE1, AddressField.ADDRESS_LINE2, AddressField.HOUSE_NUMBER,
            AddressField.HOUSE_NUMBER_ADDITION, AddressField.POSTAL_CODE, AddressField.CITY,
        ).forEach { f -> blockFor(f)?.let { inputs.add(f to it.editText) } }
        // Disabled fields are dropped, so Next skips hidden blocks.
        return inputs.filter { addressSpec.isFieldEnabled(it.first) }
    }

    /** Moves focus to the field after the focused one; past the last, closes the keyboard. */
    fun focusNextField() {
        if (!::binding.isInitialized) return
        val inputs = inputsInOrder()
        // When no input has focus, current is -1 and the first input gets focus.
        val current = inputs.indexOfFirst { it.second.hasFocus() }
        val next = inputs.getOrNull(current + 1)
        if (next != null) {
            next.second.requestFocus()
        } else {
            // On the last input there is no next one, so its focus is cleared instead.
            inputs.getOrNull(current)?.second?.clearFocus()
        }
    }

    /** Next on the keyboard: the field just left is checked before focus moves on. */
    fun handleImeNext() {
        // Does nothing when no enabled input has focus.
        val field = inputsInOrder().firstOrNull { it.second.hasFocus() }?.first ?: return
        focusedField = field
        // Relies on the result stored by the last validation of this field; it does not check the
        // text again here.
        if (addressSpec.isFieldEnabled(field) && !addressSpec.isFieldValid(field)) {
            markFieldInvalid(field)
        }
    }

    /** Done on the keyboard submits the form. */
    fun handleImeDone() {
        // submitAddress relies on the results that validateAddress stores, so the order of these
        // two calls matters.
        validateAddress()
        submitAddress()
    }

    fun validateName() {
        validateAddressField(AddressField.NAME, binding.nameEtBlock)
    }

    fun validateEmail() {
        val text = binding.emailEtBlock.text.trim()
        // The field must pass both the spec's rules (required, at most 254 characters) and the
        // platform's email pattern. An empty text skips the pattern and passes or fails on the
        // required flag alone.
        val valid = addressSpec.validate(AddressField.EMAIL, text) &&
            (text.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(text).matches())
        // Overwrites the result that validate stored, which covered only the spec's rules.
        addressSpec.validations[AddressField.EMAIL]?.isValid = valid
        showResult(AddressField.EMAIL, binding.emailEtBlock, valid)
    }

    /** Both phone parts are checked together; the shared label shows the error. */
    fun validatePhone() {
        // Both parts are checked before the branch so that each stores its own result.
        val codeValid = addressSpec.validate(AddressField.PHONE_COUNTRY_CODE, binding.phoneCountryCodeEditText.text?.toString())
        val numberValid = addressSpec.validate(AddressField.PHONE_NUMBER, binding.phoneNumberEditText.text?.toString())
        // The shared label and both backgrounds are restored only when both parts pass.
        if (codeValid && numberValid) {
            missingFields?.remove(AddressField.PHONE_COUNTRY_CODE)
            missingFields?.remove(AddressField.PHONE_NUMBER)
            TextViewCompat.setTextAppearance(binding.phoneLabel, R.style.Body2_Black)
            binding.phoneCountryCodeEditText.setBackgroundResource(R.drawable.checkout_address_background)
            binding.phoneNumberEditText.setBackgroundResource(R.drawable.checkout_address_background)
        } else if (isSubmitted) {
            if (!codeValid) markFieldInvalid(AddressField.PHONE_COUNTRY_CODE)
            if (!numberValid) markFieldInvalid(AddressField.PHONE_NUMBER)
        }
    }

    fun validateState() {
        // Outside Italy the state is always valid.
        val valid = !hasStateField || provinceAbbreviation != null
        addressSpec.validations[AddressField.STATE]?.isValid = valid
        if (valid) {
            missingFields?.remove(AddressField.STATE)
            TextViewCompat.setTextAppearance(binding.checkoutViewModel, R.style.Body1_Black)
        } else if (isSubmitted) {
            markFieldInvalid(AddressField.STATE)
        }
    }

    fun validateAddressField(field: AddressField, block: AddressEditText) {
        showResult(field, block, addressSpec.validate(field, block.text))
    }

    private fun showResult(field: AddressField, block: AddressEditText, valid: Boolean) {
        if (valid) {
            missingFields?.remove(field)
            block.setError(null)
            block.editText.setBackgroundResource(R.drawable.checkout_address_background)
        } else if (isSubmitted || addressSpec.validations[field]?.hasHadFocus == true && !block.editText.hasFocus()) {
            markFieldInvalid(field)
        }
    }

    /** Re-runs every check after an edit, so the submit button shows whether the form is complete. */
    fun updateValidation() {
        // A silent pass: only fields that have had focus and lost it get drawn as invalid.
        validateAll(markInvalid = false)
        binding.submitButton.isEnabled = true
        // The button stays tappable and only dims. For example, one invalid field gives alpha 0.6,
        // and none gives 1.
        binding.submitButton.alpha = if (addressSpec.invalidFields().isEmpty()) 1f else 0.6f
    }

    private fun validateAll(markInvalid: Boolean) {
        // The caller's isSubmitted is saved so that a silent run can clear it and the flag can be
        // restored afterwards.
        val submitted = isSubmitted
        if (!markInvalid) isSubmitted = false
        listOf(
            AddressField.NAME, AddressField.ADDRESS_LINE1, AddressField.ADDRESS_LINE2, AddressField.HOUSE_NUMBER,
            AddressField.HOUSE_NUMBER_ADDITION, AddressField.POSTAL_CODE, AddressField.CITY,
        ).forEach { f -> if (addressSpec.isFieldEnabled(f)) blockFor(f)?.let { validateAddressField(f, it) } }
        // Email, phone and state have their own checks, so they are run apart from the block list.
        if (addressSpec.isFieldEnabled(AddressField.EMAIL)) validateEmail()
        validatePhone()
        validateState()
        isSubmitted = submitted
    }

    /** Checks every enabled field and marks the ones still missing or wrong. */
    fun validateAddress() {
        isSubmitted = true
        validateAll(markInvalid = true)
        // Rebuilt from the stored results in spec order: required fields first, then optional
        // ones.
        missingFields = addressSpec.invalidFields().toMutableList()
    }

    /** Gives the label, the input and the helper line the error look. */
    fun markFieldInvalid(field: AddressField) {
        if (!::binding.isInitialized) return
        when (field) {
            AddressField.PHONE_COUNTRY_CODE, AddressField.PHONE_NUMBER -> {
                TextViewCompat.setTextAppearance(binding.phoneLabel, R.style.Body2_Error)
                // The label is shared, but only the failing part of the phone number gets the
                // error background.
                val input = if (field == AddressField.PHONE_NUMBER) binding.phoneNumberEditText else binding.phoneCountryCodeEditText
                input.setBackgroundResource(R.drawable.checkout_address_background_error)
            }
            AddressField.STATE -> TextViewCompat.setTextAppearance(binding.checkoutViewModel, R.style.Body2_Error)
            else -> blockFor(field)?.let { block ->
                TextViewCompat.setTextAppearance(block.labelTv, R.style.Body2_Error)
                block.editText.setBackgroundResource(R.drawable.checkout_address_background_error)
                // A blank field gets the "required" message, and any other failing field gets the
                // "invalid" one.
                block.setError(
                    getString(if (block.text.isBlank()) R.string.address_field_required else R.string.address_field_invalid)
                )
                TextViewCompat.setTextAppearance(block.helperTv, R.style.Body2_Error)
            }
        }
    }

    /** The address as entered, or null while any enabled field is invalid. */
    private fun enteredAddress(): UserAddress? {
        // Uses the stored results, so a field that was never validated counts as its
        // FieldValidation was created.
        if (addressSpec.invalidFields().isNotEmpty()) return null
        // A disabled field, or one whose text trims to empty, is stored as null.
        fun value(field: AddressField, text: String) = if (addressSpec.isFieldEnabled(field)) text.trim().ifEmpty { null } else null
        // Starts from userAddress?.copy(), or from a new UserAddress when none was opened.
        // Properties not set below keep the starting object's values.
        return (userAddress?.copy() ?: UserAddress()).apply {
            name = value(AddressField.NAME, binding.nameEtBlock.text)
            email = value(AddressField.EMAIL, binding.emailEtBlock.text)
            phoneCountryCode = value(AddressField.PHONE_COUNTRY_CODE, binding.phoneCountryCodeEditText.text.toString())
            phone = value(AddressField.PHONE_NUMBER, binding.phoneNumberEditText.text.toString())
            address1 = value(AddressField.ADDRESS_LINE1, binding.address1EtBlock.text)
            address2 = value(AddressField.ADDRESS_LINE2, binding.address2EtBlock.text)
            houseNumber = value(AddressField.HOUSE_NUMBER, binding.nlHouseNumberEtBlock.text)
            houseNumberAddition = value(AddressField.HOUSE_NUMBER_ADDITION, binding.nlHNAdditionEtBlock.text)
            postalCode = value(AddressField.POSTAL_CODE, binding.postalCodeEtBlock.text)
            city = value(AddressField.CITY, binding.cityEtBlock.text)
            // Only the Italian form overwrites the state; otherwise the opened address's state is
            // kept.
            state = if (hasStateField) provinceAbbreviation else state
            country = countryCode
        }
    }

    /**
     * Hands a complete address on: it becomes [userAddress] and the input-warning step lets the
     * parent dialog take it. An incomplete form stays open with its fields marked.
     */
    fun submitAddress() {
        // On failure, focus goes to the first listed field that has a block; the phone parts and
        // the state have none.
        val address = enteredAddress() ?: run {
            missingFields?.firstOrNull()?.let { first -> blockFor(first)?.editText?.requestFocus() }
            return
        }
        userAddress = address
        InputWarningAction(this, 1).invoke()
    }

    /**
     * Fields the server found doubtful: the user is shown them once more before the address is
     * kept (ignoring the warning keeps it, heeding it goes back to the form).
     */
    fun showInputWarning() {
        // The doubtful fields are marked before the warning appears and focus then moves to the
        // first of them.
        missingFields?.forEach { markFieldInvalid(it) }
        InputWarningAction(this, 0).invoke()
        missingFields?.firstOrNull()?.let { blockFor(it)?.editText?.requestFocus() }
    }

    /** A province prefilled from the postal code; the picker's list shows it as selected. */
    fun selectProvince(abbreviation: String) {
        @Suppress("UNCHECKED_CAST")
        (Provinces.provinces as List<Province>).forEach { it.isSelected = it.abbreviation == abbreviation }
        setProvinceAbbreviation(abbreviation)
        // Redraws every row so that the new selection shows.
        binding.provinceList.adapter?.notifyDataSetChanged()
    }

    fun setProvinceAbbreviation(abbreviation: String?) {
        // Each change revalidates STATE, so the form and the submit button follow the pick at
        // once.
        provinceAbbreviation = abbreviation
        validateState()
    }

    companion object {
        /** The HiltFragment variant of this form (any value outside the other fragments' 0..13). */
        const val DEFAULT_INT: Int = 14
    }
}
