// R8 short name of com.facebook.internal.instrument.anrreport.ANRDetector; its members pass through
// to the detector's private scheduler and check, which the release build reached inlined.
package anr

import com.facebook.internal.instrument.anrreport.ANRDetector
import core.LibraryFields
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {
    /** The detector's single-thread scheduler. */
    @JvmStatic
    val scheduler: ScheduledExecutorService
        get() = LibraryFields.get(ANRDetector::class.java, "scheduledExecutorService") as ScheduledExecutorService

    /** The check that looks for a process in the not-responding state and saves its report. */
    @JvmStatic
    val checkTask: Runnable
        get() = LibraryFields.get(ANRDetector::class.java, "anrDetectorRunnable") as Runnable
}
