// R8 short name of the platform locale read that androidx.core.os.ConfigurationCompat does (the
// first locale of a configuration's LocaleList, as app/network/LocaleSource.kt calls it); passes
// through to LocaleList.get
package androidx.compose.ui.platform

import android.os.LocaleList
import java.util.Locale

object i0_2 {
    @JvmStatic
    fun o(locales: LocaleList): Locale = locales.get(0)
}
