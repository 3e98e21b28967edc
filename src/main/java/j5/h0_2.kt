// R8 short name of Google Analytics measurement's evaluator argument checks (zzg.zzb / zzg.zzc in play-services-measurement 22.1.0), used by app/data/AppUtils.kt; passes through to them
@file:Suppress("UNCHECKED_CAST")

package j5

import com.google.android.gms.internal.measurement.zzaq
import com.google.android.gms.internal.measurement.zzg

object h0_2 {
    @JvmStatic
    fun H0(name: String, arguments: List<*>, count: Int) = zzg.zzb(name, count, arguments as List<zzaq>)

    @JvmStatic
    fun I0(name: String, arguments: List<*>, count: Int) = zzg.zzc(name, count, arguments as List<zzaq>)
}
