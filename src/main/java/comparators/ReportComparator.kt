package comparators

import com.facebook.internal.instrument.errorreport.ErrorReportData

/**
 * Orders stored reports; [kind] is the merged comparator's index (9: error reports, by their own
 * order, newest first).
 */
class ReportComparator(private val kind: Int) : Comparator<ErrorReportData> {
    override fun compare(first: ErrorReportData, second: ErrorReportData): Int = first.compareTo(second)
}
