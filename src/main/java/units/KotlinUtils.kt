package units

import android.icu.util.LocaleData
import android.icu.util.ULocale

/** Distances in miles where the device's locale measures in miles (US, UK). */
object KotlinUtils {
    val imperial: Boolean
        get() {
            val system = LocaleData.getMeasurementSystem(ULocale.getDefault())
            return system == LocaleData.MeasurementSystem.US || system == LocaleData.MeasurementSystem.UK
        }
}
