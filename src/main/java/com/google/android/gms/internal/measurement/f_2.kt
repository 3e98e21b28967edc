// R8 short name of Google Analytics measurement's evaluator failure value (zzaj in play-services-measurement 22.1.0), used by app/data/AppUtils.kt; passes through to it
package com.google.android.gms.internal.measurement

typealias f_2 = zzaj
