// R8-merged companion class: its statics pass through to the Facebook SDK's Logger and crash
// handler (the colour code only creates it, as the release build left the companion's creation).
package shared

import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.facebook.internal.instrument.crashreport.CrashHandler

class SharedCompanion {
    companion object {
        /** Logger.log: logs the formatted message when [behavior] is enabled. */
        @JvmStatic
        fun log(behavior: LoggingBehavior, tag: String, format: String, vararg args: Any) =
            Logger.log(behavior, tag, format, *args)

        /**
         * CrashHandler's private sendExceptionReports: sends the stored crash reports
         * and deletes those the server took.
         */
        @JvmStatic
        fun analyzePendingReports() {
            CrashHandler.Companion::class.java.getDeclaredMethod("sendExceptionReports")
                .apply { isAccessible = true }
                .invoke(CrashHandler.Companion)
        }
    }
}
