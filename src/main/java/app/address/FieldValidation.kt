/*
 * Rules for one address input (required, keyboard, length cap, regex), plus mutable focus and
 * validity flags updated during entry.
 */
package app.address

import com.app.tgtg.model.remote.ServerKeyboardTypes as KeyboardType

data class FieldValidation(
    val required: Boolean,
    val keyboardType: KeyboardType,
    val maxLength: Int,
    val regexValidation: String,
    var hasHadFocus: Boolean = false,
    var isValidating: Boolean = false,
    var isValid: Boolean = false,
)
