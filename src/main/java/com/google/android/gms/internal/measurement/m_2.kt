// R8 short name of Google Analytics measurement's evaluator callable (zzal in play-services-measurement 22.1.0), used by app/data/AppUtils.kt; passes through to it
package com.google.android.gms.internal.measurement

typealias m_2 = zzal

fun zzal.d(scope: zzh, arguments: List<zzaq?>): zzaq = zza(scope, arguments)
