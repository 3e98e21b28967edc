// R8 short name of Google Analytics measurement's evaluator callable (zzal in play-services-measurement 22.1.0), as reduce's callback check names it in app/data/AppUtils.kt; passes through to it
package com.google.android.gms.internal.measurement

typealias h_2 = zzal
