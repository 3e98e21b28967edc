package logging

import timber.log.Timber

/** The app's log, written through Timber. */
object Logger {
    fun e(message: String) = Timber.e(message)
    fun e(error: Throwable) = Timber.e(error)
    fun log(message: String) = Timber.i(message)
    fun d(message: String) = Timber.d(message)
}
