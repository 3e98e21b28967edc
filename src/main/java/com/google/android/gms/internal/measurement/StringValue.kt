// Google Analytics measurement's evaluator string value (zzas in play-services-measurement 22.1.0) under the name app/util2/ApiClientFactory.kt gives it
package com.google.android.gms.internal.measurement

typealias StringValue = zzas
