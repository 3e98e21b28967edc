package utils

import android.app.Activity
import app.util.ViewUtils
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/** The form checks of the store sign-up and store recommendation forms. */
object UiUtils {

    @JvmStatic
    fun hideKeyboard(activity: Activity) = ViewUtils.hideKeyboard(activity)

    /** Whether [email] is not an e-mail address (an empty one is not). */
    @JvmStatic
    fun isEmailInvalid(email: String): Boolean = ViewUtils.isInvalidEmail(email)

    /** Whether [phone], written with its "+" country code, is not a valid phone number. */
    @JvmStatic
    fun isPhoneInvalid(phone: String): Boolean {
        val util = PhoneNumberUtil.getInstance()
        return try {
            !util.isValidNumber(util.parse(phone, null))
        } catch (e: NumberParseException) {
            true
        }
    }
}
