// Google Analytics measurement's evaluator array value (zzaf in play-services-measurement 22.1.0) under the name app/util2/ApiClientFactory.kt gives it; passes through to it
package com.google.android.gms.internal.measurement

typealias ArrayValue = zzaf

// One past the highest index set (the array may be sparse).
fun zzaf.length(): Int = zzb()

// Stores the value at the index, growing the array when the index is at or past length().
fun zzaf.set(index: Int, value: zzaq) = zzb(index, value)
