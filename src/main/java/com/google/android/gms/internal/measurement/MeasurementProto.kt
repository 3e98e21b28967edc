// Google Analytics measurement's evaluator value proto (zzhg.zzd in play-services-measurement 22.1.0) under the name app/util2/ApiClientFactory.kt gives it; passes through to it
package com.google.android.gms.internal.measurement

typealias MeasurementProto = zzhg.zzd

// The type's case number as the release build switches on it: the enum ordinal plus one
// (UNKNOWN 1, STRING 2, NUMBER 3, BOOLEAN 4, STATEMENT 5).
val zzhg.zzd.typeNumber: Int get() = zzb().ordinal + 1

fun zzhg.zzd.hasStringValue(): Boolean = zzj()

val zzhg.zzd.stringValue: String get() = zze()

fun zzhg.zzd.hasNumberValue(): Boolean = zzi()

val zzhg.zzd.numberValue: Double get() = zza()

fun zzhg.zzd.hasBooleanValue(): Boolean = zzh()

val zzhg.zzd.booleanValue: Boolean get() = zzg()

val zzhg.zzd.childList: List<zzhg.zzd> get() = zzf()

val zzhg.zzd.name: String get() = zzd()
