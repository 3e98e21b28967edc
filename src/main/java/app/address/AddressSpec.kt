package app.address

import com.app.tgtg.model.remote.user.response.AddressField

/**
 * What the address form asks for: one [FieldValidation] per field the country's form shows
 * (required or optional, its pattern and length). Fields outside [validations] are disabled.
 */
class AddressSpec(val validations: MutableMap<AddressField, FieldValidation> = linkedMapOf()) {

    fun isFieldEnabled(field: AddressField): Boolean = validations.containsKey(field)

    fun isFieldValid(field: AddressField): Boolean = validations[field]?.isValid ?: true

    fun markFocused(field: AddressField) {
        validations[field]?.hasHadFocus = true
    }

    /**
     * Checks [value] against the field's rules and stores the result: an empty value passes only
     * when the field is optional; a non-empty one must fit the length and the pattern.
     */
    fun validate(field: AddressField, value: String?): Boolean {
        val validation = validations[field] ?: return true
        val text = value?.trim().orEmpty()
        val valid = if (text.isEmpty()) {
            !validation.required
        } else {
            (validation.maxLength <= 0 || text.length <= validation.maxLength) &&
                (validation.regexValidation.isEmpty() || Regex(validation.regexValidation).matches(text))
        }
        validation.isValid = valid
        return valid
    }

    /** The enabled fields whose stored result is invalid, in form order. */
    fun invalidFields(): List<AddressField> = validations.filterValues { !it.isValid }.keys.toList()
}
