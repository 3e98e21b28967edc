package logging

import timber.log.Timber

/**
 * The app's log as the repositories call it: `Logger3.log(...)`, `Logger3.instance.error(...)`,
 * `Logger3.tree.debug(...)`; every form writes through Timber.
 */
object Logger3 {
    @JvmField val instance = this
    @JvmField val tree = this

    @JvmStatic fun log(message: String) = Timber.i(message)
    fun debug(message: String) = Timber.d(message)
    fun error(message: String) = Timber.e(message)
    fun error(message: String, throwable: Throwable) = Timber.e(throwable, message)
    fun d(throwable: Throwable) = Timber.d(throwable)
    fun e(throwable: Throwable, message: String) = Timber.e(throwable, message)
    @JvmStatic fun logError(message: String?, throwable: Throwable) = Timber.e(throwable, message)
}
