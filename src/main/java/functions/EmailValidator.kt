package functions

/**
 * Checks a form's e-mail field: [getEmailError] takes the entered value and answers the string
 * resource id of the error text, or -1 when the address passes.
 */
interface EmailValidator {
    fun getEmailError(value: Any?): Any
}
