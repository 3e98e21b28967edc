package pn

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale
import timber.log.Timber

object g0_2 {
    /**
     * The device's country code (ISO 3166): the SIM's, else the mobile network's, else the
     * locale's. ConsentRepository takes it as its region.
     */
    @JvmStatic
    fun i0(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
    }

    /** Whether a text is missing or only blanks. */
    @JvmStatic
    fun R0(text: String?): Boolean = text.isNullOrBlank()

    /** Logs an error the caller handled, with an optional message. */
    @JvmStatic
    fun q1(message: String?, throwable: Throwable) = Timber.e(throwable, message)
}
