// R8 short name of kotlin's ExceptionsKt; passes through to it.
package throwables

object ThrowableUtils {
    /** Throwable.stackTraceToString. */
    @JvmStatic
    fun stackTraceToString(throwable: Throwable): String = throwable.stackTraceToString()
}
