package pn

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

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
}
