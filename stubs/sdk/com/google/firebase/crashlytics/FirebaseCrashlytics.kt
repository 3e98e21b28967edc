// Stand-in for Firebase Crashlytics (not served by the registry): only what the app calls. The
// real SDK sends non-fatal reports to the crash console; this one writes them to the app's log.
package com.google.firebase.crashlytics

import timber.log.Timber

class FirebaseCrashlytics private constructor() {

    /** Reports a caught exception (non-fatal). */
    fun recordException(throwable: Throwable) {
        Timber.e(throwable, "non-fatal")
    }

    /** Adds a line to the next report's log. */
    fun log(message: String) {
        Timber.i(message)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
