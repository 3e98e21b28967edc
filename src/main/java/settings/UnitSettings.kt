package settings

import android.icu.util.LocaleData
import android.icu.util.ULocale

/** Whether figures are shown in imperial units (pounds, miles): the device locale decides. */
object UnitSettings {
    val usesImperialUnits: Boolean
        get() = LocaleData.getMeasurementSystem(ULocale.getDefault()) == LocaleData.MeasurementSystem.US
}
