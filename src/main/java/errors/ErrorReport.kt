// R8 short name of com.facebook.internal.instrument.errorreport.ErrorReportData; passes through to
// it (its message and timestamp are private fields there, reached inlined by the release build).
package errors

import com.facebook.internal.instrument.errorreport.ErrorReportData

typealias ErrorReport = ErrorReportData

private fun ErrorReportData.field(name: String): Any? =
    ErrorReportData::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The report's error message. */
val ErrorReportData.message: String?
    get() = field("errorMessage") as String?

/** When the report was written, in seconds. */
val ErrorReportData.timestamp: Long?
    get() = field("timestamp") as Long?
