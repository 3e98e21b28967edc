// R8 short name of com.facebook.internal.instrument.anrreport.ANRHandler; its members pass through
// to it (its started flag is private there, reached inlined by the release build).
package anr

import com.facebook.internal.instrument.anrreport.ANRHandler
import core.LibraryFields
import java.util.concurrent.atomic.AtomicBoolean

object AnrHandler {
    /** Whether ANR detection was started. */
    @JvmStatic
    val started: AtomicBoolean
        get() = LibraryFields.get(ANRHandler::class.java, "enabled") as AtomicBoolean

    /** ANRHandler.sendANRReports: sends the stored ANR reports. */
    @JvmStatic
    fun sendExistingReports() = ANRHandler.sendANRReports()
}
