// Google Analytics measurement's evaluator scope (zzh in play-services-measurement 22.1.0) under the name app/data/AppUtils.kt gives it; passes through to it
package com.google.android.gms.internal.measurement

typealias EvaluationScope = zzh

fun zzh.i(value: zzaq): zzaq = zza(value)
