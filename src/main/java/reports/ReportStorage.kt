// R8 short name of com.facebook.internal.instrument.InstrumentUtility's report statics; passes through to them.
package reports

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import java.io.File

object ReportStorage {
    /** InstrumentUtility.getInstrumentReportDir: the folder of stored reports, or null. */
    @JvmStatic
    fun reportDirectory(): File? = InstrumentUtility.getInstrumentReportDir()

    /** InstrumentUtility.sendReports: posts [reports] under [key] to the app's instruments. */
    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: GraphRequest.Callback?) =
        InstrumentUtility.sendReports(key, reports, callback)
}
