package features

import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import java.io.FileFilter

/**
 * Picks the instrument report files of one kind by name, as the SDK's InstrumentUtility lists
 * them: kind 2 the crash-shield analysis reports, kind 4 the error reports.
 */
class ReportFileFilter(private val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean {
        val prefix = when (kind) {
            2 -> InstrumentUtility.ANALYSIS_REPORT_PREFIX
            else -> InstrumentUtility.ERROR_REPORT_PREFIX
        }
        return Regex("^$prefix[0-9]+.json$").matches(file.name)
    }
}
