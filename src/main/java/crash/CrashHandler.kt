// R8 short name of com.facebook.internal.instrument.crashreport.CrashHandler; its members pass
// through to the handler's private constructor and instance, which the release build reached inlined.
package crash

import core.LibraryFields
import com.facebook.internal.instrument.crashreport.CrashHandler as Handler

object CrashHandler {
    /** The handler's lock (its enable is synchronized on the companion). */
    @JvmField
    val LOCK: Any = Handler.Companion

    /** The installed crash handler, or null before the first enabling. */
    @JvmStatic
    var current: Thread.UncaughtExceptionHandler?
        get() = LibraryFields.get(Handler::class.java, "instance") as Thread.UncaughtExceptionHandler?
        set(value) = LibraryFields.set(Handler::class.java, "instance", value)
}

/** A crash handler that reports the SDK's crashes and then hands each crash on to [previousHandler]. */
fun CrashHandler(previousHandler: Thread.UncaughtExceptionHandler?): Thread.UncaughtExceptionHandler =
    Handler::class.java.getDeclaredConstructor(Thread.UncaughtExceptionHandler::class.java)
        .apply { isAccessible = true }
        .newInstance(previousHandler)
