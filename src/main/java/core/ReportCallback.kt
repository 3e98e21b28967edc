package core

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

/**
 * The answer to an upload of instrument reports; [kind] tells whose (3: one crash-shield analysis
 * report, [target] its InstrumentData; 4: a batch of error reports, [target] their list). When the
 * server answers success, the uploaded reports' files are deleted.
 */
class ReportCallback(private val kind: Int, private val target: Any) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            if (response.error != null || response.jsonObject?.getBoolean("success") != true) {
                return
            }
            when (kind) {
                3 -> (target as InstrumentData).clear()
                else -> (target as List<*>).forEach { (it as ErrorReportData).clear() }
            }
        } catch (e: JSONException) {
        }
    }
}
