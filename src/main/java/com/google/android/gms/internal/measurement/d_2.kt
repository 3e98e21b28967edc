// R8 short name of Google Analytics measurement's evaluator array value (zzaf in play-services-measurement 22.1.0), used by app/data/AppUtils.kt; passes through to it
package com.google.android.gms.internal.measurement

typealias d_2 = zzaf

fun zzaf.x(): Iterator<Int> = zzg()
fun zzaf.B(index: Int): Boolean = zzc(index)
fun zzaf.v(index: Int): zzaq = zza(index)
fun zzaf.A(index: Int, value: zzaq) = zzb(index, value)
fun zzaf.u(): Int = zzb()
