// Google Analytics measurement's evaluator object value (zzap in play-services-measurement 22.1.0) under the name app/util2/ApiClientFactory.kt gives it; passes through to it
package com.google.android.gms.internal.measurement

typealias ObjectValue = zzap

fun zzap.put(key: String, value: zzaq) = zza(key, value)
